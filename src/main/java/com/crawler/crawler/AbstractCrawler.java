/*
 * Base for platform crawlers. startCrawl is a final template that runs validateConfig,
 * beforeCrawl, doCrawl and afterCrawl in that order, and both crawl methods of CrawlStrategy
 * delegate to it. Subclasses supply only doCrawl and may override the other hooks.
 */
package com.crawler.crawler;

import com.crawler.exception.CrawlerException;
import com.crawler.model.BaseMediaData;
import com.crawler.strategy.crawler.CrawlStrategy;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象爬虫基类
 * 定义爬虫的核心流程：验证 -> 准备 -> 执行
 */
public abstract class AbstractCrawler<T extends BaseMediaData> implements CrawlStrategy<T> {
    
    /**
     * Built from AbstractCrawler.class, so every subclass logs under this one name; the platform
     * text tells the lines apart.
     */
    protected static final Logger logger = LoggerFactory.getLogger(AbstractCrawler.class);
    
    protected String platform;
    
    public AbstractCrawler(String platform) {
        this.platform = platform;
    }
    
    /**
     * 执行爬取（模板方法）
     */
    public final List<T> startCrawl() {
        logger.info("【{}】开始爬取", platform);
        
        // Called outside the try, so an exception from validation propagates as is, without the
        // error log or the CrawlerException wrapping.
        validateConfig();
        
        // afterCrawl runs only when doCrawl returns normally. Any exception from these three steps
        // is logged and rethrown wrapped in CrawlerException, including one from a null result
        // reaching size().
        try {
            beforeCrawl();
            List<T> result = doCrawl();
            afterCrawl();
            
            logger.info("【{}】爬取完成，共获取 {} 条数据", platform, result.size());
            return result;
        } catch (Exception e) {
            logger.error("【{}】爬取失败: {}", platform, e.getMessage(), e);
            throw new CrawlerException("爬取失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 执行爬取（爬取策略）
     */
    @Override
    public List<T> crawl() {
        return startCrawl();
    }
    
    /**
     * 执行爬取并保留前count条（爬取策略）
     */
    @Override
    public List<T> crawl(int count) {
        // The result is a subList view of the crawled list. For example, count 3 on 5 items keeps
        // the first 3, count 10 keeps all 5, and a negative count makes subList throw.
        List<T> result = startCrawl();
        return result.subList(0, Math.min(count, result.size()));
    }
    
    @Override
    public boolean isAvailable() {
        return true;
    }
    
    /**
     * 验证配置
     */
    protected void validateConfig() {
        // 子类可重写
    }
    
    /**
     * 爬取前处理
     */
    protected void beforeCrawl() {
        // 子类可重写
    }
    
    /**
     * 执行具体爬取逻辑（子类必须实现）
     */
    protected abstract List<T> doCrawl();
    
    /**
     * 爬取后处理
     */
    protected void afterCrawl() {
        // 子类可重写
    }
    
    /**
     * 获取平台名称
     */
    public String getPlatform() {
        return platform;
    }
}
