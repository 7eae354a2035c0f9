/*
 * Maps lowercased platform keys to crawler constructors and builds a new crawler on each lookup.
 * The static block fills the map when the class loads, and register may add or replace keys later.
 * Every reader lowercases its argument the same way, so lookups ignore case.
 */
package com.crawler.factory;

import com.crawler.crawler.AbstractCrawler;
import com.crawler.crawler.BilibiliCrawler;
import com.crawler.crawler.DouyinCrawler;
import com.crawler.crawler.GovNewsCrawler;
import com.crawler.crawler.LibraryBookCrawler;
import com.crawler.crawler.WeatherCrawler;
import com.crawler.crawler.XiaohongshuCrawler;
import com.crawler.exception.CrawlerException;
import com.crawler.model.BaseMediaData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 爬虫工厂类
 * 
 * 使用工厂模式创建不同类型的爬虫
 * 通过平台名称自动推导数据类型
 * 支持扩展：注册新的爬虫类型
 */
public class CrawlerFactory {

    private static final Map<String, Supplier<AbstractCrawler<?>>> CRAWLER_REGISTRY = new HashMap<>();

    static {
        register("bilibili", BilibiliCrawler::new);
        register("douyin", DouyinCrawler::new);
        register("xiaohongshu", XiaohongshuCrawler::new);

        // Chinese aliases point to the same constructors as the English names. Lowercasing leaves
        // them unchanged.
        register("b站", BilibiliCrawler::new);
        register("抖音", DouyinCrawler::new);
        register("小红书", XiaohongshuCrawler::new);

        register("govnews", GovNewsCrawler::new);
        register("weather", WeatherCrawler::new);
        register("library", LibraryBookCrawler::new);

        register("政务新闻", GovNewsCrawler::new);
        register("天气预报", WeatherCrawler::new);
        register("图书馆", LibraryBookCrawler::new);
    }

    /**
     * Registering a key that already exists replaces its constructor.
     */
    public static void register(String platform, Supplier<AbstractCrawler<?>> constructor) {
        CRAWLER_REGISTRY.put(platform.toLowerCase(), constructor);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseMediaData> AbstractCrawler<T> getCrawler(String platform) {
        // A null platform throws NullPointerException here.
        Supplier<AbstractCrawler<?>> constructor = CRAWLER_REGISTRY.get(platform.toLowerCase());

        if (constructor == null) {
            // The message lists every registered key, aliases included.
            throw new CrawlerException("不支持的平台: " + platform + "，支持的平台: " + CRAWLER_REGISTRY.keySet());
        }

        // The cast is unchecked because T is chosen by the caller, so a wrong data type only fails
        // with ClassCastException when an element is later used as T.
        return (AbstractCrawler<T>) constructor.get();
    }

    public static boolean supports(String platform) {
        return CRAWLER_REGISTRY.containsKey(platform.toLowerCase());
    }

    public static String[] getSupportedPlatforms() {
        // Keys come out in HashMap iteration order, not registration order.
        return CRAWLER_REGISTRY.keySet().toArray(new String[0]);
    }
}
