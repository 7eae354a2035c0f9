/*
 * Maps lowercased storage type names to storage constructors and builds a fresh storage on each
 * lookup. Only "txt" is registered at class load, and register can add or replace types.
 */
package com.crawler.storage;

import com.crawler.exception.CrawlerException;
import com.crawler.model.BaseMediaData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 存储工厂类
 * 
 * 使用工厂模式创建不同类型的存储器
 * 支持扩展：方便添加新的存储方式
 */
public class StorageFactory {

    private static final Map<String, Supplier<DataStorage<?>>> STORAGE_REGISTRY = new HashMap<>();

    static {
        register("txt", TxtStorage::new);
    }

    public static void register(String type, Supplier<DataStorage<?>> constructor) {
        STORAGE_REGISTRY.put(type.toLowerCase(), constructor);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseMediaData> DataStorage<T> getStorage(String type) {
        // Lookup lowercases the key, so "TXT" finds the "txt" entry, while a null type throws
        // NullPointerException.
        Supplier<DataStorage<?>> constructor = STORAGE_REGISTRY.get(type.toLowerCase());

        if (constructor == null) {
            throw new CrawlerException("不支持的存储类型: " + type + "，支持的类型: " + STORAGE_REGISTRY.keySet());
        }

        // The cast to the caller's T is unchecked; TxtStorage accepts BaseMediaData, so a list of
        // any subtype passes through it.
        return (DataStorage<T>) constructor.get();
    }

    public static boolean supports(String type) {
        return STORAGE_REGISTRY.containsKey(type.toLowerCase());
    }
}
