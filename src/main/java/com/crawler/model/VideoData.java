/*
 * Video record that extends the base media fields with rank, duration, and like, comment and
 * danmaku counts. toString renders it as one fixed-width table row.
 */
package com.crawler.model;

/**
 * 视频数据实体类
 * 
 * 封装视频平台的视频数据信息
 */
public class VideoData extends BaseMediaData {

    private Integer rank;

    private String duration;

    private Long likeCount;

    private Long commentCount;

    private Long danmakuCount;

    @Override
    public String getUniqueKey() {
        // Built by string concatenation, so a missing platform or id appears as the text "null",
        // as in "null:42".
        return platform + ":" + id;
    }

    @Override
    public String toString() {
        // Titles over 30 characters become their first 27 plus "...", exactly 30. Authors over 10
        // become 9 plus "...", which is 12 characters and matches the column width. A null rank
        // prints as 0.
        return String.format("%-4d | %-35s | %-12s | %-10s | %s",
                rank != null ? rank : 0,
                title != null && title.length() > 30 ? title.substring(0, 27) + "..." : title,
                author != null && author.length() > 10 ? author.substring(0, 9) + "..." : author,
                formatViewCount(),
                platform != null ? platform : "unknown");
    }

    private String formatViewCount() {
        if (viewCount == null)
            return "0";
        // For example, 123456 becomes 12.3456 and prints as "12.3万", and 150000000 prints as
        // "1.5亿". Below 10000 the raw number is printed.
        if (viewCount >= 100000000) {
            return String.format("%.1f亿", viewCount / 100000000.0);
        } else if (viewCount >= 10000) {
            return String.format("%.1f万", viewCount / 10000.0);
        }
        return String.valueOf(viewCount);
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getDanmakuCount() {
        return danmakuCount;
    }

    public void setDanmakuCount(Long danmakuCount) {
        this.danmakuCount = danmakuCount;
    }
}
