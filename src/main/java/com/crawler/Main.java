/*
 * Program entry point: builds a CrawlerController and passes all control to its start method.
 */
package com.crawler;

import com.crawler.controller.CrawlerController;

/**
 * 政府新闻爬虫系统 - 程序入口
 * 启动CLI控制台系统
 */
public class Main {
    public static void main(String[] args) {
        CrawlerController controller = new CrawlerController();
        controller.start();
    }
}
