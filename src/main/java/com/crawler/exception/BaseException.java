package com.crawler.exception;

/**
 * 异常基类
 * 携带错误码和错误类别的非受检异常
 */
public class BaseException extends RuntimeException {

    private final String errorCode;

    private final String category;

    public BaseException(String message, String errorCode, String category) {
        super(message);
        this.errorCode = errorCode;
        this.category = category;
    }

    public BaseException(String message, String errorCode, String category, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.category = category;
    }

    /**
     * 获取完整错误信息，如 [CRAWLER-C0002] 不支持的爬虫平台: x
     */
    public String getFullMessage() {
        return "[" + category + "-" + errorCode + "] " + getMessage();
    }
}
