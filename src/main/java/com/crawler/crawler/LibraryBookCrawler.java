/*
 * Supplies a fixed, in-memory list of ten library book records under the BOOK strategy type, and
 * no external source is contacted. The display name passed to the AbstractCrawler constructor and
 * getType identify this crawler. doCrawl builds a new list on every call, so a caller that changes
 * the returned list does not affect later calls.
 */
package com.crawler.crawler;

import com.crawler.model.LibraryBookData;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书馆书目爬虫
 */
public class LibraryBookCrawler extends AbstractCrawler<LibraryBookData> {

    public LibraryBookCrawler() {
        super("图书馆书目");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.BOOK;
    }

    @Override
    protected List<LibraryBookData> doCrawl() {
        List<LibraryBookData> bookList = new ArrayList<>();

        // 模拟数据
        bookList.add(new LibraryBookData("Java编程思想（第4版）", "Bruce Eckel", "机械工业出版社", "978-7-111-21382-6", "2007", "A区-3排-15架", "可借阅", "TP312/EC4"));
        // Every argument is a positional string, so the order must match the LibraryBookData
        // constructor's parameters. ISBN and year are plain text and are not parsed or checked
        // here.
        bookList.add(new LibraryBookData("深入理解计算机系统", "Randal E. Bryant", "机械工业出版社", "978-7-111-54493-7", "2016", "A区-2排-8架", "可借阅", "TP301/B83"));
        // This is one of two records marked 已借出. The other eight use 可借阅, so any filter on
        // availability should expect exactly these two values.
        bookList.add(new LibraryBookData("算法导论（第3版）", "Thomas H. Cormen", "机械工业出版社", "978-7-111-40701-0", "2012", "A区-4排-22架", "已借出", "TP301/C62"));
        bookList.add(new LibraryBookData("设计模式：可复用面向对象软件的基础", "Erich Gamma", "机械工业出版社", "978-7-111-07554-7", "2000", "A区-1排-10架", "可借阅", "TP311.5/G16"));
        bookList.add(new LibraryBookData("代码大全（第2版）", "Steve McConnell", "电子工业出版社", "978-7-121-02298-5", "2006", "B区-5排-18架", "可借阅", "TP311.5/M13"));
        bookList.add(new LibraryBookData("人月神话", "Frederick P. Brooks", "清华大学出版社", "978-7-302-22587-5", "2010", "B区-3排-5架", "可借阅", "TP311.5/B88"));
        bookList.add(new LibraryBookData("重构：改善既有代码的设计", "Martin Fowler", "人民邮电出版社", "978-7-115-12057-5", "2010", "B区-2排-12架", "已借出", "TP311.5/F68"));
        bookList.add(new LibraryBookData("Head First设计模式", "Eric Freeman", "中国电力出版社", "978-7-5083-5393-7", "2007", "C区-1排-20架", "可借阅", "TP311.5/F84"));
        bookList.add(new LibraryBookData("Effective Java（第3版）", "Joshua Bloch", "机械工业出版社", "978-7-111-61275-6", "2020", "C区-4排-8架", "可借阅", "TP312/B57"));
        bookList.add(new LibraryBookData("Clean Code", "Robert C. Martin", "人民邮电出版社", "978-7-115-23385-8", "2010", "C区-5排-15架", "可借阅", "TP311.5/M27"));

        return bookList;
    }
}
