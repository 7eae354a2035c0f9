package com.crawler.model;

/**
 * B站视频数据实体类
 */
public class BilibiliVideoData extends VideoData {

    private String bvid;

    private String tname;

    private Long coinCount;

    private Long shareCount;

    public BilibiliVideoData() {
        this.platform = "bilibili";
    }

    public String getBvid() {
        return bvid;
    }

    public void setBvid(String bvid) {
        this.bvid = bvid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public Long getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(Long coinCount) {
        this.coinCount = coinCount;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }
}
