/*
 * Implements the crawl console command, which crawls one platform or every supported one, prints
 * the items and saves them. execute takes the first raw argument as the platform name and scans
 * all arguments for the --count and --format options. Both paths copy the crawled items into one
 * list, print it as a numbered table through printResults, and pass it to the StorageStrategy
 * chosen by format, which returns the saved file path. Only a single-platform crawl stores its
 * list and platform name in the CommandContext as lastResult and lastPlatform.
 */
package com.crawler.cli.command.crawler;

import com.crawler.cli.command.Command;
import com.crawler.cli.command.CommandCategory;
import com.crawler.cli.command.CommandContext;
import com.crawler.cli.command.CommandOutput;
import com.crawler.exception.CommandException;
import com.crawler.exception.CrawlerException;
import com.crawler.factory.CrawlerFactory;
import com.crawler.model.BaseMediaData;
import com.crawler.strategy.crawler.CrawlStrategy;
import com.crawler.strategy.crawler.CrawlStrategyFactory;
import com.crawler.strategy.storage.StorageStrategy;
import com.crawler.strategy.storage.StorageStrategyFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 爬取命令
 * 
 * <p>执行爬取操作的主要命令，支持指定平台和存储格式</p>
 */
public class CrawlCommand implements Command {
    
    private final CommandOutput output = new CommandOutput();
    
    @Override
    public String getName() {
        return "crawl";
    }
    
    @Override
    public String getDescription() {
        return "爬取指定平台的热门内容";
    }
    
    @Override
    public String getUsage() {
        return "crawl [平台名] [--count=N] [--format=json|txt|csv] | crawl all";
    }
    
    @Override
    public CommandCategory getCategory() {
        return CommandCategory.CRAWLER;
    }
    
    @Override
    public String[] getAliases() {
        return new String[]{"爬取", "抓取"};
    }
    
    @Override
    public int getMinArgs() {
        return 0;
    }
    
    @Override
    public boolean validate(String[] args) {
        // 参数验证由execute方法处理
        return true;
    }
    
    @Override
    public void execute(CommandContext context) throws CommandException {
        String[] args = context.getRawArgs();
        
        // With no arguments nothing is crawled: usage and the supported platforms are printed, and
        // execute returns normally instead of throwing.
        if (args.length == 0) {
            output.printError("请指定要爬取的平台");
            output.printInfo("使用方法: " + getUsage());
            output.printInfo("支持的平台: " + String.join(", ", CrawlerFactory.getSupportedPlatforms()));
            return;
        }
        
        // The first argument is always the platform, so an option written first, such as
        // --count=5, becomes the platform name and is rejected as unsupported; lowercasing lets
        // BILIBILI match bilibili and leaves Chinese names unchanged.
        String platform = args[0].toLowerCase();
        int count = getCountFromArgs(args);
        String format = getFormatFromArgs(args);
        
        try {
            // all is tested before the support check, so it needs no entry in CrawlerFactory.
            if ("all".equals(platform)) {
                crawlAllPlatforms(context, count, format);
            } else {
                if (!CrawlerFactory.supports(platform)) {
                    throw new CommandException.UnknownCommandException(platform);
                }
                crawlSinglePlatform(context, platform, count, format);
            }
        } catch (CrawlerException | CommandException e) {
            throw new CommandException.CommandExecutionException(getName(), e);
        }
    }
    
    /**
     * 爬取单个平台
     */
    private void crawlSinglePlatform(CommandContext context, String platform, int count, String format) 
            throws CommandException {
        output.printHeader("爬取 " + platform + " 热门内容");
        
        try {
            // 获取爬虫策略并执行爬取
            CrawlStrategy<?> strategy = CrawlStrategyFactory.getStrategy(platform);
            // The strategy's result is copied item by item into a List of BaseMediaData so the
            // wildcard-typed strategy's output can be printed and saved as one list type.
            List<BaseMediaData> dataList = new ArrayList<>();
            for (BaseMediaData data : strategy.crawl(count)) {
                dataList.add(data);
            }
            
            output.println("成功获取 " + dataList.size() + " 条数据");
            output.newLine();
            
            // 显示获取的数据
            printResults(dataList);
            
            // 使用策略保存数据
            StorageStrategy storage = StorageStrategyFactory.getStrategy(format);
            String filePath = storage.save(dataList, platform);
            output.printSuccess("数据已保存到: " + filePath);
            
            // 保存到上下文
            context.setAttribute("lastResult", dataList);
            context.setAttribute("lastPlatform", platform);
            
        } catch (Exception e) {
            throw new CommandException.CommandExecutionException(getName(), e);
        }
    }
    
    /**
     * 爬取所有平台
     */
    private void crawlAllPlatforms(CommandContext context, int count, String format) 
            throws CommandException {
        output.printHeader("爬取所有平台");
        
        List<BaseMediaData> allData = new ArrayList<>();
        // Names in this list are skipped in all mode; each is one of the Chinese keys that
        // ListCommand's description switch pairs with an English platform name.
        String[] skipPlatforms = {"b站", "抖音", "小红书", "政务新闻", "天气预报", "图书馆"};
        
        for (String platform : CrawlerFactory.getSupportedPlatforms()) {
            if (Arrays.asList(skipPlatforms).contains(platform)) {
                continue;
            }
            
            output.printInfo("正在爬取: " + platform + "...");
            
            // A failing platform only prints a warning and the loop continues; only platforms that
            // crawl without error add their items to allData.
            try {
                CrawlStrategy<?> strategy = CrawlStrategyFactory.getStrategy(platform);
                List<BaseMediaData> data = new ArrayList<>();
                for (BaseMediaData item : strategy.crawl(count)) {
                    data.add(item);
                }
                allData.addAll(data);
                output.printSuccess(platform + ": 获取 " + data.size() + " 条");
            } catch (Exception e) {
                output.printWarning(platform + " 爬取失败: " + e.getMessage());
            }
        }
        
        output.newLine();
        output.printSuccess("所有平台爬取完成，共获取 " + allData.size() + " 条数据");
        
        // 显示汇总
        printResults(allData);
        
        // 使用策略保存数据
        StorageStrategy storage = StorageStrategyFactory.getStrategy(format);
        // Saving sits outside the per-platform try, so a storage error propagates to execute; save
        // runs even when allData is empty, gets all_platforms as its platform argument, and no
        // context attributes are set.
        String filePath = storage.save(allData, "all_platforms");
        output.printSuccess("数据已保存到: " + filePath);
    }
    
    /**
     * 打印爬取结果
     */
    private void printResults(List<BaseMediaData> dataList) {
        // An empty list prints a warning and no table; callers still save it afterwards.
        if (dataList.isEmpty()) {
            output.printWarning("暂无数据");
            return;
        }
        
        // Each row holds a 1-based index, the title cut to 30 characters, the author cut to 12,
        // and the platform unchanged.
        String[][] rows = new String[dataList.size()][4];
        for (int i = 0; i < dataList.size(); i++) {
            BaseMediaData data = dataList.get(i);
            rows[i][0] = String.valueOf(i + 1);
            rows[i][1] = truncate(data.getTitle(), 30);
            rows[i][2] = truncate(data.getAuthor(), 12);
            rows[i][3] = data.getPlatform();
        }
        
        output.printTable(new String[]{"序号", "标题", "作者", "平台"}, rows);
    }
    
    /**
     * 截断字符串
     */
    private String truncate(String str, int maxLen) {
        // A null becomes an empty cell; a longer string keeps maxLen - 3 characters plus an
        // ellipsis, so a 31-character title with maxLen 30 becomes 27 characters and "...",
        // exactly 30.
        if (str == null) return "";
        return str.length() > maxLen ? str.substring(0, maxLen - 3) + "..." : str;
    }
    
    /**
     * 从参数中获取count值
     */
    private int getCountFromArgs(String[] args) {
        // The first --count option that parses as an int wins and is returned as parsed;
        // unparseable ones are skipped, so --count=abc alone gives the default 10.
        for (String arg : args) {
            if (arg.startsWith("--count=")) {
                try {
                    // 8 is the length of --count=, so only the text after the equals sign is
                    // parsed.
                    return Integer.parseInt(arg.substring(8));
                } catch (NumberFormatException e) {
                    // 忽略
                }
            }
        }
        return 10; // 默认值
    }
    
    /**
     * 从参数中获取format值
     */
    private String getFormatFromArgs(String[] args) {
        // Only json, txt and csv are accepted, matched after lowercasing the text past the
        // 9-character --format= prefix: --format=JSON yields json, while --format=xml is ignored
        // and, with no other valid option, txt is used.
        for (String arg : args) {
            if (arg.startsWith("--format=")) {
                String format = arg.substring(9).toLowerCase();
                if (format.equals("json") || format.equals("txt") || format.equals("csv")) {
                    return format;
                }
            }
        }
        return "txt"; // 默认值
    }
}
