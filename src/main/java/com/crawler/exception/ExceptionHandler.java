package com.crawler.exception;

/**
 * 异常处理器接口
 */
public interface ExceptionHandler {

    /**
     * 处理异常
     */
    void handle(Exception e);

    /**
     * 获取错误信息
     */
    String getErrorMessage(Exception e);

    /**
     * 是否应该退出程序
     */
    boolean shouldExit();
}
