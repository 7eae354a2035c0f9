/*
 * Storage errors in the STORAGE category. The base type uses S0001. The nested types cover write
 * failures, read failures and unsupported formats, use codes S0002 to S0004, and add the file name
 * or format to a fixed message.
 */
package com.crawler.exception;

/**
 * 存储异常
 */
public class StorageException extends BaseException {
    public static final String CATEGORY = "STORAGE";

    public StorageException(String message) {
        super(message, "S0001", CATEGORY);
    }

    public StorageException(String message, Throwable cause) {
        super(message, "S0001", CATEGORY, cause);
    }

    /**
     * 存储写入失败异常
     */
    public static class StorageWriteException extends BaseException {
        public StorageWriteException(String fileName) {
            super("写入文件失败: " + fileName, "S0002", CATEGORY);
        }

        /**
         * Only the write failure offers a constructor that keeps a cause. The read and format
         * errors carry only the name.
         */
        public StorageWriteException(String fileName, Throwable cause) {
            super("写入文件失败: " + fileName, "S0002", CATEGORY, cause);
        }
    }

    /**
     * 存储读取失败异常
     */
    public static class StorageReadException extends BaseException {
        public StorageReadException(String fileName) {
            super("读取文件失败: " + fileName, "S0003", CATEGORY);
        }
    }

    /**
     * 存储格式不支持异常
     */
    public static class StorageFormatException extends BaseException {
        public StorageFormatException(String format) {
            super("不支持的存储格式: " + format, "S0004", CATEGORY);
        }
    }
}
