/*
 * Returns a fixed list of ten sample news items and reports itself as a NEWS strategy, unlike the
 * VIDEO crawlers. It does no network access, so the shared startCrawl steps yield the same ten
 * entries in the same order on each call.
 */
package com.crawler.crawler;

import com.crawler.model.GovNewsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务新闻爬虫
 * 返回模拟的政务新闻数据
 */
public class GovNewsCrawler extends AbstractCrawler<GovNewsData> {
    
    /**
     * The platform name passed up is this Chinese text; startCrawl's log lines and getPlatform use
     * exactly this string.
     */
    public GovNewsCrawler() {
        super("政务新闻");
    }
    
    @Override
    public StrategyType getType() {
        return StrategyType.NEWS;
    }
    
    @Override
    protected List<GovNewsData> doCrawl() {
        // A fresh ArrayList is built on each call, so a caller changing the returned list does not
        // affect later crawls.
        List<GovNewsData> newsList = new ArrayList<>();
        
        // 模拟政务新闻数据
        newsList.add(new GovNewsData("1", "国务院办公厅关于进一步优化营商环境更好服务市场主体的实施意见", 
                "中国政府网", "2024-01-15", "政策文件", 
                "http://www.gov.cn/zhengce/content/2024-01/15/content_6865015.htm"));
        
        // Each entry passes six strings positionally to the GovNewsData constructor, so their
        // order must match that constructor's parameters. The first string is a sequence number
        // from "1" to "10" that follows the list order.
        newsList.add(new GovNewsData("2", "教育部发布2024年义务教育招生入学工作通知", 
                "教育部官网", "2024-01-14", "教育动态", 
                "http://www.moe.gov.cn/jyb_xwfb/gzdt_gzdt/s5987/202401/t20240114_1118607.html"));
        
        newsList.add(new GovNewsData("3", "人社部公布2024年春节假期安排", 
                "人力资源和社会保障部", "2024-01-13", "人事信息", 
                "http://www.mohrss.gov.cn/SYrlzyhshbzb/zwgk/szrs/t202401/t20240113_490258.html"));
        
        newsList.add(new GovNewsData("4", "国家医保局:进一步完善医保支付政策", 
                "国家医疗保障局", "2024-01-12", "医疗健康", 
                "http://www.nhsa.gov.cn/art/2024/1/12/art_10_1015.html"));
        
        newsList.add(new GovNewsData("5", "生态环境部发布2023年全国环境质量状况", 
                "生态环境部", "2024-01-11", "环境保护", 
                "http://www.mee.gov.cn/hjzl/sthjzk/202401/t20240111_1062058.shtml"));
        
        newsList.add(new GovNewsData("6", "财政部发布2024年财政预算报告", 
                "财政部", "2024-01-10", "财政金融", 
                "http://www.mof.gov.cn/zhengwuxinxi/caizhengxinwen/202401/t20240110_3912858.htm"));
        
        newsList.add(new GovNewsData("7", "工信部部署2024年工业和信息化工作", 
                "工业和信息化部", "2024-01-09", "工业信息", 
                "http://www.miit.gov.cn/jgsj/xwfb/202401/t20240109_428906.html"));
        
        newsList.add(new GovNewsData("8", "交通运输部推进交通强国建设", 
                "交通运输部", "2024-01-08", "交通建设", 
                "http://www.mot.gov.cn/zcwj/202401/t20240108_3793593.html"));
        
        newsList.add(new GovNewsData("9", "农业农村部部署春季农业生产", 
                "农业农村部", "2024-01-07", "农业农村", 
                "http://www.moa.gov.cn/xw/bmdt/202401/t20240107_6408851.htm"));
        
        newsList.add(new GovNewsData("10", "国家统计局发布2023年国民经济运行数据", 
                "国家统计局", "2024-01-06", "统计数据", 
                "http://www.stats.gov.cn/tjsj/zxfb/202401/t20240117_1930858.html"));
        
        return newsList;
    }
}
