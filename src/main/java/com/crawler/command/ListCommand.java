/*
 * Prints a fixed table of the three crawlable platforms with their alternate names, then the crawl
 * usage lines.
 */
package com.crawler.command;

import com.crawler.view.ConsoleView;

/**
 * 列出平台命令
 * 显示所有支持的爬虫平台
 */
public class ListCommand implements Command {
    
    private final ConsoleView view = ConsoleView.getInstance();
    
    @Override
    public String getName() {
        return "list";
    }
    
    @Override
    public String getDescription() {
        return "列出所有支持的平台";
    }
    
    @Override
    public String getUsage() {
        return "list";
    }
    
    @Override
    public void execute(String[] args) {
        view.printHeader("支持的爬虫平台");
        
        // The rows are written by hand rather than read from CrawlerFactory. A platform added to
        // the factory shows up here only if it is also added to this array, whose size must grow
        // with it.
        String[][] data = new String[3][2];
        data[0][0] = "bilibili / b站";
        data[0][1] = "哔哩哔哩热门视频";
        data[1][0] = "douyin / 抖音";
        data[1][1] = "抖音热门视频";
        data[2][0] = "xiaohongshu / 小红书";
        data[2][1] = "小红书热门笔记";
        
        view.printTable(new String[]{"平台名称", "描述"}, data);
        
        view.printSeparator();
        view.printInfo("使用方法: crawl [平台名]");
        view.printInfo("爬取所有平台: crawl all");
    }
}
