/*
 * Holds one set of readings from a monitored device, identified by product key and device serial,
 * with the collection time and the record creation time. Every measurement is a boxed Float,
 * Double or Integer, so a reading that was never supplied is null instead of 0. The getters and
 * setters pass values through unchanged, with no unit conversion or range check. Only valid is a
 * primitive.
 */
package com.alrezo.tornado.model.bean;

/**
 * Description: 在线监测的设备数据实体类
 */
public class YcDeviceData extends BaseModel2 {

    /**
     * Primitive int, so it reads 0 when never set and cannot be null, unlike the measurement
     * fields.
     */
    private int valid;

    private String createtime;            //  create time

    private String ycProductKey;        //  云平台产品密钥

    private String ycDeviceSn;            //  云平台设备标识码（SN码）

    /**
     * Kept as the string received; nothing here parses it, so its format is whatever was supplied.
     */
    private String collectTime;            //  采集时间

    /**
     * Boxed, so an absent reading is null. Assigning getTemperature() to a float unboxes it and
     * throws NullPointerException when it is null.
     */
    private Float temperature;            //  温度


    private Float humidity;                //  湿度


    private Float ldTemperature;        //  联动温度


    private Float ldHumidity;            //  联动湿度


    private Double lightLux;            //  光照强度（Lux）


    private Double rainfall;            //  降雨量（mm）


    private Float windSpeed;            //  风速（m/s）


    private Double pm10;                //  PM10


    private Double atmosphere;            //  大气压（Kpa）


    private Float asoilMoisture;        //  土壤墒情（%）


    /**
     * An Integer while pm10 is a Double, so the two particulate readings need different handling
     * when compared or formatted.
     */
    private Integer pm25;                //  PM25


    /**
     * The 0~360 range is not enforced: setWindDirection stores any Integer, such as 400 or null,
     * as given.
     */
    private Integer windDirection;        //  风向：0~360°


    private Float asoilTemperature;        //  土壤温度（℃）


    private Double co2Value;            //  二氧化碳


    private Float soilConductivity;        //  土壤电导率


    private Float soilSaltGrading;        //  土壤含盐量等级


    private Double soilPH;                //  土壤PH值


    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getYcProductKey() {
        return ycProductKey;
    }

    public void setYcProductKey(String ycProductKey) {
        this.ycProductKey = ycProductKey;
    }

    /**
     * Together with ycProductKey, it identifies which device the readings in this record came
     * from.
     */
    public String getYcDeviceSn() {
        return ycDeviceSn;
    }

    public void setYcDeviceSn(String ycDeviceSn) {
        this.ycDeviceSn = ycDeviceSn;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Float getHumidity() {
        return humidity;
    }

    /**
     * Like every measurement setter, accepts null to mark the reading as not reported.
     */
    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public Float getLdTemperature() {
        return ldTemperature;
    }

    public void setLdTemperature(Float ldTemperature) {
        this.ldTemperature = ldTemperature;
    }

    public Float getLdHumidity() {
        return ldHumidity;
    }

    public void setLdHumidity(Float ldHumidity) {
        this.ldHumidity = ldHumidity;
    }

    public Double getLightLux() {
        return lightLux;
    }

    public void setLightLux(Double lightLux) {
        this.lightLux = lightLux;
    }

    public Double getRainfall() {
        return rainfall;
    }

    public void setRainfall(Double rainfall) {
        this.rainfall = rainfall;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Double getPm10() {
        return pm10;
    }

    public void setPm10(Double pm10) {
        this.pm10 = pm10;
    }

    public Double getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(Double atmosphere) {
        this.atmosphere = atmosphere;
    }

    public Float getAsoilMoisture() {
        return asoilMoisture;
    }

    public void setAsoilMoisture(Float asoilMoisture) {
        this.asoilMoisture = asoilMoisture;
    }

    public Integer getPm25() {
        return pm25;
    }

    public void setPm25(Integer pm25) {
        this.pm25 = pm25;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public Float getAsoilTemperature() {
        return asoilTemperature;
    }

    public void setAsoilTemperature(Float asoilTemperature) {
        this.asoilTemperature = asoilTemperature;
    }

    public Double getCo2Value() {
        return co2Value;
    }

    public void setCo2Value(Double co2Value) {
        this.co2Value = co2Value;
    }

    public Float getSoilConductivity() {
        return soilConductivity;
    }

    public void setSoilConductivity(Float soilConductivity) {
        this.soilConductivity = soilConductivity;
    }

    public Float getSoilSaltGrading() {
        return soilSaltGrading;
    }

    public void setSoilSaltGrading(Float soilSaltGrading) {
        this.soilSaltGrading = soilSaltGrading;
    }

    /**
     * Returns null when no pH was reported; a reading of 0.0 is a stored value, not an absent one.
     */
    public Double getSoilPH() {
        return soilPH;
    }

    public void setSoilPH(Double soilPH) {
        this.soilPH = soilPH;
    }
}
