/*
 * Holds the console's commands and turns a typed line into a call on one of them. The constructor
 * registers four built-in commands, each under its lower-cased name and under each lower-cased
 * alias. It then freezes the registration order into an array used for listing and grouping by
 * category. execute splits the input on whitespace and resolves the first token by name before
 * alias. It validates the remaining tokens and runs the command with a fresh CommandContext
 * holding them, reporting every outcome as a CommandResult instead of throwing.
 */
package com.crawler.cli;

import com.crawler.cli.command.Command;
import com.crawler.cli.command.CommandCategory;
import com.crawler.cli.command.CommandContext;
import com.crawler.cli.command.crawler.CrawlCommand;
import com.crawler.cli.command.crawler.ListCommand;
import com.crawler.cli.command.system.ExitCommand;
import com.crawler.cli.command.system.HelpCommand;
import com.crawler.exception.CommandException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 命令注册中心
 * 负责管理所有命令的注册和查找
 */
public class CommandRegistry {

    /** 命令映射：命令名称 -> Command */
    private final Map<String, Command> commandMap;
    /** 别名映射：别名 -> Command */
    private final Map<String, Command> aliasMap;
    /** 所有命令列表（按注册顺序） */
    private final Command[] commands;

    public CommandRegistry() {
        // LinkedHashMap keeps insertion order, which becomes the order of getCommands and
        // getCommandNames.
        this.commandMap = new LinkedHashMap<>();
        this.aliasMap = new HashMap<>();
        initCommands();
        // The snapshot is taken after initCommands, so commands passed to register later can be
        // looked up but are absent from getCommands and getCommandsByCategory.
        this.commands = commandMap.values().toArray(new Command[0]);
    }

    /**
     * 初始化所有命令
     */
    private void initCommands() {
        // The order of these calls fixes the listing order, both overall and within each category.
        register(new HelpCommand(this));
        register(new ListCommand());
        register(new CrawlCommand());
        register(new ExitCommand());
    }

    /**
     * 注册命令
     *
     * @param command 命令实例
     */
    public void register(Command command) {
        // 注册命令名称
        commandMap.put(command.getName().toLowerCase(), command);
        // 注册别名
        for (String alias : command.getAliases()) {
            // A repeated name or alias replaces the earlier entry; names and aliases live in
            // separate maps, so one string can be both.
            aliasMap.put(alias.toLowerCase(), command);
        }
    }

    /**
     * 获取命令
     *
     * @param name 命令名称或别名
     * @return 命令实例，未找到返回null
     */
    public Command getCommand(String name) {
        String lowerName = name.toLowerCase();
        // Lookup ignores case, and a main name wins over the same string registered as another
        // command's alias.
        Command command = commandMap.get(lowerName);
        if (command != null) {
            return command;
        }
        return aliasMap.get(lowerName);
    }

    /**
     * 检查命令是否存在
     *
     * @param name 命令名称或别名
     * @return 存在返回true
     */
    public boolean exists(String name) {
        return getCommand(name) != null;
    }

    /**
     * 获取所有命令名称
     *
     * @return 命令名称数组
     */
    public String[] getCommandNames() {
        // Only the lower-cased main names, in registration order; aliases are not included.
        return commandMap.keySet().toArray(new String[0]);
    }

    /**
     * 获取所有命令
     *
     * @return 命令数组
     */
    public Command[] getCommands() {
        return commands;
    }

    /**
     * 按分类获取命令
     *
     * @return 按分类组织的命令映射
     */
    public Map<CommandCategory, Command[]> getCommandsByCategory() {
        Map<CommandCategory, List<Command>> categoryMap = new EnumMap<>(CommandCategory.class);
        // Every category is given an entry up front, so the result holds an empty array for
        // categories with no commands; EnumMap iterates in enum declaration order.
        for (CommandCategory category : CommandCategory.values()) {
            categoryMap.put(category, new ArrayList<>());
        }

        for (Command command : commands) {
            CommandCategory category = command.getCategory();
            categoryMap.get(category).add(command);
        }

        // 转换为数组
        Map<CommandCategory, Command[]> result = new EnumMap<>(CommandCategory.class);
        for (Map.Entry<CommandCategory, List<Command>> entry : categoryMap.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toArray(new Command[0]));
        }
        return result;
    }

    /**
     * 执行命令
     *
     * @param input 用户输入的命令行
     * @return 命令执行结果
     */
    public CommandResult execute(String input) {
        if (input == null || input.isEmpty()) {
            return CommandResult.failure("输入不能为空");
        }

        // 解析命令和参数
        String[] parts = input.trim().split("\\s+");
        // Trimming before the split drops edge spaces, e.g. "  crawl a  b " gives command crawl
        // and args [a, b]; whitespace-only input passes the empty check but yields one empty token
        // and ends as an unknown command.
        String commandName = parts[0].toLowerCase();

        // 查找命令
        Command command = getCommand(commandName);
        if (command == null) {
            return CommandResult.failure("未知命令: " + commandName + "\n输入 help 查看可用命令");
        }

        // 解析参数
        String[] args = new String[parts.length - 1];
        // args is a zero-length array, not null, when only the command name is typed.
        if (parts.length > 1) {
            System.arraycopy(parts, 1, args, 0, parts.length - 1);
        }

        // 验证参数
        try {
            // validate runs inside the try, so its exceptions also become failures; a false result
            // reports the command's usage text.
            if (!command.validate(args)) {
                return CommandResult.failure("命令参数验证失败: " + command.getUsage());
            }

            // 执行命令
            CommandContext context = new CommandContext();
            // Each run gets a new context, so nothing carries over between calls through it.
            context.setRawArgs(args);
            command.execute(context);

            return CommandResult.success();
        } catch (CommandException e) {
            // CommandException is caught first so its full message is shown; any other exception
            // falls to the generic message below.
            return CommandResult.failure(e.getFullMessage());
        } catch (Exception e) {
            return CommandResult.failure("命令执行出错: " + e.getMessage());
        }
    }

    /**
     * 命令执行结果
     */
    public static class CommandResult {
        private final boolean success;
        private final String message;

        private CommandResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public static CommandResult success() {
            // A successful result carries a null message.
            return new CommandResult(true, null);
        }

        public static CommandResult failure(String message) {
            return new CommandResult(false, message);
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
