/*
 * Library strategy that returns up to ten fixed book records, rebuilt on each doCrawl call. Each
 * record carries title, author, publisher, ISBN, year, shelf location, loan status and call
 * number, and is tagged with the library key.
 */
package com.crawler.strategy.crawler;

import com.crawler.model.LibraryBookData;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书馆图书爬取策略
 */
public class LibraryBookCrawlStrategy extends AbstractCrawlStrategy<LibraryBookData> {

    public LibraryBookCrawlStrategy() {
        super("library");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.BOOK;
    }

    @Override
    protected List<LibraryBookData> doCrawl(int count) {
        // Loan status is one of two strings, 可借阅 or 已借出; the third and seventh records are the
        // ones marked 已借出.
        List<LibraryBookData> bookList = new ArrayList<>();

        addBook(bookList, "Java编程思想（第4版）", "Bruce Eckel", "机械工业出版社",
                "978-7-111-21382-6", "2007", "A区-3排-15架", "可借阅", "TP312/EC4");
        addBook(bookList, "深入理解计算机系统", "Randal E. Bryant", "机械工业出版社",
                "978-7-111-54493-7", "2016", "A区-2排-8架", "可借阅", "TP301/B83");
        addBook(bookList, "算法导论（第3版）", "Thomas H. Cormen", "机械工业出版社",
                "978-7-111-40701-0", "2012", "A区-4排-22架", "已借出", "TP301/C62");
        addBook(bookList, "设计模式：可复用面向对象软件的基础", "Erich Gamma", "机械工业出版社",
                "978-7-111-07554-7", "2000", "A区-1排-10架", "可借阅", "TP311.5/G16");
        addBook(bookList, "代码大全（第2版）", "Steve McConnell", "电子工业出版社",
                "978-7-121-02298-5", "2006", "B区-5排-18架", "可借阅", "TP311.5/M13");
        addBook(bookList, "人月神话", "Frederick P. Brooks", "清华大学出版社",
                "978-7-302-22587-5", "2010", "B区-3排-5架", "可借阅", "TP311.5/B88");
        addBook(bookList, "重构：改善既有代码的设计", "Martin Fowler", "人民邮电出版社",
                "978-7-115-12057-5", "2010", "B区-2排-12架", "已借出", "TP311.5/F68");
        addBook(bookList, "Head First设计模式", "Eric Freeman", "中国电力出版社",
                "978-7-5083-5393-7", "2007", "C区-1排-20架", "可借阅", "TP311.5/F84");
        addBook(bookList, "Effective Java（第3版）", "Joshua Bloch", "机械工业出版社",
                "978-7-115-61275-6", "2020", "C区-4排-8架", "可借阅", "TP312/B57");
        addBook(bookList, "Clean Code", "Robert C. Martin", "人民邮电出版社",
                "978-7-115-23385-8", "2010", "C区-5排-15架", "可借阅", "TP311.5/M27");

        // Truncates the same way as the news strategy: count 5 returns the first five records in
        // list order, and values above ten return all ten. A negative count throws
        // IndexOutOfBoundsException, which crawl wraps.
        return bookList.subList(0, Math.min(count, bookList.size()));
    }

    /**
     * The eight String parameters are passed by position, so swapping two of them still compiles.
     * No id is supplied, unlike the news records.
     */
    private void addBook(List<LibraryBookData> list, String title, String author, String publisher,
            String isbn, String publishYear, String location, String status, String callNumber) {
        LibraryBookData book = new LibraryBookData(title, author, publisher, isbn, publishYear,
                location, status, callNumber);
        // Set after construction so that getPlatform reports the same key the factories register.
        book.setPlatform("library");
        list.add(book);
    }
}
