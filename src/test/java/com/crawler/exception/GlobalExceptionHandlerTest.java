package com.crawler.exception;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crawler.TestSupport;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * 全局异常处理器测试
 */
class GlobalExceptionHandlerTest {

    @Test
    void handlePrintsFullMessageAndCause() {
        String printed = TestSupport.capture(() -> new GlobalExceptionHandler().handle(
                new StorageException.StorageWriteException("a.txt", new IOException("磁盘已满"))));

        assertTrue(printed.contains("错误: [STORAGE-S0002] 写入文件失败: a.txt"), printed);
        assertTrue(printed.contains("原因: 磁盘已满"), printed);
    }
}
