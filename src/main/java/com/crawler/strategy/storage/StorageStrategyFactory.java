/*
 * Maps format names to constructors and returns a storage strategy for a requested format. The
 * static block registers txt, json and csv when the class loads, and register can add or replace
 * entries later. Keys are lower-cased on both registration and lookup, so "JSON" and "json" match
 * the same entry.
 */
package com.crawler.strategy.storage;

import com.crawler.exception.StorageException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 存储策略工厂
 * 根据配置创建对应的存储策略
 *
 * 简单工厂模式：封装存储实例创建逻辑
 */
public class StorageStrategyFactory {

    /**
     * 策略注册表：格式名称 -> 构造器
     */
    private static final Map<String, Supplier<StorageStrategy>> STRATEGY_REGISTRY = new HashMap<>();

    static {
        // 注册默认存储策略
        register("txt", TxtStorageStrategy::new);
        register("json", JsonStorageStrategy::new);
        register("csv", CsvStorageStrategy::new);
    }

    /**
     * 注册存储策略
     *
     * @param format   存储格式
     * @param constructor 构造器
     */
    public static void register(String format, Supplier<StorageStrategy> constructor) {
        // A second registration for the same format replaces the first. A null format throws
        // NullPointerException.
        STRATEGY_REGISTRY.put(format.toLowerCase(), constructor);
    }

    /**
     * 根据格式创建存储策略
     *
     * @param format 存储格式
     * @return 对应的存储策略实例
     * @throws StorageException.StorageFormatException 格式不支持时抛出
     */
    public static StorageStrategy getStrategy(String format) {
        Supplier<StorageStrategy> constructor = STRATEGY_REGISTRY.get(format.toLowerCase());
        if (constructor == null) {
            throw new StorageException.StorageFormatException(format);
        }
        // Each call invokes the supplier again. For the three default entries this means a new
        // instance on every call.
        return constructor.get();
    }

    /**
     * 检查格式是否支持
     */
    public static boolean supports(String format) {
        // Uses the same lower-cased lookup as getStrategy, so true here means getStrategy will not
        // throw for this format.
        return STRATEGY_REGISTRY.containsKey(format.toLowerCase());
    }
}
