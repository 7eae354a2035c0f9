/*
 * Produces a fixed list of weather records for ten cities rather than fetching anything, all
 * stamped with the current date. doCrawl builds the whole list through addWeather, which tags each
 * record with the platform name, and then trims the list to the requested count. getType and the
 * name passed to the superclass constructor both identify this as the weather module.
 */
package com.crawler.strategy.crawler;

import com.crawler.model.WeatherData;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 天气模块爬虫策略
 * 模拟爬取城市天气数据
 */
public class WeatherCrawlStrategy extends AbstractCrawlStrategy<WeatherData> {

    public WeatherCrawlStrategy() {
        super("weather");
    }

    @Override
    public StrategyType getType() {
        return StrategyType.WEATHER;
    }

    @Override
    protected List<WeatherData> doCrawl(int count) {
        List<WeatherData> weatherList = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The date is read once per call, so all ten records share one day even if the call spans
        // midnight.
        LocalDate today = LocalDate.now();

        // 模拟天气数据
        addWeather(weatherList, "北京", today.format(formatter), "晴", "-5°C ~ 8°C", "北风", "3-4级", "35%");
        addWeather(weatherList, "上海", today.format(formatter), "多云", "8°C ~ 15°C", "东风", "2-3级", "65%");
        addWeather(weatherList, "广州", today.format(formatter), "小雨", "18°C ~ 23°C", "南风", "4-5级", "85%");
        addWeather(weatherList, "深圳", today.format(formatter), "阴", "20°C ~ 25°C", "东南风", "3-4级", "80%");
        addWeather(weatherList, "杭州", today.format(formatter), "晴转多云", "10°C ~ 18°C", "西北风", "2-3级", "55%");
        addWeather(weatherList, "南京", today.format(formatter), "多云转晴", "7°C ~ 14°C", "东北风", "3-4级", "50%");
        addWeather(weatherList, "武汉", today.format(formatter), "小雨", "5°C ~ 12°C", "北风", "4-5级", "75%");
        addWeather(weatherList, "成都", today.format(formatter), "阴转小雨", "6°C ~ 13°C", "南风", "2-3级", "82%");
        addWeather(weatherList, "重庆", today.format(formatter), "小雨", "10°C ~ 16°C", "西南风", "3-4级", "88%");
        addWeather(weatherList, "西安", today.format(formatter), "晴", "-2°C ~ 10°C", "西风", "2-3级", "40%");

        // Returns a view of the first count records. A count of 3 gives the first three cities,
        // and 20 is capped at all 10. A negative count makes subList throw
        // IndexOutOfBoundsException.
        return weatherList.subList(0, Math.min(count, weatherList.size()));
    }

    private void addWeather(List<WeatherData> list, String city, String date, String weather,
                            String temperature, String windDirection, String windLevel, String humidity) {
        WeatherData w = new WeatherData(city, date, weather, temperature, windDirection, windLevel, humidity);
        // The platform is set here rather than through the constructor, so every record built by
        // this helper carries "weather".
        w.setPlatform("weather");
        list.add(w);
    }
}
