package com.crawler.controller;

import com.crawler.command.Command;
import com.crawler.command.CrawlCommand;
import com.crawler.command.ExitCommand;
import com.crawler.command.HelpCommand;
import com.crawler.command.ListCommand;
import com.crawler.view.ConsoleView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 爬虫控制器
 * 负责初始化和启动爬虫应用
 */
public class CrawlerController {
    
    private final ConsoleView view;
    private final Map<String, Command> commandMap;
    private boolean running = true;
    
    public CrawlerController() {
        this.view = ConsoleView.getInstance();
        // LinkedHashMap keeps insertion order, which is the order help lists the commands in.
        this.commandMap = new LinkedHashMap<>();
        initCommands();
    }
    
    /**
     * 初始化命令
     */
    private void initCommands() {
        // Help receives the map before the other commands are put. It still sees them because it
        // holds the same map.
        commandMap.put("help", new HelpCommand(commandMap));
        commandMap.put("list", new ListCommand());
        commandMap.put("crawl", new CrawlCommand());
        commandMap.put("exit", new ExitCommand());
    }
    
    /**
     * 启动程序
     */
    public void start() {
        view.printBanner();
        
        while (running) {
            view.printPrompt();
            String input = view.readLine();
            
            // A null or empty line is skipped and the prompt is shown again.
            if (input == null || input.isEmpty()) {
                continue;
            }
            
            executeCommand(input);
        }
    }
    
    /**
     * 执行命令
     */
    private void executeCommand(String input) {
        String[] parts = input.split("\\s+");
        String cmdName = parts[0].toLowerCase();
        // args holds every token after the command name. For a bare "crawl" it is an empty array,
        // which CrawlCommand checks for.
        String[] args = new String[parts.length - 1];
        System.arraycopy(parts, 1, args, 0, parts.length - 1);
        
        Command command = commandMap.get(cmdName);
        
        if (command != null) {
            // Exceptions thrown by a command are reported here and the loop keeps running.
            try {
                command.execute(args);
            } catch (Exception e) {
                view.printError("命令执行出错: " + e.getMessage());
            }
        } else {
            view.printError("未知命令: " + cmdName);
            view.printInfo("输入 help 查看可用命令");
        }
    }
}
