/*
 * News strategy that makes no network calls and returns up to ten fixed sample items. The items
 * are built fresh on every doCrawl call, and each is tagged with the platform key the factories
 * use.
 */
package com.crawler.strategy.crawler;

import com.crawler.model.GovNewsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务新闻爬取策略
 */
public class GovNewsCrawlStrategy extends AbstractCrawlStrategy<GovNewsData> {

    public GovNewsCrawlStrategy() {
        super("govnews");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.NEWS;
    }

    @Override
    protected List<GovNewsData> doCrawl(int count) {
        // Because a new list is built per call, no two crawls share the returned items.
        List<GovNewsData> newsList = new ArrayList<>();

        addNews(newsList, "1", "国务院办公厅关于进一步优化营商环境更好服务市场主体的实施意见", "中国政府网", "2024-01-15",
                "政策文件", "http://www.gov.cn");
        addNews(newsList, "2", "教育部发布2024年义务教育招生入学工作通知", "教育部官网", "2024-01-14", "教育动态",
                "http://www.moe.gov.cn");
        addNews(newsList, "3", "人社部公布2024年春节假期安排", "人力资源和社会保障部", "2024-01-13", "人事信息",
                "http://www.mohrss.gov.cn");
        addNews(newsList, "4", "国家医保局:进一步完善医保支付政策", "国家医疗保障局", "2024-01-12", "医疗健康",
                "http://www.nhsa.gov.cn");
        addNews(newsList, "5", "生态环境部发布2023年全国环境质量状况", "生态环境部", "2024-01-11", "环境保护",
                "http://www.mee.gov.cn");
        addNews(newsList, "6", "财政部发布2024年财政预算报告", "财政部", "2024-01-10", "财政金融",
                "http://www.mof.gov.cn");
        addNews(newsList, "7", "工信部部署2024年工业和信息化工作", "工业和信息化部", "2024-01-09", "工业信息",
                "http://www.miit.gov.cn");
        addNews(newsList, "8", "交通运输部推进交通强国建设", "交通运输部", "2024-01-08", "交通建设",
                "http://www.mot.gov.cn");
        addNews(newsList, "9", "农业农村部部署春季农业生产", "农业农村部", "2024-01-07", "农业农村",
                "http://www.moa.gov.cn");
        addNews(newsList, "10", "国家统计局发布2023年国民经济运行数据", "国家统计局", "2024-01-06", "统计数据",
                "http://www.stats.gov.cn");

        // Returns a view of the fresh list: count 3 gives ids "1" to "3", and 20 gives all ten.
        // Count 0 gives an empty list, while a negative count throws IndexOutOfBoundsException,
        // which crawl wraps in CrawlExecutionException.
        return newsList.subList(0, Math.min(count, newsList.size()));
    }

    private void addNews(List<GovNewsData> list, String id, String title, String source, String publishTime,
            String category, String url) {
        GovNewsData news = new GovNewsData(id, title, source, publishTime, category, url);
        // The GovNewsData constructor does not set platform, so it is set here to match the
        // registry key.
        news.setPlatform("govnews");
        list.add(news);
    }
}
