package com.crawler.controller;

import com.crawler.cli.CommandRegistry;
import com.crawler.cli.CommandRegistry.CommandResult;
import com.crawler.view.ConsoleView;

/**
 * 爬虫控制器
 * 负责初始化和启动爬虫应用
 */
public class CrawlerController {
    
    private final ConsoleView view;
    private final CommandRegistry registry;
    private boolean running = true;
    
    public CrawlerController() {
        this.view = ConsoleView.getInstance();
        this.registry = new CommandRegistry();
    }
    
    /**
     * 启动程序
     */
    public void start() {
        view.printBanner();
        
        while (running) {
            view.printPrompt();
            String input = view.readLine();
            
            // End of input (null) ends the loop; an empty line is skipped and the prompt is shown
            // again.
            if (input == null) {
                running = false;
                continue;
            }
            if (input.isEmpty()) {
                continue;
            }
            
            executeCommand(input);
        }
    }
    
    /**
     * 执行命令
     */
    private void executeCommand(String input) {
        // The registry reports failures, including exceptions thrown by a command, as a result,
        // and the loop keeps running.
        CommandResult result = registry.execute(input);
        if (!result.isSuccess()) {
            view.printError(result.getMessage());
        }
    }
}
