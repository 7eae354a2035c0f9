package com.crawler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 批量爬虫程序测试
 */
class MultiCrawlerMainTest {

    @Test
    void batchRunWritesThreeFilesOfTenReadableItems() throws Exception {
        TestSupport.cleanOutput();
        String console = TestSupport.capture(() -> MultiCrawlerMain.main(new String[0]));

        assertTrue(console.contains("来源: 中国政府网 | 时间: 2024-01-15"), console);
        assertTrue(console.contains("1. 北京: 晴 -5°C ~ 8°C"), console);
        assertTrue(console.contains("作者: Bruce Eckel | 状态: 可借阅"), console);
        assertTrue(console.contains("政务新闻: 10 条") && console.contains("天气预报: 10 条")
                && console.contains("图书馆书目: 10 条"), console);

        String[][] expected = {{"gov_news_", "【政务新闻】"}, {"weather_", "【天气预报】"}, {"library_books_", "【图书】"}};
        for (String[] file : expected) {
            List<Path> files = TestSupport.outputFiles(file[0]);
            assertEquals(1, files.size(), file[0]);
            String text = Files.readString(files.get(0));
            assertTrue(text.contains("数据条数: 10"), text);
            assertEquals(10, text.split(file[1], -1).length - 1, text);
            assertFalse(text.contains("null") || text.contains("@"), text);
        }
    }
}
