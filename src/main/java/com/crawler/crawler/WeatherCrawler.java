/*
 * Returns a fixed list of forecasts for ten cities under the WEATHER strategy type. Each forecast
 * carries the current date, so the data always appears to be for today. No network or file is
 * read, and doCrawl builds a new list on every call.
 */
package com.crawler.crawler;

import com.crawler.model.WeatherData;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 天气预报爬虫
 * 获取各城市天气预报信息
 */
public class WeatherCrawler extends AbstractCrawler<WeatherData> {

    public WeatherCrawler() {
        super("天气预报");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.WEATHER;
    }

    @Override
    protected List<WeatherData> doCrawl() {
        List<WeatherData> weatherList = new ArrayList<>();
        // The pattern gives a four-digit year, then a zero-padded two-digit month and day joined
        // by hyphens, which is the date string every WeatherData here receives.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The date is read once, so all ten entries from one call share the same date even if the
        // call runs past midnight. LocalDate.now uses the system default time zone.
        LocalDate today = LocalDate.now();

        // 模拟数据
        weatherList.add(new WeatherData("北京", today.format(formatter), "晴", "-5°C ~ 8°C", "北风", "3-4级", "35%"));
        // Temperature, wind force and humidity are display strings with their units (°C, 级, %)
        // already included, so no numeric value is parsed here.
        weatherList.add(new WeatherData("上海", today.format(formatter), "多云", "8°C ~ 15°C", "东风", "2-3级", "65%"));
        weatherList.add(new WeatherData("广州", today.format(formatter), "小雨", "18°C ~ 23°C", "南风", "4-5级", "85%"));
        weatherList.add(new WeatherData("深圳", today.format(formatter), "阴", "20°C ~ 25°C", "东南风", "3-4级", "80%"));
        weatherList.add(new WeatherData("杭州", today.format(formatter), "晴转多云", "10°C ~ 18°C", "西北风", "2-3级", "55%"));
        weatherList.add(new WeatherData("南京", today.format(formatter), "多云转晴", "7°C ~ 14°C", "东北风", "3-4级", "50%"));
        weatherList.add(new WeatherData("武汉", today.format(formatter), "小雨", "5°C ~ 12°C", "北风", "4-5级", "75%"));
        weatherList.add(new WeatherData("成都", today.format(formatter), "阴转小雨", "6°C ~ 13°C", "南风", "2-3级", "82%"));
        weatherList.add(new WeatherData("重庆", today.format(formatter), "小雨", "10°C ~ 16°C", "西南风", "3-4级", "88%"));
        weatherList.add(new WeatherData("西安", today.format(formatter), "晴", "-2°C ~ 10°C", "西风", "2-3级", "40%"));

        return weatherList;
    }
}
