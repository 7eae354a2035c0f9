/*
 * Implements the help console command on top of the CommandRegistry passed to the constructor.
 * With no argument, execute prints the registered commands grouped by category, each followed by
 * its aliases, then the supported platforms and fixed usage examples. With an argument, it looks
 * that name up in the registry and prints its description, usage, category and any aliases, or
 * throws if the lookup returns null.
 */
package com.crawler.cli.command.system;

import com.crawler.cli.CommandRegistry;
import com.crawler.cli.command.Command;
import com.crawler.cli.command.CommandCategory;
import com.crawler.cli.command.CommandContext;
import com.crawler.cli.command.CommandOutput;
import com.crawler.exception.CommandException;
import com.crawler.factory.CrawlerFactory;

import java.util.Map;

/**
 * 帮助命令
 * 
 * <p>显示帮助信息，列出所有可用命令</p>
 */
public class HelpCommand implements Command {
    
    private final CommandOutput output = new CommandOutput();
    /**
     * Queried on each execute call rather than at construction, so help shows what the registry
     * returns at that moment.
     */
    private final CommandRegistry registry;
    
    public HelpCommand(CommandRegistry registry) {
        this.registry = registry;
    }
    
    @Override
    public String getName() {
        return "help";
    }
    
    @Override
    public String getDescription() {
        return "显示帮助信息";
    }
    
    @Override
    public String getUsage() {
        return "help [命令名]";
    }
    
    @Override
    public CommandCategory getCategory() {
        return CommandCategory.SYSTEM;
    }
    
    @Override
    public String[] getAliases() {
        return new String[]{"h", "帮助", "?"};
    }
    
    @Override
    public boolean validate(String[] args) {
        return true;
    }
    
    @Override
    public void execute(CommandContext context) throws CommandException {
        String[] args = context.getRawArgs();
        
        if (args.length > 0) {
            // 显示特定命令帮助
            showCommandHelp(args[0]);
        } else {
            // 显示通用帮助
            showGeneralHelp();
        }
    }
    
    /**
     * 显示通用帮助
     */
    private void showGeneralHelp() {
        output.printHeader("帮助信息");
        output.println("欢迎使用多平台爬虫系统！");
        output.newLine();
        
        // 按类别显示命令
        Map<CommandCategory, Command[]> commandsByCategory = registry.getCommandsByCategory();
        
        // Looping over CommandCategory.values() prints categories in enum declaration order, and a
        // category with no map entry or an empty array is skipped.
        for (CommandCategory category : CommandCategory.values()) {
            Command[] commands = commandsByCategory.get(category);
            if (commands != null && commands.length > 0) {
                output.printSubHeader(category.getDescription());
                
                for (Command cmd : commands) {
                    // Names are padded to a 15-character column so descriptions line up; each
                    // alias gets its own line in the same column.
                    output.println(String.format("  %-15s %s", cmd.getName(), cmd.getDescription()));
                    // 显示别名
                    for (String alias : cmd.getAliases()) {
                        output.println(String.format("  %-15s (别名)", alias));
                    }
                }
                output.newLine();
            }
        }
        
        output.printSeparator();
        output.printInfo("支持的爬虫平台: " + String.join(", ", CrawlerFactory.getSupportedPlatforms()));
        output.newLine();
        output.printInfo("使用示例:");
        // These examples are fixed text and are not checked against the platforms CrawlerFactory
        // reports.
        output.println("  crawl bilibili          # 爬取B站热门视频");
        output.println("  crawl weather            # 爬取天气预报");
        output.println("  crawl all                # 爬取所有平台");
        output.println("  crawl govnews --count=5  # 爬取5条政务新闻");
    }
    
    /**
     * 显示特定命令帮助
     */
    private void showCommandHelp(String commandName) throws CommandException {
        Command command = registry.getCommand(commandName);
        // An unknown name is not reported here but thrown as UnknownCommandException for the
        // caller to handle.
        if (command == null) {
            throw new CommandException.UnknownCommandException(commandName);
        }
        
        output.printHeader("命令: " + command.getName());
        output.println("描述: " + command.getDescription());
        output.println("用法: " + command.getUsage());
        output.println("类别: " + command.getCategory().getDescription());
        
        // The alias line is left out when getAliases returns an empty array.
        if (command.getAliases().length > 0) {
            output.println("别名: " + String.join(", ", command.getAliases()));
        }
    }
}
