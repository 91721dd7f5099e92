/*
 * Date and time helpers: shared SimpleDateFormat patterns, the current Unix time in seconds,
 * Date-to-Calendar conversion, and DayInfo entries for the Sunday-to-Saturday week that contains
 * today. getDaysOfCurrentWeek fills each DayInfo by calling getDayOfWeek for an English weekday
 * name and getMonthFromInt for a month name from the default locale, next to the raw Calendar
 * numbers.
 */
package com.talrelix.app.commonmethods;

import com.talrelix.app.model.DayInfo;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * Every formatter is built with the default locale, so patterns with MMMM show month names in
     * the device language.
     */
    public static SimpleDateFormat DATE_FORMATTER_YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat TIME_FORMATTER_HH_MM = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_YYYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static SimpleDateFormat DATE_FORMATTER_YYYY_MM_DD_HH_MM_SS_A = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_MMMM_DD_YYYY_HH_MM_SS_A = new SimpleDateFormat("MMMM dd, yyyy, HH:mm:ss a", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_MMMM_DD_YYYY = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_MM_DD_YYYY = new SimpleDateFormat("MM dd, yyyy", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_DD_MM_YYYY = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_DD_MMMM_HH_MM_SS_A = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss a", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_MM_DD = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMATTER_MMMM_YYYY = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
    /**
     * Integer division drops the milliseconds, so 1999 ms since the epoch gives 1.
     */
    public static long getUnixTimestampInSeconds()
    {
        return System.currentTimeMillis()/1000;
    }
    /**
     * Returns a Calendar in the default time zone and locale, set to the given instant.
     */
    public static Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }


    /**
     * Returns seven DayInfo entries, Sunday first, for the week that contains now; each keeps the
     * current time of day.
     */
    public static List<DayInfo> getDaysOfCurrentWeek()
    {
        Calendar calendar = Calendar.getInstance();
        // set Sunday as first day of week
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // move to the start of this week
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);

        // With Sunday as the first day, setting DAY_OF_WEEK resolves to this week's Sunday: on
        // Wednesday the 10th the calendar moves to Sunday the 7th.
        List<DayInfo> days = new ArrayList<>();
        for (int i=0; i < 7; i++){
            DayInfo dayInfo = new DayInfo();
            dayInfo.setDay(getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            dayInfo.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));

            dayInfo.setMonth(getMonthFromInt(calendar.get(Calendar.MONTH)));
            dayInfo.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            // MONTH is zero-based, so January is stored here as 0 while setMonth receives its
            // name.
            dayInfo.setMonthOfYear(calendar.get(Calendar.MONTH));

            dayInfo.setYear(calendar.get(Calendar.YEAR));

            // add rolls over month and year ends, so the 30th of a 30-day month is followed by day
            // 1 of the next month.
            calendar.add(Calendar.DATE,1);
            days.add(dayInfo);
        }

        return days;

    }

    /**
     * Names come from DateFormatSymbols for the default locale, unlike the fixed English names of
     * getDayOfWeek; any value outside 0 to 11 yields "wrong".
     */
    public static String getMonthFromInt(int month){

        String monthString;

        DateFormatSymbols myDateSymbols = new DateFormatSymbols();
        String[] months = myDateSymbols.getMonths();

        // month is zero-based, as in Calendar.MONTH
        if (month >= Calendar.JANUARY && month <= Calendar.DECEMBER) {
            monthString = months[month];
        }else
            monthString = "wrong";

        return monthString;
    }

    /**
     * Maps the Calendar constants 1 to 6 to English names; every other value, including 7 and
     * out-of-range values such as 0, returns "Saturday".
     */
    public static String getDayOfWeek(int dayOfWeek){
        switch (dayOfWeek){
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            default:
                return "Saturday";
        }
    }
}
