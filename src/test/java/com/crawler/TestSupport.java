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
import java.util.concurrent.TimeUnit;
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
     * 以子进程在给定目录启动主类，输入给定文本，返回退出码和输出
     */
    public static Result runJava(Class<?> mainClass, Path dir, String input) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), mainClass.getName()));
        Path log = dir.resolve("console.log");
        Process process = new ProcessBuilder(command).directory(dir.toFile())
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // 程序不结束时强制终止，测试以退出码 -1 失败
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
            return new Result(-1, "程序未在30秒内结束");
        }
        return new Result(process.exitValue(), Files.readString(log));
    }

    /**
     * 子进程的退出码和输出
     */
    public record Result(int exitCode, String output) {
    }
}
