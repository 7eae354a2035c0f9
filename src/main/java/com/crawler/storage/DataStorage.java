/*
 * Contract for writers that persist a batch of crawled items.
 */
package com.crawler.storage;

import com.crawler.model.BaseMediaData;

import java.util.List;

/**
 * 数据存储接口
 * 
 * 定义数据存储的标准操作
 */
public interface DataStorage<T extends BaseMediaData> {

    void save(List<T> data);

    String getStorageName();
}
