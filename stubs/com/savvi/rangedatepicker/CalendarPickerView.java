/*
 * Stand-in for the range date picker widget (com.savvi.datepicker:rangepicker, not served here),
 * built on the platform's CalendarView: the first tapped day starts the range, the
 * second ends it, and a third starts a new one. Only the members this app calls are here, and
 * selectDate, which a tap on a day calls.
 */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends CalendarView {

    public enum SelectionMode {
        RANGE
    }

    private final List<Date> picked = new ArrayList<>();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                day.set(year, month, dayOfMonth);
                selectDate(day.getTime());
            }
        });
    }

    /** Days from minDate up to maxDate can be picked; the platform view shows its own month titles. */
    public CalendarPickerView init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        setMinDate(minDate.getTime());
        setMaxDate(maxDate.getTime());
        picked.clear();
        return this;
    }

    public CalendarPickerView inMode(SelectionMode mode) {
        picked.clear();
        return this;
    }

    public void selectDate(Date date) {
        if (picked.size() != 1 || date.before(picked.get(0)))
            picked.clear();
        picked.add(startOfDay(date));
    }

    /** Every day from the first picked to the last, both included. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (picked.isEmpty())
            return dates;
        Calendar day = Calendar.getInstance();
        day.setTime(picked.get(0));
        Date last = picked.get(picked.size() - 1);
        while (!day.getTime().after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        return dates;
    }

    private static Date startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }
}
