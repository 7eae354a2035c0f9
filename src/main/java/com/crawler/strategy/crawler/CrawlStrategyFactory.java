/*
 * Maps lowercased platform keys, aliases included, to strategy constructors and builds a new
 * strategy on each lookup. Unknown keys throw PlatformNotFoundException. register may add or
 * replace keys after the static block runs at class load.
 */
package com.crawler.strategy.crawler;

import com.crawler.crawler.BilibiliCrawler;
import com.crawler.crawler.DouyinCrawler;
import com.crawler.crawler.XiaohongshuCrawler;
import com.crawler.exception.CrawlerException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 爬取策略工厂
 * 
 * 使用工厂模式创建不同类型的爬取策略
 */
public class CrawlStrategyFactory {

    /**
     * The news, weather and library sources have strategies here; the video and note platforms
     * are served by their crawlers, which implement CrawlStrategy too.
     */
    private static final Map<String, Supplier<? extends CrawlStrategy<?>>> STRATEGY_REGISTRY = new HashMap<>();

    static {
        register("govnews", GovNewsCrawlStrategy::new);
        register("weather", WeatherCrawlStrategy::new);
        register("library", LibraryBookCrawlStrategy::new);

        register("政务新闻", GovNewsCrawlStrategy::new);
        register("天气预报", WeatherCrawlStrategy::new);
        register("图书馆", LibraryBookCrawlStrategy::new);

        // These constructor references compile only because the supplier type accepts any
        // CrawlStrategy subtype.
        register("bilibili", BilibiliCrawler::new);
        register("douyin", DouyinCrawler::new);
        register("xiaohongshu", XiaohongshuCrawler::new);

        register("b站", BilibiliCrawler::new);
        register("抖音", DouyinCrawler::new);
        register("小红书", XiaohongshuCrawler::new);
    }

    public static void register(String platform, Supplier<? extends CrawlStrategy<?>> constructor) {
        STRATEGY_REGISTRY.put(platform.toLowerCase(), constructor);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CrawlStrategy<?>> T getStrategy(String platform) {
        // A null platform throws NullPointerException from toLowerCase.
        Supplier<? extends CrawlStrategy<?>> constructor = STRATEGY_REGISTRY.get(platform.toLowerCase());

        if (constructor == null) {
            throw new CrawlerException.PlatformNotFoundException(platform);
        }

        // The cast to the caller's T is unchecked, so asking for a GovNewsCrawlStrategy with key
        // "weather" compiles but fails with ClassCastException where the result is assigned.
        return (T) constructor.get();
    }

    /**
     * Uses the same lowercasing as getStrategy, so it tells whether that call will find the key.
     */
    public static boolean supports(String platform) {
        return STRATEGY_REGISTRY.containsKey(platform.toLowerCase());
    }
}
