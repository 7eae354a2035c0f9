/*
 * Holds one news item on top of the shared media fields, adding source, publish time and category.
 * toString prints it as a labelled multi-line block.
 */
package com.crawler.model;

/**
 * 政务新闻数据实体类
 * 
 * 封装政务新闻的所有信息
 */
public class GovNewsData extends BaseMediaData {

    private String source;

    private String publishTime;

    private String category;

    public GovNewsData() {
        super();
    }

    public GovNewsData(String id, String title, String source, String publishTime, String category, String url) {
        super();
        this.id = id;
        this.title = title;
        this.source = source;
        // The source doubles as the author, so code that only reads the base author field, such as
        // the text export, shows the source there.
        this.author = source;
        this.publishTime = publishTime;
        this.category = category;
        this.url = url;
    }

    @Override
    public String getUniqueKey() {
        // Falls back to the title when no id is set; if both are null, the key is null.
        return (id != null) ? id : title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return String.format("【政务新闻】%s\n\t来源: %s\n\t发布时间: %s\n\t分类: %s\n\t链接: %s",
                title, source, publishTime, category, url);
    }
}
