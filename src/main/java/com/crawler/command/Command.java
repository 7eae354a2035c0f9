package com.crawler.command;

/**
 * 命令接口
 * 所有命令都需要实现此接口
 */
public interface Command {
    
    /**
     * 获取命令名称
     */
    String getName();
    
    /**
     * 获取命令描述
     */
    String getDescription();
    
    /**
     * 获取命令用法说明
     */
    String getUsage();
    
    /**
     * 执行命令
     * @param args 命令参数
     */
    void execute(String[] args);
}
