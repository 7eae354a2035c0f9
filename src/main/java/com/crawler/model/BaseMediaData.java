package com.crawler.model;

import java.time.LocalDateTime;

/**
 * 媒体数据基类
 * 
 * 各平台数据的公共字段
 */
public abstract class BaseMediaData {

    protected String id;

    protected String title;

    protected String author;

    protected String url;

    protected String platform;

    protected Long viewCount;

    protected LocalDateTime crawlTime = LocalDateTime.now();

    /**
     * 获取数据唯一标识
     */
    public abstract String getUniqueKey();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public LocalDateTime getCrawlTime() {
        return crawlTime;
    }

    public void setCrawlTime(LocalDateTime crawlTime) {
        this.crawlTime = crawlTime;
    }
}
