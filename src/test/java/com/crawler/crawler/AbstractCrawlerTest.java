package com.crawler.crawler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.crawler.model.XiaohongshuData;
import com.crawler.strategy.crawler.CrawlStrategy;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 爬虫作为爬取策略的测试
 */
class AbstractCrawlerTest {

    private final CrawlStrategy<XiaohongshuData> crawler = new XiaohongshuCrawler();

    @Test
    void crawlWithCountKeepsTheFirstItems() {
        assertEquals(List.of("XHS1000", "XHS1001", "XHS1002"),
                crawler.crawl(3).stream().map(XiaohongshuData::getNoteId).toList());
        assertEquals(5, crawler.crawl(20).size());
        assertEquals(0, crawler.crawl(0).size());
    }

    @Test
    void negativeCountEndsInAnError() {
        assertThrows(IllegalArgumentException.class, () -> crawler.crawl(-1));
    }
}
