/*
 * Runs three crawlers one after another in a single batch with no user input: government news,
 * weather, then library books. Each crawler's startCrawl result is written to its own timestamped
 * text file under the output directory and then echoed to the console as a short numbered list. A
 * summary of the three list sizes follows. An exception from directory creation or a crawler stops
 * the remaining tasks and the summary, while a failed file write only logs an error and the run
 * goes on.
 */
package com.crawler;

import com.crawler.crawler.GovNewsCrawler;
import com.crawler.crawler.LibraryBookCrawler;
import com.crawler.crawler.WeatherCrawler;
import com.crawler.model.GovNewsData;
import com.crawler.model.LibraryBookData;
import com.crawler.model.WeatherData;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * 多爬虫任务执行类 - 一次性执行所有爬虫任务
 * 包括：政务新闻资讯、天气预报、图书馆书目
 */
public class MultiCrawlerMain {

    /**
     * Resolved against the working directory and created in main before any file is written.
     */
    private static final String OUTPUT_DIR = "output";
    /**
     * Used in file names: digits and an underscore only, at one-second resolution.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
    private static final DateTimeFormatter DISPLAY_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void main(String[] args) {
        System.out.println("========================================");
        System.out.println("         多爬虫任务执行器");
        System.out.println("========================================");
        System.out.println("开始执行爬虫任务...");
        System.out.println("当前时间: " + LocalDateTime.now().format(DISPLAY_FORMATTER));
        System.out.println("========================================\n");

        try {
            // 创建输出目录
            Path outputPath = Paths.get(OUTPUT_DIR);
            // createDirectories also builds missing parents and does not fail on an existing
            // directory, so this check only skips a needless call.
            if (!Files.exists(outputPath)) {
                Files.createDirectories(outputPath);
            }

            // 任务1：爬取政务新闻资讯
            System.out.println("【任务1/3】爬取政务新闻资讯...");
            GovNewsCrawler govNewsCrawler = new GovNewsCrawler();
            List<GovNewsData> newsList = govNewsCrawler.startCrawl();
            saveData(newsList, "gov_news");
            printNewsData(newsList);
            System.out.println();

            // 任务2：爬取天气预报
            System.out.println("【任务2/3】爬取天气预报...");
            WeatherCrawler weatherCrawler = new WeatherCrawler();
            List<WeatherData> weatherList = weatherCrawler.startCrawl();
            saveData(weatherList, "weather");
            printWeatherData(weatherList);
            System.out.println();

            // 任务3：爬取图书馆书目
            System.out.println("【任务3/3】爬取图书馆书目资讯...");
            LibraryBookCrawler libraryCrawler = new LibraryBookCrawler();
            List<LibraryBookData> bookList = libraryCrawler.startCrawl();
            saveData(bookList, "library_books");
            printBookData(bookList);
            System.out.println();

            // 汇总统计
            System.out.println("========================================");
            System.out.println("         所有爬虫任务执行完成");
            System.out.println("========================================");
            System.out.println("政务新闻: " + newsList.size() + " 条");
            System.out.println("天气预报: " + weatherList.size() + " 条");
            System.out.println("图书馆书目: " + bookList.size() + " 条");
            System.out.println("========================================");

        } catch (Exception e) {
            // Any failure from directory creation, a crawler or printing ends up here, so later
            // tasks and the summary are skipped.
            System.err.println("爬虫任务执行失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 保存数据到文件
     */
    private static <T> void saveData(List<T> data, String prefix) {
        // The name is the prefix plus a timestamp, e.g. "weather" gives
        // weather_yyyyMMdd_HHmmss.txt; the header time below comes from a second now() call and
        // may fall in a later second.
        String fileName = prefix + "_" + LocalDateTime.now().format(DATE_FORMATTER) + ".txt";
        // try-with-resources flushes and closes the writer even when a write fails; FileWriter
        // creates the file or truncates an existing one.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(Paths.get(OUTPUT_DIR, fileName).toFile()))) {
            writer.write("爬取时间: " + LocalDateTime.now().format(DISPLAY_FORMATTER) + "\n");
            writer.write("数据条数: " + data.size() + "\n");
            writer.write("================================\n\n");

            // Each item is written with its own toString and followed by a blank line; an empty
            // list yields a file holding only the header lines.
            for (T item : data) {
                writer.write(item.toString());
                writer.newLine();
                writer.newLine();
            }

            System.out.println("数据已保存到文件: " + fileName);
        } catch (IOException e) {
            // The IOException is handled here and not rethrown, so a failed save is only logged
            // and main goes on to print and start the next task.
            System.err.println("保存文件失败: " + e.getMessage());
        }
    }

    /**
     * 打印新闻数据
     */
    private static void printNewsData(List<GovNewsData> data) {
        System.out.println("\n-------- 政务新闻资讯 --------");
        // Display numbering starts at 1; each news item takes two lines, the title and then the
        // source and publish time.
        for (int i = 0; i < data.size(); i++) {
            System.out.println((i + 1) + ". " + data.get(i).getTitle());
            System.out.println("   来源: " + data.get(i).getSource() + " | 时间: " + data.get(i).getPublishTime());
        }
    }

    /**
     * 打印天气数据
     */
    private static void printWeatherData(List<WeatherData> data) {
        System.out.println("\n-------- 天气预报 --------");
        for (int i = 0; i < data.size(); i++) {
            WeatherData w = data.get(i);
            System.out.println((i + 1) + ". " + w.getCity() + ": " + w.getWeather() + " " + w.getTemperature());
        }
    }

    /**
     * 打印图书数据
     */
    private static void printBookData(List<LibraryBookData> data) {
        System.out.println("\n-------- 图书馆书目资讯 --------");
        for (int i = 0; i < data.size(); i++) {
            LibraryBookData b = data.get(i);
            // Two lines per book: the title in Chinese title marks, then the author and the
            // status.
            System.out.println((i + 1) + ". 《" + b.getTitle() + "》");
            System.out.println("   作者: " + b.getAuthor() + " | 状态: " + b.getStatus());
        }
    }
}
