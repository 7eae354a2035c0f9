/*
 * Writes media records to a CSV file with a byte-order mark, a fixed six-column header and one
 * line per record. save builds the path through the base-class helpers, writes each item's title,
 * author, platform, URL and crawl time, and returns the path. The single-argument overload uses
 * "data" as the platform name. I/O failures surface as StorageWriteException carrying the file
 * name rather than the full path.
 */
package com.crawler.strategy.storage;

import com.crawler.exception.StorageException;
import com.crawler.model.BaseMediaData;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * CSV存储策略
 * 将爬取的数据保存为CSV文件
 */
public class CsvStorageStrategy extends AbstractStorageStrategy {

    @Override
    public String save(List<? extends BaseMediaData> data, String platform) {
        String fileName = generateFileName(platform, getFileExtension());
        String filePath = getFilePath(fileName);

        ensureOutputDirectory();

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
            // 写入BOM以支持Excel正确显示中文
            writer.write('\ufeff');

            // 写入表头
            writer.write("序号,标题,作者,平台,链接,爬取时间");
            writer.newLine();

            // 写入数据
            int index = 1;
            for (BaseMediaData item : data) {
                // Each text field is quoted, and escapeCsv doubles its inner quotes, so commas or
                // line breaks in a title stay inside one cell. The crawl time is formatted without
                // escaping and must be non-null.
                writer.write(String.format("%d,\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"",
                    index++,
                    escapeCsv(item.getTitle()),
                    escapeCsv(item.getAuthor()),
                    escapeCsv(item.getPlatform()),
                    escapeCsv(item.getUrl()),
                    item.getCrawlTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                ));
                writer.newLine();
            }

            logger.info("CSV数据已保存到: {}", filePath);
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
        return "csv";
    }

    @Override
    public String getFileExtension() {
        return "csv";
    }

    /**
     * 转义CSV字段中的特殊字符
     */
    private String escapeCsv(String value) {
        if (value == null) {
            return "";
        }
        // Example: say "hi" becomes say ""hi"", which the surrounding quotes turn back into one
        // field. A null value becomes an empty field.
        return value.replace("\"", "\"\"");
    }
}
