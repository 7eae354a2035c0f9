package com.crawler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * 测试辅助：清理输出目录、捕获控制台输出、以子进程启动程序
 */
public final class TestSupport {

    public static final Path OUTPUT = Paths.get("output");

    private TestSupport() {
    }

    /**
     * 删除工作目录下的 output/
     */
    public static void cleanOutput() throws IOException {
        if (Files.exists(OUTPUT)) {
            try (Stream<Path> files = Files.walk(OUTPUT)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * output/ 中以给定前缀开头的文件
     */
    public static List<Path> outputFiles(String prefix) throws IOException {
        if (!Files.exists(OUTPUT)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(OUTPUT)) {
            return files.filter(p -> p.getFileName().toString().startsWith(prefix)).toList();
        }
    }

    /**
     * 运行代码并返回其标准输出和错误输出
     */
    public static String capture(Runnable action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /**
     * 以子进程启动主类，输入给定文本，返回退出码和输出
     */
    public static Result runJava(Class<?> mainClass, Path dir, String input) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), mainClass.getName()));
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Result(process.waitFor(), output);
    }

    /**
     * 子进程的退出码和输出
     */
    public record Result(int exitCode, String output) {
    }
}
