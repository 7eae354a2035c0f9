/*
 * Fetches the popular-video list over HTTP, parses it with Jackson and turns each element of
 * data.list into a BilibiliVideoData ranked by position. Any exception while requesting or parsing
 * replaces the whole result with five fixed sample videos, so doCrawl itself does not throw for
 * those failures.
 */
package com.crawler.crawler;

import com.crawler.model.BilibiliVideoData;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * B站热门视频爬虫
 * 爬取哔哩哔哩热门视频排行榜
 */
public class BilibiliCrawler extends AbstractCrawler<BilibiliVideoData> {
    
    // B站热门视频API
    private static final String API_URL = "https://api.bilibili.com/x/web-interface/popular?ps=50&pn=1";
    
    /**
     * One ObjectMapper is reused for every crawl by this instance.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();
    
    public BilibiliCrawler() {
        super("bilibili");
    }
    
    @Override
    public StrategyType getType() {
        return StrategyType.VIDEO;
    }
    
    @Override
    protected List<BilibiliVideoData> doCrawl() {
        List<BilibiliVideoData> videoList = new ArrayList<>();
        
        try {
            // The system property bilibili.api.url, read on each crawl, replaces the address.
            String response = sendGetRequest(System.getProperty("bilibili.api.url", API_URL));
            JsonNode root = objectMapper.readTree(response);
            
            // A reply that parses but lacks data or data.list yields an empty list, not the sample
            // data; e.g. a JSON object without a list returns zero items.
            if (root.has("data") && root.get("data").has("list")) {
                JsonNode listNode = root.get("data").get("list");
                // Ranks follow array order starting at 1, so the third element gets rank 3.
                int rank = 1;
                
                for (JsonNode node : listNode) {
                    BilibiliVideoData video = parseVideoNode(node, rank++);
                    videoList.add(video);
                }
            }
        } catch (Exception e) {
            logger.warn("【B站】API请求失败，使用模拟数据");
            // 返回模拟数据
            videoList = generateMockData();
        }
        
        return videoList;
    }
    
    /**
     * 发送GET请求
     */
    private String sendGetRequest(String urlString) throws Exception {
        // A new HttpClient is built per request. URI.create throws for a malformed address and
        // send throws on connection errors; both end in the sample data. The body is returned
        // whatever the status code, and a non-JSON body makes readTree throw.
        HttpClient client = HttpClient.newHttpClient();
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(urlString))
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                .GET()
                .build();
        
        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
        return response.body();
    }
    
    /**
     * 解析视频节点
     */
    private BilibiliVideoData parseVideoNode(JsonNode node, int rank) {
        BilibiliVideoData video = new BilibiliVideoData();
        
        video.setRank(rank);
        // Missing text fields become "" and missing counts 0L. The URL is built after the bvid is
        // set, so a node without bvid gets a URL ending in "/video/".
        video.setBvid(node.has("bvid") ? node.get("bvid").asText() : "");
        video.setTitle(node.has("title") ? node.get("title").asText() : "");
        video.setAuthor(node.has("owner") && node.get("owner").has("name") ? 
                node.get("owner").get("name").asText() : "");
        video.setViewCount(node.has("stat") && node.get("stat").has("view") ? 
                node.get("stat").get("view").asLong() : 0L);
        video.setUrl("https://www.bilibili.com/video/" + video.getBvid());
        video.setTname(node.has("tname") ? node.get("tname").asText() : "");
        
        // The five extra counters are set only when stat exists; otherwise they keep whatever
        // values BilibiliVideoData starts with.
        if (node.has("stat")) {
            JsonNode stat = node.get("stat");
            video.setDanmakuCount(stat.has("danmaku") ? stat.get("danmaku").asLong() : 0L);
            video.setLikeCount(stat.has("like") ? stat.get("like").asLong() : 0L);
            video.setCommentCount(stat.has("reply") ? stat.get("reply").asLong() : 0L);
            video.setCoinCount(stat.has("coin") ? stat.get("coin").asLong() : 0L);
            video.setShareCount(stat.has("share") ? stat.get("share").asLong() : 0L);
        }
        
        return video;
    }
    
    /**
     * 生成模拟数据
     */
    private List<BilibiliVideoData> generateMockData() {
        List<BilibiliVideoData> list = new ArrayList<>();
        String[] titles = {"AI技术最新突破", "2024年度游戏盘点", "美食探店Vlog", "旅行日记", "科技产品评测"};
        String[] authors = {"科技前沿", "游戏频道", "美食达人", "旅行博主", "数码评测"};
        long[] views = {1250000L, 890000L, 450000L, 320000L, 560000L};
        
        // The loop bound of 5 must match the lengths of the three arrays. Each index i gives rank
        // i+1 and the id "BV" plus 1000+i (e.g. i=0 gives "BV1000"), which is used again in the
        // URL. Counters other than views are not set.
        for (int i = 0; i < 5; i++) {
            BilibiliVideoData video = new BilibiliVideoData();
            video.setRank(i + 1);
            video.setBvid("BV" + (1000 + i));
            video.setTitle(titles[i]);
            video.setAuthor(authors[i]);
            video.setViewCount(views[i]);
            video.setUrl("https://www.bilibili.com/video/BV" + (1000 + i));
            video.setTname("综合");
            list.add(video);
        }
        
        return list;
    }
}
