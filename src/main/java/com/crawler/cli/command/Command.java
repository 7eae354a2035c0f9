package com.crawler.cli.command;

import com.crawler.exception.CommandException;

/**
 * 命令接口
 * 所有CLI命令都需要实现此接口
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
     * 获取命令类别
     */
    CommandCategory getCategory();

    /**
     * 获取命令别名
     */
    String[] getAliases();

    /**
     * 获取最少参数个数
     */
    default int getMinArgs() {
        return 0;
    }

    /**
     * 验证命令参数
     */
    boolean validate(String[] args);

    /**
     * 执行命令
     */
    void execute(CommandContext context) throws CommandException;
}
