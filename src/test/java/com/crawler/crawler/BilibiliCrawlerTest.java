package com.crawler.crawler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.crawler.factory.CrawlerFactory;
import com.crawler.model.BilibiliVideoData;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * B站爬虫测试：解析接口列表，接口不可用时使用模拟数据
 */
class BilibiliCrawlerTest {

    private static final String LIST = "{\"code\":0,\"data\":{\"list\":["
            + "{\"bvid\":\"BV1xx\",\"title\":\"第一个\",\"tname\":\"科普\",\"owner\":{\"name\":\"甲\"},"
            + "\"stat\":{\"view\":321,\"coin\":7,\"share\":2}},"
            + "{\"bvid\":\"BV2yy\",\"title\":\"第二个\",\"owner\":{\"name\":\"乙\"},\"stat\":{\"view\":12}},"
            + "{\"title\":\"无作者无统计\"}]}}";

    @AfterEach
    void clearAddress() {
        System.clearProperty("bilibili.api.url");
    }

    @Test
    void parsesTheServedListInOrder() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/x/web-interface/popular", exchange -> {
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            System.setProperty("bilibili.api.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/x/web-interface/popular?ps=50&pn=1");
            List<BilibiliVideoData> videos = CrawlerFactory.<BilibiliVideoData>getCrawler("bilibili").startCrawl();

            assertEquals(3, videos.size());
            BilibiliVideoData first = videos.get(0);
            assertEquals(List.of(1, "BV1xx", "第一个", "甲", 321L, "https://www.bilibili.com/video/BV1xx", "科普", 7L, 2L,
                    "bilibili"), List.of(first.getRank(), first.getBvid(), first.getTitle(), first.getAuthor(),
                    first.getViewCount(), first.getUrl(), first.getTname(), first.getCoinCount(),
                    first.getShareCount(), first.getPlatform()));
            assertEquals(List.of(2, "BV2yy", "第二个", "乙", 12L), List.of(videos.get(1).getRank(),
                    videos.get(1).getBvid(), videos.get(1).getTitle(), videos.get(1).getAuthor(),
                    videos.get(1).getViewCount()));
            BilibiliVideoData bare = videos.get(2);
            assertEquals(List.of(3, "", "", 0L, "https://www.bilibili.com/video/"), List.of(bare.getRank(),
                    bare.getBvid(), bare.getAuthor(), bare.getViewCount(), bare.getUrl()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void fallsBackToFiveMockVideosWhenNothingAnswers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("bilibili.api.url", "http://127.0.0.1:" + port + "/x/web-interface/popular?ps=50&pn=1");

        List<BilibiliVideoData> videos = new BilibiliCrawler().startCrawl();

        assertEquals(List.of("AI技术最新突破", "2024年度游戏盘点", "美食探店Vlog", "旅行日记", "科技产品评测"),
                videos.stream().map(BilibiliVideoData::getTitle).toList());
        assertEquals("BV1000", videos.get(0).getBvid());
        assertEquals("bilibili", videos.get(4).getPlatform());
    }
}
