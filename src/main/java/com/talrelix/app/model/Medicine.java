/*
 * Mutable record of one medicine and the settings for its reminders, passed between the screens,
 * the database and the alarm. AlarmReceiver rebuilds it from Gson JSON and reads its name, amount,
 * unit and notice type to build the notification. The no-argument constructor builds it empty, to
 * be filled through the setters. The full constructor sets every field but the key, which comes
 * afterwards through setKey.
 */
package com.talrelix.app.model;

/**
 * A medicine as stored under medicines/<uid>/<key>. Repeat days and time schedules are
 * comma-separated ("Mon,Thu", "8:00,20:00"); time is the one scheduled time of a per-time row.
 * The date range is "<start> to <end>", or "" for no limit.
 */
public class Medicine {
    /**
     * Not passed to either constructor; it is filled in only through setKey.
     */
    private String key;
    private String medicationName;
    private String amountToTake;
    private String medicationDescription;
    private String unit;
    private String repeat;
    private String repeatDays;
    private String noticeType;
    private String dosage;
    private String selectedTimeSchedules;
    private String time;
    /**
     * Starts as "" rather than null, so a medicine built by the no-argument constructor reads as
     * having no date limit until setDateRange is called.
     */
    private String dateRange = "";

    public Medicine() {
    }

    /**
     * Takes every field except the key. Passing null for dateRange replaces the "" default with
     * null, so callers wanting no limit should pass "".
     */
    public Medicine(String medicationName, String amountToTake, String medicationDescription, String unit,
                    String repeat, String repeatDays, String noticeType, String dosage,
                    String selectedTimeSchedules, String time, String dateRange) {
        this.medicationName = medicationName;
        this.amountToTake = amountToTake;
        this.medicationDescription = medicationDescription;
        this.unit = unit;
        this.repeat = repeat;
        this.repeatDays = repeatDays;
        this.noticeType = noticeType;
        this.dosage = dosage;
        this.selectedTimeSchedules = selectedTimeSchedules;
        this.time = time;
        this.dateRange = dateRange;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getAmountToTake() {
        return amountToTake;
    }

    public void setAmountToTake(String amountToTake) {
        this.amountToTake = amountToTake;
    }

    public String getMedicationDescription() {
        return medicationDescription;
    }

    public void setMedicationDescription(String medicationDescription) {
        this.medicationDescription = medicationDescription;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getSelectedTimeSchedules() {
        return selectedTimeSchedules;
    }

    public void setSelectedTimeSchedules(String selectedTimeSchedules) {
        this.selectedTimeSchedules = selectedTimeSchedules;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}
