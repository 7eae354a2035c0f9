package com.crawler.cli.command.crawler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crawler.TestSupport;
import com.crawler.cli.CommandRegistry;
import com.crawler.cli.CommandRegistry.CommandResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * crawl 命令测试：各平台、各存储格式和 crawl all
 */
class CrawlCommandTest {

    private final CommandRegistry registry = new CommandRegistry();

    private CommandResult result;

    @BeforeAll
    static void pointBilibiliAtAClosedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("bilibili.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/x");
        }
    }

    @AfterAll
    static void clearAddress() {
        System.clearProperty("bilibili.api.url");
    }

    @BeforeEach
    void clean() throws Exception {
        TestSupport.cleanOutput();
    }

    private String run(String line) {
        String out = TestSupport.capture(() -> result = registry.execute(line));
        assertTrue(result.isSuccess(), line + ": " + result.getMessage());
        return out;
    }

    /**
     * 读取 output/ 中唯一以 prefix 开头的文件，然后删除它
     */
    private String saved(String prefix) throws Exception {
        List<Path> files = TestSupport.outputFiles(prefix);
        assertEquals(1, files.size(), prefix);
        String text = Files.readString(files.get(0), StandardCharsets.UTF_8);
        Files.delete(files.get(0));
        return text;
    }

    @Test
    void crawlGovnewsWithCountSavesTxt() throws Exception {
        String out = run("crawl govnews --count=3");

        assertTrue(out.contains("成功获取 3 条数据") && out.contains("人社部公布2024年春节假期安排"), out);
        assertFalse(out.contains("财政部发布"), out);
        String text = saved("govnews_");
        assertTrue(text.contains("数据条数: 3") && text.contains("[3] 人社部公布2024年春节假期安排")
                && text.contains("平台: govnews"), text);
    }

    @Test
    void crawlWeatherAsJsonWritesAParsableFile() throws Exception {
        run("crawl weather --format=json");

        JsonNode root = new ObjectMapper().readTree(saved("weather_"));
        assertEquals(10, root.get("count").asInt());
        assertEquals(10, root.get("data").size());
        JsonNode first = root.get("data").get(0);
        assertEquals("北京", first.get("city").asText());
        assertEquals("晴", first.get("weather").asText());
        assertEquals("weather", first.get("platform").asText());
        assertFalse(first.get("crawlTime").isNull(), first.toString());
    }

    @Test
    void crawlLibraryAsCsvAndByChineseNameWithCount() throws Exception {
        run("crawl library --format=csv");
        List<String> lines = saved("library_").lines().toList();
        assertEquals(11, lines.size());
        assertEquals("\ufeff序号,标题,作者,平台,链接,爬取时间", lines.get(0));
        assertTrue(lines.get(10).startsWith("10,\"Clean Code\",\"Robert C. Martin\",\"library\""), lines.get(10));

        String out = run("crawl 图书馆 --count=2");
        assertTrue(out.contains("成功获取 2 条数据") && out.contains("深入理解计算机系统"), out);
        assertTrue(saved("图书馆_").contains("数据条数: 2"));
    }

    @Test
    void crawlVideoAndNotePlatformsThroughTheirCrawlers() throws Exception {
        String bilibili = run("crawl bilibili");
        assertTrue(bilibili.contains("成功获取 5 条数据") && bilibili.contains("AI技术最新突破"), bilibili);
        String text = saved("bilibili_");
        assertTrue(text.contains("数据条数: 5") && text.contains("平台: bilibili")
                && text.contains("链接: https://www.bilibili.com/video/BV1004"), text);

        assertTrue(run("crawl douyin").contains("成功获取 5 条数据"));
        assertTrue(saved("douyin_").contains("平台: douyin"));
        String notes = run("crawl 小红书");
        assertTrue(notes.contains("成功获取 5 条数据") && notes.contains("职场穿搭"), notes);
        assertTrue(saved("小红书_").contains("平台: xiaohongshu"));

        String two = run("crawl douyin --count=2");
        assertTrue(two.contains("成功获取 2 条数据") && two.contains("搞笑日常") && !two.contains("运动健身"), two);
    }

    @Test
    void crawlAllCrawlsEachSourceOnce() throws Exception {
        String out = run("crawl all");

        for (String line : new String[]{"bilibili: 获取 5 条", "douyin: 获取 5 条", "xiaohongshu: 获取 5 条",
                "govnews: 获取 10 条", "weather: 获取 10 条", "library: 获取 10 条"}) {
            assertTrue(out.contains(line), line);
        }
        assertFalse(out.contains("正在爬取: 政务新闻") || out.contains("正在爬取: b站"), out);
        assertTrue(out.contains("共获取 45 条数据"), out);
        String text = saved("all_platforms_");
        assertTrue(text.contains("共计 45 条记录"), text);
        assertEquals(1, text.split("北京 晴", -1).length - 1, text);
    }

    @Test
    void crawlWithoutPlatformUnknownPlatformAndBadCount() {
        String usage = run("crawl");
        assertTrue(usage.contains("请指定要爬取的平台") && usage.contains("使用方法: crawl [平台名]")
                && usage.contains("支持的平台: ") && usage.contains("govnews"), usage);

        TestSupport.capture(() -> result = registry.execute("crawl nosuch"));
        assertFalse(result.isSuccess());
        assertTrue(result.getMessage().contains("nosuch"), result.getMessage());

        assertTrue(run("crawl govnews --count=abc").contains("成功获取 10 条数据"));
    }
}
