/*
 * Writes media records as a human-readable report. The report has a banner header with the
 * platform, save time and count, one indented block per record, and a footer with the total. File
 * naming, directory creation and error wrapping follow the same path as the other storage
 * strategies. The single-argument save uses "data" as the platform name.
 */
package com.crawler.strategy.storage;

import com.crawler.exception.StorageException;
import com.crawler.model.BaseMediaData;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * TXT存储策略
 * 将爬取的数据保存为纯文本文件
 */
public class TxtStorageStrategy extends AbstractStorageStrategy {

    @Override
    public String save(List<? extends BaseMediaData> data, String platform) {
        String fileName = generateFileName(platform, getFileExtension());
        String filePath = getFilePath(fileName);

        ensureOutputDirectory();

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
            // A rule of fifty '=' characters frames both the header and the footer.
            writer.write("=".repeat(50));
            writer.newLine();
            writer.write("爬虫数据 - " + platform);
            writer.newLine();
            writer.write("爬取时间: " + LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            writer.newLine();
            writer.write("数据条数: " + data.size());
            writer.newLine();
            writer.write("=".repeat(50));
            writer.newLine();
            // The second newLine leaves a blank line between the header and the first record.
            writer.newLine();

            int index = 1;
            // Each record becomes four lines plus a blank one, numbered from 1: "[1] title", then
            // author, platform and link indented by four spaces. Null fields print as the text
            // null because of string concatenation and %s.
            for (BaseMediaData item : data) {
                writer.write(String.format("[%d] %s", index++, item.getTitle()));
                writer.newLine();
                writer.write("    作者: " + item.getAuthor());
                writer.newLine();
                writer.write("    平台: " + item.getPlatform());
                writer.newLine();
                writer.write("    链接: " + item.getUrl());
                writer.newLine();
                writer.newLine();
            }

            writer.write("=".repeat(50));
            writer.newLine();
            // data.size() is read again here. An empty list produces only the header and footer,
            // both showing a count of 0.
            writer.write("共计 " + data.size() + " 条记录");
            writer.newLine();

            logger.info("数据已保存到: {}", filePath);
            return filePath;

        } catch (IOException e) {
            throw new StorageException.StorageWriteException(fileName, e);
        }
    }

    @Override
    public String save(List<? extends BaseMediaData> data) {
        return save(data, "data");
    }

    @Override
    public String getFormat() {
        return "txt";
    }

    @Override
    public String getFileExtension() {
        return "txt";
    }
}
