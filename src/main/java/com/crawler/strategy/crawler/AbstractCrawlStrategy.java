/*
 * Template for crawl strategies. crawl(count) logs, runs the validate hook, delegates to the
 * subclass's doCrawl and logs the result size, while crawl() fixes the count at 10.
 */
package com.crawler.strategy.crawler;

import com.crawler.exception.CrawlerException;
import com.crawler.model.BaseMediaData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象爬取策略基类
 * 
 * 提供爬取策略的基本实现
 * 包含日志记录、异常处理等通用功能
 */
public abstract class AbstractCrawlStrategy<T extends BaseMediaData> implements CrawlStrategy<T> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected String platform;

    protected AbstractCrawlStrategy(String platform) {
        this.platform = platform;
    }

    @Override
    public List<T> crawl() {
        return crawl(10);
    }

    @Override
    public List<T> crawl(int count) {
        logger.info("开始爬取 {} 平台...", platform);

        // Any Exception from validate or doCrawl is logged and rethrown wrapped in
        // CrawlExecutionException, including a CrawlerException or a NullPointerException from a
        // null result.
        try {
            validate();

            List<T> result = doCrawl(count);

            logger.info("{} 平台爬取完成，获取 {} 条数据", platform, result.size());
            return result;

        } catch (Exception e) {
            logger.error("{} 平台爬取失败: {}", platform, e.getMessage());
            throw new CrawlerException.CrawlExecutionException(platform + " 爬取失败", e);
        }
    }

    /**
     * Empty hook; an override that throws aborts the crawl before doCrawl runs.
     */
    protected void validate() {
    }

    protected abstract List<T> doCrawl(int count);

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
