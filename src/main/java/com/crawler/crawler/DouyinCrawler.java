/*
 * Supplies five fixed sample videos on every crawl without any network access, passing them
 * through the shared startCrawl steps.
 */
package com.crawler.crawler;

import com.crawler.model.DouyinVideoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音热门视频爬虫
 */
public class DouyinCrawler extends AbstractCrawler<DouyinVideoData> {
    
    public DouyinCrawler() {
        super("douyin");
    }
    
    @Override
    public StrategyType getType() {
        return StrategyType.VIDEO;
    }
    
    @Override
    protected List<DouyinVideoData> doCrawl() {
        // 使用模拟数据
        logger.info("【抖音】正在获取热门视频数据...");
        return generateMockData();
    }
    
    /**
     * Each index i gives rank i+1 and an id of "6" followed by 10000+i, e.g. i=0 gives "610000".
     * The URL reads that id back, so setAwemeId must come before setUrl, and the loop bound must
     * match the arrays' length of 5.
     */
    private List<DouyinVideoData> generateMockData() {
        List<DouyinVideoData> list = new ArrayList<>();
        String[] titles = {"夏日穿搭分享", "搞笑日常", "运动健身", "美食教程", "萌宠视频"};
        String[] authors = {"穿搭达人", "搞笑博主", "健身教练", "美食教程", "铲屎官"};
        long[] views = {2300000L, 1800000L, 980000L, 1500000L, 3200000L};
        
        for (int i = 0; i < 5; i++) {
            DouyinVideoData video = new DouyinVideoData();
            video.setRank(i + 1);
            video.setAwemeId("6" + (10000 + i));
            video.setTitle(titles[i]);
            video.setAuthor(authors[i]);
            video.setViewCount(views[i]);
            video.setUrl("https://www.douyin.com/video/" + video.getAwemeId());
            video.setMusicName("热门BGM");
            list.add(video);
        }
        
        return list;
    }
}
