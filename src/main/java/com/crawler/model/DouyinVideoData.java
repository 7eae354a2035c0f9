package com.crawler.model;

/**
 * 抖音视频数据实体类
 */
public class DouyinVideoData extends VideoData {

    private String awemeId;

    private String musicName;

    public DouyinVideoData() {
        this.platform = "douyin";
    }

    public String getAwemeId() {
        return awemeId;
    }

    public void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
}
