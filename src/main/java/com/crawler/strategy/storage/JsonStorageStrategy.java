/*
 * Serialises media records into one indented JSON document per save, wrapping the list in an
 * object with the platform, a save timestamp and the record count. Each instance keeps its own
 * configured ObjectMapper, and save creates the file through the base-class helpers before
 * writing. Jackson's serialisation errors are IOException subtypes, so they and plain I/O errors
 * are both rethrown as StorageWriteException naming the file.
 */
package com.crawler.strategy.storage;

import com.crawler.exception.StorageException;
import com.crawler.model.BaseMediaData;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON存储策略
 * 将爬取的数据保存为JSON文件
 */
public class JsonStorageStrategy extends AbstractStorageStrategy {

    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Indentation and the java.time module (for crawlTime) are set once here, before any save
     * uses the mapper.
     */
    public JsonStorageStrategy() {
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        objectMapper.registerModule(new JavaTimeModule());
    }

    @Override
    public String save(List<? extends BaseMediaData> data, String platform) {
        String fileName = generateFileName(platform, getFileExtension());
        String filePath = getFilePath(fileName);

        ensureOutputDirectory();

        try (FileWriter writer = new FileWriter(filePath)) {
            // A HashMap does not keep insertion order, so the four top-level keys may appear in
            // any order in the file.
            Map<String, Object> output = new HashMap<>();
            output.put("platform", platform);
            // This crawlTime is the moment of saving, written as a formatted string. It is
            // separate from each record's own crawl time.
            output.put("crawlTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            // count is taken from the list itself, so it equals the number of entries under data.
            // An empty list writes 0 and an empty array.
            output.put("count", data.size());
            output.put("data", data);

            // Records are written through Jackson's bean serialisation of their properties.
            // Indentation and java.time handling come from the mapper set up in the constructor.
            objectMapper.writeValue(writer, output);

            logger.info("JSON数据已保存到: {}", filePath);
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
        return "json";
    }

    @Override
    public String getFileExtension() {
        return "json";
    }
}
