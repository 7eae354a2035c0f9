/*
 * Prints the exit message and ends the JVM with status 0 through System.exit, so control never
 * returns to the caller's input loop; any arguments are ignored.
 */
package com.crawler.command;

import com.crawler.view.ConsoleView;

/**
 * 退出命令
 * 退出程序
 */
public class ExitCommand implements Command {
    
    private final ConsoleView view = ConsoleView.getInstance();
    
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
    public void execute(String[] args) {
        view.printExit();
        System.exit(0);
    }
}
