/*
 * Implements the list console command, which prints a table of either the crawler platforms or the
 * storage formats. execute chooses the view from the lowercased first argument; listPlatforms
 * takes names from CrawlerFactory and looks up each description in a fixed switch, while
 * listStorage prints a fixed three-row table.
 */
package com.crawler.cli.command.crawler;

import com.crawler.cli.command.Command;
import com.crawler.cli.command.CommandCategory;
import com.crawler.cli.command.CommandContext;
import com.crawler.cli.command.CommandOutput;
import com.crawler.exception.CommandException;
import com.crawler.factory.CrawlerFactory;

/**
 * 列表命令
 * 
 * <p>列出所有支持的平台或相关信息</p>
 */
public class ListCommand implements Command {
    
    private final CommandOutput output = new CommandOutput();
    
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
        return "list [platform|crawler|storage]";
    }
    
    @Override
    public CommandCategory getCategory() {
        return CommandCategory.UTILITY;
    }
    
    @Override
    public String[] getAliases() {
        return new String[]{"ls", "列表"};
    }
    
    @Override
    public boolean validate(String[] args) {
        return true;
    }
    
    @Override
    public void execute(CommandContext context) throws CommandException {
        String[] args = context.getRawArgs();
        // With no argument the platform view is shown.
        String filter = args.length > 0 ? args[0].toLowerCase() : "platform";
        
        switch (filter) {
            case "platform":
            case "crawler":
                listPlatforms();
                break;
            case "storage":
                listStorage();
                break;
            // An unrecognised filter also falls back to the platform list instead of raising an
            // error.
            default:
                listPlatforms();
                break;
        }
    }
    
    /**
     * 列出支持的平台
     */
    private void listPlatforms() {
        output.printHeader("支持的爬虫平台");
        
        String[] platforms = CrawlerFactory.getSupportedPlatforms();
        // One row per name from CrawlerFactory, so the table follows that array's order and
        // length.
        String[][] rows = new String[platforms.length][2];
        
        for (int i = 0; i < platforms.length; i++) {
            rows[i][0] = platforms[i];
            rows[i][1] = getPlatformDescription(platforms[i]);
        }
        
        output.printTable(new String[]{"平台名称", "描述"}, rows);
        output.newLine();
        output.printInfo("使用方法: crawl [平台名]");
        output.printInfo("示例: crawl bilibili");
    }
    
    /**
     * 列出存储格式
     */
    private void listStorage() {
        output.printHeader("支持的存储格式");
        
        // These three formats and the txt default match what CrawlCommand's --format option
        // accepts.
        String[][] rows = {
            {"txt", "文本格式 (默认)"},
            {"json", "JSON格式"},
            {"csv", "CSV表格格式"}
        };
        
        output.printTable(new String[]{"格式", "描述"}, rows);
        output.newLine();
        output.printInfo("使用示例: crawl bilibili --format=json");
    }
    
    /**
     * 获取平台描述
     */
    private String getPlatformDescription(String platform) {
        // Each English name and its Chinese counterpart share one description; a platform reported
        // by CrawlerFactory but absent here is shown as 未知平台.
        switch (platform) {
            case "bilibili":
            case "b站":
                return "哔哩哔哩热门视频";
            case "douyin":
            case "抖音":
                return "抖音热门视频";
            case "xiaohongshu":
            case "小红书":
                return "小红书热门笔记";
            case "govnews":
            case "政务新闻":
                return "政务新闻资讯";
            case "weather":
            case "天气预报":
                return "天气预报数据";
            case "library":
            case "图书馆":
                return "图书馆书目资讯";
            default:
                return "未知平台";
        }
    }
}
