package com.crawler.cli.command;

import java.util.HashMap;
import java.util.Map;

/**
 * 命令上下文
 * 携带命令参数和执行过程中的属性
 */
public class CommandContext {

    private String[] rawArgs;

    private final Map<String, Object> attributes = new HashMap<>();

    public String[] getRawArgs() {
        return rawArgs;
    }

    public void setRawArgs(String[] rawArgs) {
        this.rawArgs = rawArgs;
    }

    /**
     * 设置属性
     */
    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
}
