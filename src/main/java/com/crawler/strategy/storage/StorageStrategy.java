package com.crawler.strategy.storage;

import com.crawler.model.BaseMediaData;

import java.util.List;

/**
 * 存储策略接口
 * 定义所有存储策略的统一契约
 *
 * 策略模式：统一不同平台数据的存储方式
 * 开闭原则：新增存储格式不需要修改工厂类
 */
public interface StorageStrategy {

    /**
     * 保存数据
     *
     * @param data     数据列表
     * @param platform 平台名称
     * @return 保存的文件路径，失败时抛出异常
     */
    String save(List<? extends BaseMediaData> data, String platform);

    /**
     * 保存数据（使用默认平台名）
     *
     * @param data 数据列表
     * @return 保存的文件路径
     */
    String save(List<? extends BaseMediaData> data);

    /**
     * 获取存储格式
     *
     * @return 格式名称（如：txt, json, csv）
     */
    String getFormat();

    /**
     * 获取文件扩展名
     *
     * @return 文件扩展名（不含点号）
     */
    String getFileExtension();
}
