/*
 * Formats console output: plain and status lines, headers, separators and text tables. While
 * useColor is on, status and heading lines are wrapped in ANSI escape sequences followed by a
 * reset. It starts on and stays on until setUseColor(false) is called. Errors go to standard
 * error; everything else goes to standard output.
 */
package com.crawler.cli.command;

/**
 * 命令输出辅助类
 * 提供统一的输出格式
 */
public class CommandOutput {

    /**
     * Read by every styled method; when false, only the prefix symbols and the text are printed.
     */
    private boolean useColor = true;

    /**
     * 打印信息
     */
    public void print(String message) {
        System.out.print(message);
    }

    /**
     * 打印换行
     */
    public void println() {
        System.out.println();
    }

    /**
     * 打印一行信息
     */
    public void println(String message) {
        System.out.println(message);
    }

    /**
     * 打印成功信息（绿色）
     */
    public void printSuccess(String message) {
        // The reset code after the message keeps the color from carrying into later output.
        System.out.println((useColor ? "\u001B[32m" : "") + "\u2713 " + message + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印错误信息（红色）
     */
    public void printError(String message) {
        System.err.println((useColor ? "\u001B[31m" : "") + "\u2717 " + message + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印信息标识（青色）
     */
    public void printInfo(String message) {
        System.out.println((useColor ? "\u001B[36m" : "") + "\u2139 " + message + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印警告信息（黄色）
     */
    public void printWarning(String message) {
        System.out.println((useColor ? "\u001B[33m" : "") + "\u26A0 " + message + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印标题（带装饰）
     */
    public void printHeader(String message) {
        println();
        System.out.println((useColor ? "\u001B[1m\u001B[36m" : "") + "\u2550\u2550\u2550 " + message + " \u2550\u2550\u2550" + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印子标题
     */
    public void printSubHeader(String message) {
        System.out.println((useColor ? "\u001B[1m" : "") + "-- " + message + " --" + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印分隔线
     */
    public void printSeparator() {
        // Always 60 characters wide, whatever the table's width.
        System.out.println((useColor ? "\u001B[2m" : "") + "\u2500".repeat(60) + (useColor ? "\u001B[0m" : ""));
    }

    /**
     * 打印表格
     *
     * @param headers 表头
     * @param rows 数据行
     */
    public void printTable(String[] headers, String[][] rows) {
        if (headers == null || headers.length == 0) {
            return;
        }

        // 计算列宽
        int[] colWidths = new int[headers.length];
        // Each column is as wide as its longest header or cell, counted in chars; null cells count
        // as zero, and cells beyond the header count are ignored.
        for (int i = 0; i < headers.length; i++) {
            colWidths[i] = headers[i].length();
        }
        for (String[] row : rows) {
            if (row != null) {
                for (int i = 0; i < Math.min(row.length, colWidths.length); i++) {
                    colWidths[i] = Math.max(colWidths[i], row[i] != null ? row[i].length() : 0);
                }
            }
        }

        // 打印表头
        printSeparator();
        StringBuilder headerLine = new StringBuilder("\u2502");
        for (int i = 0; i < headers.length; i++) {
            // For example, headers [ID, Name] with one row [1, Alice] give widths 2 and 5, so the
            // header line reads │ ID │ Name  │ with Name padded to five.
            headerLine.append(String.format(" %-" + colWidths[i] + "s \u2502", headers[i]));
        }
        System.out.println((useColor ? "\u001B[1m\u001B[36m" : "") + headerLine + (useColor ? "\u001B[0m" : ""));
        printSeparator();

        // 打印数据行
        for (String[] row : rows) {
            if (row != null) {
                StringBuilder rowLine = new StringBuilder("\u2502");
                for (int i = 0; i < colWidths.length; i++) {
                    // Short rows are padded with empty cells so every line has the header's column
                    // count; null rows are skipped in both passes.
                    String cell = i < row.length && row[i] != null ? row[i] : "";
                    rowLine.append(String.format(" %-" + colWidths[i] + "s \u2502", cell));
                }
                System.out.println(rowLine);
            }
        }
        printSeparator();
    }

    public void newLine() {
        System.out.println();
    }

    public void setUseColor(boolean useColor) {
        this.useColor = useColor;
    }
}
