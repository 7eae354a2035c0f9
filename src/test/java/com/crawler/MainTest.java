package com.crawler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 控制台程序进程测试
 */
class MainTest {

    @TempDir
    Path dir;

    @Test
    void helpThenExitEndsWithStatusZero() throws Exception {
        TestSupport.Result run = TestSupport.runJava(Main.class, dir, "help\nexit\n");

        assertEquals(0, run.exitCode(), run.output());
        assertTrue(run.output().contains("多平台爬虫系统") && run.output().contains("crawler> "), run.output());
        assertTrue(run.output().contains("帮助信息") && run.output().contains("-- 系统命令 --"), run.output());
        assertTrue(run.output().contains("感谢使用爬虫系统，再见！"), run.output());
    }

    @Test
    void endOfInputEndsTheLoop() throws Exception {
        TestSupport.Result run = TestSupport.runJava(Main.class, dir, "list\n");

        assertEquals(0, run.exitCode(), run.output());
        assertTrue(run.output().contains("支持的爬虫平台"), run.output());
    }
}
