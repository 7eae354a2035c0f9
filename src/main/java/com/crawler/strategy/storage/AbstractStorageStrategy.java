/*
 * Shared helpers for the file-based storage strategies: they build a timestamped file name,
 * resolve it under the relative output directory and create that directory. The CSV, JSON and TXT
 * strategies call these helpers in that order before opening a writer.
 */
package com.crawler.strategy.storage;

import com.crawler.exception.StorageException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 存储策略抽象基类
 * 提供公共实现，减少子类重复代码
 */
public abstract class AbstractStorageStrategy implements StorageStrategy {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected static final String OUTPUT_DIR = "output";
    protected static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

    /**
     * 生成文件名（平台名_时间戳.扩展名）
     */
    protected String generateFileName(String platform, String extension) {
        // The timestamp has second-level precision. Two saves with the same platform and extension
        // within one second therefore get the same name, and the later file replaces the earlier
        // one.
        String timestamp = LocalDateTime.now().format(DATE_FORMATTER);
        return platform + "_" + timestamp + "." + extension;
    }

    /**
     * 确保输出目录存在
     */
    protected void ensureOutputDirectory() {
        try {
            // The path is relative to the process working directory. An IOException is rethrown as
            // StorageWriteException naming the directory.
            Path outputPath = Paths.get(OUTPUT_DIR);
            if (!Files.exists(outputPath)) {
                Files.createDirectories(outputPath);
                logger.info("创建输出目录: {}", outputPath.toAbsolutePath());
            }
        } catch (IOException e) {
            throw new StorageException.StorageWriteException(OUTPUT_DIR, e);
        }
    }

    /**
     * 获取完整文件路径
     */
    protected String getFilePath(String fileName) {
        // Joins with the platform's separator, e.g. output/weather_<timestamp>.csv on Unix-like
        // systems.
        return Paths.get(OUTPUT_DIR, fileName).toString();
    }
}
