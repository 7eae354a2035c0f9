package com.crawler.model;

/**
 * 图书馆书目数据实体类
 * 
 * 封装图书的馆藏信息
 */
public class LibraryBookData extends BaseMediaData {

    private String publisher;

    private String isbn;

    private String publishYear;

    private String location;

    private String status;

    private String callNumber;

    public LibraryBookData(String title, String author, String publisher, String isbn, String publishYear,
            String location, String status, String callNumber) {
        super();
        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.isbn = isbn;
        this.publishYear = publishYear;
        this.location = location;
        this.status = status;
        this.callNumber = callNumber;
    }

    @Override
    public String getUniqueKey() {
        return (isbn != null) ? isbn : title;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getPublishYear() {
        return publishYear;
    }

    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    @Override
    public String toString() {
        return String.format("【图书】%s\n\t作者: %s\n\t出版社: %s (%s)\n\tISBN: %s\n\t索书号: %s\n\t馆藏位置: %s\n\t状态: %s",
                title, author, publisher, publishYear, isbn, callNumber, location, status);
    }
}
