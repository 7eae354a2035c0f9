/*
 * Produces five demo notes under the SOCIAL strategy type. doCrawl logs a progress message and
 * delegates to generateMockData, which builds each note from three parallel arrays read at the
 * same index.
 */
package com.crawler.crawler;

import com.crawler.model.XiaohongshuData;

import java.util.ArrayList;
import java.util.List;

/**
 * 小红书热门笔记爬虫
 */
public class XiaohongshuCrawler extends AbstractCrawler<XiaohongshuData> {

    public XiaohongshuCrawler() {
        super("xiaohongshu");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.SOCIAL;
    }

    @Override
    protected List<XiaohongshuData> doCrawl() {
        logger.info("【小红书】正在获取热门笔记...");

        // 演示数据
        return generateMockData();
    }

    private List<XiaohongshuData> generateMockData() {
        List<XiaohongshuData> list = new ArrayList<>();
        String[] titles = {"护肤品推荐", "旅行攻略", "美食探店", "家居好物", "职场穿搭"};
        String[] authors = {"美妆博主", "旅行达人", "美食探店", "家居设计师", "职场白领"};
        long[] views = {890000, 670000, 540000, 430000, 780000};

        // The bound 5 must equal the length of titles, authors and views. If any array is shorter,
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            XiaohongshuData note = new XiaohongshuData();
            // IDs run from XHS1000 to XHS1004. The URL below is built from getNoteId, so the ID
            // must be set before it.
            note.setNoteId("XHS" + (1000 + i));
            note.setTitle(titles[i]);
            note.setAuthor(authors[i]);
            note.setViewCount(views[i]);
            note.setUrl("https://www.xiaohongshu.com/discovery/item/" + note.getNoteId());
            note.setDesc("这是一篇关于" + titles[i] + "的详细分享...");
            list.add(note);
        }
        return list;
    }
}
