/*
 * Defines command errors in the CMD category. CommandException itself uses code E0001. Each nested
 * type fixes its own code, from E0002 to E0005, and builds its message from its arguments.
 */
package com.crawler.exception;

/**
 * 命令异常
 */
public class CommandException extends BaseException {
    public static final String CATEGORY = "CMD";

    public CommandException(String message) {
        super(message, "E0001", CATEGORY);
    }

    public CommandException(String message, Throwable cause) {
        super(message, "E0001", CATEGORY, cause);
    }

    /**
     * 未知命令异常
     */
    public static class UnknownCommandException extends BaseException {
        /**
         * The nested types extend BaseException directly, not CommandException, so a catch of
         * CommandException does not catch them.
         */
        public UnknownCommandException(String commandName) {
            super("未知命令: " + commandName, "E0002", CATEGORY);
        }
    }

    /**
     * 无效参数异常
     */
    public static class InvalidArgumentException extends BaseException {
        public InvalidArgumentException(String command, String argument) {
            super("命令 " + command + " 参数无效: " + argument, "E0003", CATEGORY);
        }
    }

    /**
     * 缺少必需参数异常
     */
    public static class MissingArgumentException extends BaseException {
        public MissingArgumentException(String command, String argument) {
            super("命令 " + command + " 缺少必需参数: " + argument, "E0004", CATEGORY);
        }
    }

    /**
     * 命令执行失败异常
     */
    public static class CommandExecutionException extends BaseException {
        public CommandExecutionException(String command, String reason) {
            super("命令执行失败 [" + command + "]: " + reason, "E0005", CATEGORY);
        }

        /**
         * Unlike the reason overload, the message here holds only the command name, and the detail
         * is carried by the cause.
         */
        public CommandExecutionException(String command, Throwable cause) {
            super("命令执行失败 [" + command + "]", "E0005", CATEGORY, cause);
        }
    }
}
