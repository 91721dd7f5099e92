package com.talrelix.app.model;

/**
 * One glucose reading as stored under glucose_level/<uid>. The key is the node's name and is set
 * after reading.
 */
public class GlucoseLevelData {
    private String key;
    private String measurementTime;
    private int measurement;
    private String dateTime;

    public GlucoseLevelData() {
    }

    public GlucoseLevelData(String measurementTime, int measurement, String dateTime) {
        this.measurementTime = measurementTime;
        this.measurement = measurement;
        this.dateTime = dateTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMeasurementTime() {
        return measurementTime;
    }

    public int getMeasurement() {
        return measurement;
    }

    public String getDateTime() {
        return dateTime;
    }
}
