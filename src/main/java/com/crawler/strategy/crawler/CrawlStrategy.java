/*
 * Contract for a platform crawl that returns typed media data, with a default-count entry point
 * and an explicit-count one.
 */
package com.crawler.strategy.crawler;

import com.crawler.model.BaseMediaData;

import java.util.List;

/**
 * 爬取策略接口
 * 
 * 定义不同平台的爬取策略
 * 遵循策略模式，支持不同平台使用不同的爬取逻辑
 */
public interface CrawlStrategy<T extends BaseMediaData> {

    List<T> crawl();

    List<T> crawl(int count);

    String getPlatform();

    StrategyType getType();

    boolean isAvailable();

    enum StrategyType {
        VIDEO,
        NEWS,
        WEATHER,
        BOOK,
        SOCIAL
    }
}
