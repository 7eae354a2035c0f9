package com.crawler.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crawler.TestSupport;
import com.crawler.cli.CommandRegistry.CommandResult;
import com.crawler.factory.CrawlerFactory;

import org.junit.jupiter.api.Test;

/**
 * 控制台命令测试：help、list 和未知命令
 */
class CommandRegistryTest {

    private final CommandRegistry registry = new CommandRegistry();

    private CommandResult result;

    private String run(String line) {
        return TestSupport.capture(() -> result = registry.execute(line));
    }

    @Test
    void helpListsCommandsByCategoryWithAliasesPlatformsAndExamples() {
        String out = run("help");

        assertTrue(result.isSuccess());
        int crawler = out.indexOf("-- 爬虫命令 --");
        int utility = out.indexOf("-- 工具命令 --");
        int system = out.indexOf("-- 系统命令 --");
        assertTrue(crawler >= 0 && crawler < utility && utility < system, out);
        assertTrue(out.matches("(?s).*crawl +爬取指定平台的热门内容.*爬取 +\\(别名\\).*"), out);
        assertTrue(out.matches("(?s).*list +列出所有支持的平台\\s+ls +\\(别名\\).*"), out);
        assertTrue(out.matches("(?s).*exit +退出程序\\s+quit +\\(别名\\)\\s+q +\\(别名\\).*"), out);
        assertTrue(out.contains("支持的爬虫平台: ") && out.contains("bilibili") && out.contains("govnews"), out);
        assertTrue(out.contains("crawl govnews --count=5"), out);
    }

    @Test
    void helpForOneCommandByNameOrAliasAndForAnUnknownOne() {
        String crawl = run("help crawl");
        assertTrue(crawl.contains("命令: crawl") && crawl.contains("描述: 爬取指定平台的热门内容")
                && crawl.contains("用法: crawl [平台名] [--count=N]") && crawl.contains("类别: 爬虫命令")
                && crawl.contains("别名: 爬取, 抓取"), crawl);

        String list = run("help ls");
        assertTrue(list.contains("命令: list") && list.contains("用法: list [platform|crawler|storage]")
                && list.contains("类别: 工具命令") && list.contains("别名: ls, 列表"), list);

        run("help nosuch");
        assertFalse(result.isSuccess());
        assertTrue(result.getMessage().contains("未知命令: nosuch"), result.getMessage());
    }

    @Test
    void listShowsPlatformsWithDescriptionsAndListStorageTheFormats() {
        for (String line : new String[]{"list", "ls", "list platform"}) {
            String out = run(line);
            assertTrue(result.isSuccess(), line);
            for (String platform : CrawlerFactory.getSupportedPlatforms()) {
                assertTrue(out.contains("│ " + platform + " "), line + ": " + platform);
            }
            assertTrue(out.matches("(?s).*bilibili +│ 哔哩哔哩热门视频.*") && out.matches("(?s).*图书馆 +│ 图书馆书目资讯.*"), out);
            assertFalse(out.contains("未知平台"), out);
        }

        String storage = run("list storage");
        assertTrue(storage.contains("│ txt ") && storage.contains("│ json ") && storage.contains("│ csv "), storage);
        assertFalse(storage.contains("bilibili  "), storage);
    }

    @Test
    void unknownWordFailsWithHint() {
        run("nosuch arg");

        assertFalse(result.isSuccess());
        assertEquals("未知命令: nosuch\n输入 help 查看可用命令", result.getMessage());
    }
}
