package com.crawler.model;

/**
 * 小红书笔记数据实体类
 */
public class XiaohongshuData extends BaseMediaData {

    private String noteId;

    private String desc;

    public XiaohongshuData() {
        this.platform = "xiaohongshu";
    }

    @Override
    public String getUniqueKey() {
        return platform + ":" + noteId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
