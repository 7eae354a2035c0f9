package com.crawler.view;

import com.crawler.cli.command.CommandOutput;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 控制台视图
 * 负责控制台的输入和输出（单例）
 */
public class ConsoleView extends CommandOutput {

    private static final ConsoleView INSTANCE = new ConsoleView();

    private final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

    private ConsoleView() {
    }

    public static ConsoleView getInstance() {
        return INSTANCE;
    }

    /**
     * 打印欢迎横幅
     */
    public void printBanner() {
        printHeader("多平台爬虫系统");
        println("热门视频、政务新闻、天气预报、图书馆书目，一站获取");
        printInfo("输入 help 查看可用命令，输入 exit 退出");
        println();
    }

    /**
     * 打印命令提示符
     */
    public void printPrompt() {
        print("crawler> ");
        System.out.flush();
    }

    /**
     * 读取一行输入，输入结束时返回null
     */
    public String readLine() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 打印退出信息
     */
    public void printExit() {
        println();
        printSuccess("感谢使用爬虫系统，再见！");
    }
}
