/*
 * Reports exceptions on standard error. A BaseException prints its full message, plus the message
 * of its cause when there is one. Any other exception prints its message and a stack trace. It
 * never asks the program to exit.
 */
package com.crawler.exception;

/**
 * 全局异常处理器
 */
public class GlobalExceptionHandler implements ExceptionHandler {

    @Override
    public void handle(Exception e) {
        // Every category exception and nested type shown here extends BaseException, so all of
        // them are handled in this branch.
        if (e instanceof BaseException baseEx) {
            System.err.println("错误: " + baseEx.getFullMessage());
            if (e.getCause() != null) {
                System.err.println("原因: " + e.getCause().getMessage());
            }
        } else if (e instanceof CommandException) {
            System.err.println("命令错误: " + e.getMessage());
        } else if (e instanceof CrawlerException) {
            System.err.println("爬虫错误: " + e.getMessage());
        } else if (e instanceof StorageException) {
            System.err.println("存储错误: " + e.getMessage());
        } else {
            System.err.println("未知错误: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public String getErrorMessage(Exception e) {
        if (e instanceof BaseException baseEx) {
            return baseEx.getFullMessage();
        }
        // For exceptions that are not a BaseException this can return null, because
        // Exception.getMessage may be null.
        return e.getMessage();
    }

    @Override
    public boolean shouldExit() {
        // 默认不退出程序
        return false;
    }
}
