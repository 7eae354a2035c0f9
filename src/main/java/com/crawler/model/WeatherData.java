package com.crawler.model;

/**
 * 天气预报数据实体类
 * 
 * 封装城市天气预报信息
 */
public class WeatherData extends BaseMediaData {

    private String city;

    private String date;

    private String weather;

    private String temperature;

    private String windDirection;

    private String windLevel;

    private String humidity;

    public WeatherData(String city, String date, String weather, String temperature, String windDirection,
            String windLevel, String humidity) {
        super();
        this.city = city;
        this.date = date;
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windLevel = windLevel;
        this.humidity = humidity;
        this.title = city + " " + weather + " " + temperature;
        this.author = city;
    }

    @Override
    public String getUniqueKey() {
        return city + ":" + date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    @Override
    public String toString() {
        return String.format("【天气预报】%s\n\t日期: %s\n\t天气: %s\n\t温度: %s\n\t风向: %s %s\n\t湿度: %s",
                city, date, weather, temperature, windDirection, windLevel, humidity);
    }
}
