/*
 * Groups crawler errors under the CRAWLER category. CrawlerException defaults to code C0001 but
 * also accepts a code chosen by the caller. Each nested type fixes a code from C0002 to C0007 and
 * puts a fixed label in front of its message. The nested types extend BaseException rather than
 * CrawlerException, so the only thing they share with it is the category string.
 */
package com.crawler.exception;

/**
 * 爬虫异常
 * 用于爬虫相关的异常
 */
public class CrawlerException extends BaseException {
    public static final String CATEGORY = "CRAWLER";

    public CrawlerException(String message) {
        super(message, "C0001", CATEGORY);
    }

    public CrawlerException(String message, Throwable cause) {
        super(message, "C0001", CATEGORY, cause);
    }

    /**
     * This is the only constructor here that lets the caller choose the error code, and the
     * category is still forced to CRAWLER.
     */
    public CrawlerException(String message, String errorCode, Throwable cause) {
        super(message, errorCode, CATEGORY, cause);
    }

    /**
     * 不支持的爬虫平台异常
     */
    public static class PlatformNotFoundException extends BaseException {
        public PlatformNotFoundException(String platform) {
            // The platform is concatenated as it is, so a null platform puts the text null in the
            // message.
            super("不支持的爬虫平台: " + platform, "C0002", CATEGORY);
        }
    }

    /**
     * 爬取执行异常
     */
    public static class CrawlExecutionException extends BaseException {
        public CrawlExecutionException(String message) {
            // The prefix is added here, so callers pass only the detail. For example, timeout
            // becomes 爬取执行失败: timeout.
            super("爬取执行失败: " + message, "C0003", CATEGORY);
        }

        public CrawlExecutionException(String message, Throwable cause) {
            super("爬取执行失败: " + message, "C0003", CATEGORY, cause);
        }
    }

    /**
     * 配置错误异常
     */
    public static class ConfigurationException extends BaseException {
        public ConfigurationException(String message) {
            super("配置错误: " + message, "C0004", CATEGORY);
        }

        public ConfigurationException(String message, Throwable cause) {
            super("配置错误: " + message, "C0004", CATEGORY, cause);
        }
    }

    /**
     * 数据验证异常
     */
    public static class ValidationException extends BaseException {
        /**
         * Unlike the neighbouring types, validation errors have no overload that takes a cause.
         */
        public ValidationException(String message) {
            super("数据验证失败: " + message, "C0005", CATEGORY);
        }
    }

    /**
     * 网络请求异常
     */
    public static class NetworkException extends BaseException {
        public NetworkException(String message) {
            super("网络请求失败: " + message, "C0006", CATEGORY);
        }

        public NetworkException(String message, Throwable cause) {
            super("网络请求失败: " + message, "C0006", CATEGORY, cause);
        }
    }

    /**
     * 解析异常
     */
    public static class ParseException extends BaseException {
        public ParseException(String message) {
            super("数据解析失败: " + message, "C0007", CATEGORY);
        }

        public ParseException(String message, Throwable cause) {
            super("数据解析失败: " + message, "C0007", CATEGORY, cause);
        }
    }
}
