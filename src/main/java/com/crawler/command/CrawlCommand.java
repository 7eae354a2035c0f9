/*
 * Handles the crawl command. The first argument, lower-cased, picks either one supported platform
 * or "all", and the matching crawler from CrawlerFactory runs. The items come back as one list,
 * which is printed as a numbered table and then handed to the "txt" storage. Any exception thrown
 * while crawling, printing or saving is caught in execute and shown as an error line.
 */
package com.crawler.command;

import com.crawler.crawler.AbstractCrawler;
import com.crawler.factory.CrawlerFactory;
import com.crawler.model.BaseMediaData;
import com.crawler.storage.DataStorage;
import com.crawler.storage.StorageFactory;
import com.crawler.view.ConsoleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 爬取命令
 * 执行指定平台的爬取
 */
public class CrawlCommand implements Command {
    
    private final ConsoleView view = ConsoleView.getInstance();
    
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
        return "crawl [平台名] | crawl all";
    }
    
    @Override
    public void execute(String[] args) {
        if (args.length == 0) {
            view.printError("请指定要爬取的平台，如: crawl bilibili");
            view.printInfo("支持的平台: " + String.join(", ", CrawlerFactory.getSupportedPlatforms()));
            return;
        }
        
        // Only the first argument is read. Lower-casing lets "Bilibili" or "ALL" match and leaves
        // the Chinese names unchanged.
        String platform = args[0].toLowerCase();
        
        // startCrawl throws CrawlerException without a throws clause, so it is unchecked and
        // reaches this catch; only its message is shown.
        try {
            if ("all".equals(platform)) {
                crawlAllPlatforms();
            } else if (CrawlerFactory.supports(platform)) {
                crawlSinglePlatform(platform);
            } else {
                view.printError("不支持的平台: " + platform);
                view.printInfo("支持的平台: " + String.join(", ", CrawlerFactory.getSupportedPlatforms()));
            }
        } catch (Exception e) {
            view.printError("爬取失败: " + e.getMessage());
        }
    }
    
    private void crawlSinglePlatform(String platform) {
        view.printHeader("爬取 " + platform + " 热门内容");
        
        AbstractCrawler<BaseMediaData> crawler = CrawlerFactory.getCrawler(platform);
        // The same list is printed and then saved, so saving still runs when the table shows only
        // the empty-data warning.
        List<BaseMediaData> dataList = crawler.startCrawl();
        
        printResults(dataList);
        saveResults(dataList);
    }
    
    private void crawlAllPlatforms() {
        view.printHeader("爬取所有平台");
        
        List<BaseMediaData> allData = new ArrayList<>();
        
        // Apart from the skipped names, one failing crawler ends the whole loop: the exception
        // goes up to execute, and nothing collected from earlier platforms is printed or saved.
        for (String platform : CrawlerFactory.getSupportedPlatforms()) {
            // 跳过重复的中文别名
            if (Arrays.asList("b站", "抖音", "小红书").contains(platform)) {
                continue;
            }
            
            view.printInfo("正在爬取: " + platform);
            AbstractCrawler<BaseMediaData> crawler = CrawlerFactory.getCrawler(platform);
            allData.addAll(crawler.startCrawl());
        }
        
        view.printSuccess("所有平台爬取完成，共获取 " + allData.size() + " 条数据");
        printResults(allData);
        saveResults(allData);
    }
    
    private void printResults(List<BaseMediaData> dataList) {
        if (dataList.isEmpty()) {
            view.printWarning("暂无数据");
            return;
        }
        
        view.newLine();
        for (int i = 0; i < dataList.size(); i++) {
            BaseMediaData item = dataList.get(i);
            // Columns are rank, title, author, formatted view count and platform. A title over 28
            // characters becomes its first 25 plus "..." (28 in all), and an author over 10
            // becomes its first 9 plus "..." (12), e.g. a 30-character title prints as 25
            // characters and the ellipsis.
            view.println(String.format("%-3d | %-30s | %-12s | %-10s | %s",
                    i + 1,
                    item.getTitle().length() > 28 ? item.getTitle().substring(0, 25) + "..." : item.getTitle(),
                    item.getAuthor().length() > 10 ? item.getAuthor().substring(0, 9) + "..." : item.getAuthor(),
                    formatViewCount(item.getViewCount()),
                    item.getPlatform()));
        }
    }
    
    private void saveResults(List<BaseMediaData> dataList) {
        DataStorage<BaseMediaData> storage = StorageFactory.getStorage("txt");
        storage.save(dataList);
        view.printSuccess("数据已保存到 output 目录");
    }
    
    /**
     * Counts from 100,000,000 up are shown in units of 亿 and from 10,000 up in units of 万, with
     * one decimal. For example 1,250,000 gives "125.0万", 320,000,000 gives "3.2亿", 9,999 stays
     * "9999", and null gives "0".
     */
    private String formatViewCount(Long viewCount) {
        if (viewCount == null) return "0";
        if (viewCount >= 100000000) {
            return String.format("%.1f亿", viewCount / 100000000.0);
        } else if (viewCount >= 10000) {
            return String.format("%.1f万", viewCount / 10000.0);
        }
        return String.valueOf(viewCount);
    }
}
