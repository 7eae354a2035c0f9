package com.crawler.cli.command;

/**
 * 命令类别
 */
public enum CommandCategory {
    CRAWLER("爬虫命令"),
    UTILITY("工具命令"),
    SYSTEM("系统命令");

    private final String description;

    CommandCategory(String description) {
        this.description = description;
    }

    /**
     * 获取类别描述
     */
    public String getDescription() {
        return description;
    }
}
