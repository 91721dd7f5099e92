package com.talrelix.app.model;

/**
 * One blood pressure reading as stored under blood_pressure/<uid>. The key is the node's name and
 * is set after reading.
 */
public class BloodPressureData {
    private String key;
    private int systolic;
    private int diastolic;
    private int heartRate;
    private String dateTime;

    public BloodPressureData() {
    }

    public BloodPressureData(int systolic, int diastolic, int heartRate, String dateTime) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.heartRate = heartRate;
        this.dateTime = dateTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getDateTime() {
        return dateTime;
    }
}
