/*
 * Writes a crawled list to a new timestamped text file under the relative output directory. The
 * file holds a header with export time and item count, then a numbered block per item. Only
 * base-class getters are read, so subtype fields are not written.
 */
package com.crawler.storage;

import com.crawler.exception.StorageException;
import com.crawler.model.BaseMediaData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TXT文件存储器
 * 
 * 将爬取的数据保存为文本文件
 */
public class TxtStorage implements DataStorage<BaseMediaData> {

    private static final Logger logger = LoggerFactory.getLogger(TxtStorage.class);
    private static final String OUTPUT_DIR = "output";
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

    @Override
    public void save(List<BaseMediaData> data) {
        // Null or empty input only logs a warning; no directory or file is created.
        if (data == null || data.isEmpty()) {
            logger.warn("数据为空，跳过保存");
            return;
        }

        try {
            File dir = new File(OUTPUT_DIR);
            // If the directory cannot be created, opening the writer below throws IOException, and
            // the same catch reports it.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name has one-second resolution, so two saves in the same second target the same
            // file, and FileWriter without append truncates it.
            String filename = "crawl_result_" + LocalDateTime.now().format(DATE_FORMATTER) + ".txt";
            String filePath = OUTPUT_DIR + "/" + filename;

            try (FileWriter writer = new FileWriter(filePath)) {
                writer.write("========================================================\n");
                writer.write("          爬虫数据导出结果\n");
                writer.write("========================================================\n");
                // This time comes from a second now() call, so it may differ from the stamp in the
                // file name.
                writer.write(
                        "导出时间: " + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                                + "\n");
                writer.write("数据条数: " + data.size() + "\n");
                writer.write("========================================================\n\n");

                for (int i = 0; i < data.size(); i++) {
                    BaseMediaData item = data.get(i);
                    // Items are numbered from 1, and a null field is written as the text "null".
                    writer.write(String.format("%d. %s\n", i + 1, item.getTitle()));
                    writer.write("   作者: " + item.getAuthor() + "\n");
                    writer.write("   播放: " + formatViewCount(item.getViewCount()) + "\n");
                    writer.write("   平台: " + item.getPlatform() + "\n");
                    writer.write("   链接: " + item.getUrl() + "\n");
                    writer.write("--------------------------------------------------------\n");
                }
            }

            logger.info("数据已保存到: {}", filePath);

        } catch (IOException e) {
            logger.error("保存文件失败: {}", e.getMessage());
            // The exception carries the directory name rather than the full file path, and the
            // IOException is kept as its cause.
            throw new StorageException.StorageWriteException(OUTPUT_DIR, e);
        }
    }

    /**
     * Uses the same thresholds as the row formatter in VideoData: 25000 becomes "2.5万", and 9999
     * stays "9999".
     */
    private String formatViewCount(Long viewCount) {
        if (viewCount == null) {
            return "0";
        }
        if (viewCount >= 100000000) {
            return String.format("%.1f亿", viewCount / 100000000.0);
        } else if (viewCount >= 10000) {
            return String.format("%.1f万", viewCount / 10000.0);
        } else {
            return String.valueOf(viewCount);
        }
    }

    @Override
    public String getStorageName() {
        return "TXT文件存储";
    }
}
