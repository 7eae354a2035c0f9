/*
 * Implements the exit console command, listed with the aliases quit, q and 退出, which prints a
 * farewell and ends the process.
 */
package com.crawler.cli.command.system;

import com.crawler.cli.command.Command;
import com.crawler.cli.command.CommandCategory;
import com.crawler.cli.command.CommandContext;
import com.crawler.cli.command.CommandOutput;
import com.crawler.exception.CommandException;

/**
 * 退出命令
 * 
 * <p>退出爬虫系统</p>
 */
public class ExitCommand implements Command {
    
    private final CommandOutput output = new CommandOutput();
    
    @Override
    public String getName() {
        return "exit";
    }
    
    @Override
    public String getDescription() {
        return "退出程序";
    }
    
    @Override
    public String getUsage() {
        return "exit";
    }
    
    @Override
    public CommandCategory getCategory() {
        return CommandCategory.SYSTEM;
    }
    
    @Override
    public String[] getAliases() {
        return new String[]{"quit", "q", "退出"};
    }
    
    @Override
    public boolean validate(String[] args) {
        return true;
    }
    
    @Override
    public void execute(CommandContext context) throws CommandException {
        output.println();
        output.printSuccess("感谢使用爬虫系统，再见！");
        output.println();
        // System.exit(0) terminates the whole JVM with status 0, so execute never returns and
        // nothing after this command runs in the caller.
        System.exit(0);
    }
}
