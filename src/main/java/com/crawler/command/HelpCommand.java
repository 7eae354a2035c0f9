/*
 * Prints every command in the map as a three-column table of name, description and usage, followed
 * by the supported platform list and an example line.
 */
package com.crawler.command;

import com.crawler.factory.CrawlerFactory;
import com.crawler.view.ConsoleView;

import java.util.Map;

/**
 * 帮助命令
 * 显示所有可用命令
 */
public class HelpCommand implements Command {
    
    private final ConsoleView view = ConsoleView.getInstance();
    private final Map<String, Command> commandMap;
    
    /**
     * The map is kept by reference, not copied, so commands added to it after construction still
     * appear in the table.
     */
    public HelpCommand(Map<String, Command> commandMap) {
        this.commandMap = commandMap;
    }
    
    @Override
    public String getName() {
        return "help";
    }
    
    @Override
    public String getDescription() {
        return "显示帮助信息";
    }
    
    @Override
    public String getUsage() {
        return "help [command]";
    }
    
    @Override
    public void execute(String[] args) {
        view.printHeader("帮助信息");
        
        // The array is sized from the map at call time with one row per command, and rows follow
        // the map's own iteration order. The arguments are not read.
        String[][] data = new String[commandMap.size()][3];
        int i = 0;
        for (Command cmd : commandMap.values()) {
            data[i][0] = cmd.getName();
            data[i][1] = cmd.getDescription();
            data[i][2] = cmd.getUsage();
            i++;
        }
        
        view.printTable(new String[]{"命令", "描述", "用法"}, data);
        
        view.printSeparator();
        view.printInfo("支持的爬虫平台: " + String.join(", ", CrawlerFactory.getSupportedPlatforms()));
        view.printInfo("示例: crawl bilibili - 爬取B站热门视频");
    }
}
