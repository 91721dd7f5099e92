/*
 * Opens the medicines screen for a new user who already has five medicines under medicines/<uid>,
 * and checks the day lists, the scheduled alarms and the two ways of removing an entry. The five
 * cover every day, today only, the next day only, a date range already over and a range ending
 * today; today's expected list includes the last but not the one that has expired. One test
 * changes the JVM's default time zone, and restoreZone puts back the zone captured when the
 * instance was built after each test.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.idle;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static com.talrelix.app.AppHost.stored;
import static com.talrelix.app.AppHost.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.MedicinesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** The week's medicines by day, their alarms, and removing them. */
@RunWith(RobolectricTestRunner.class)
public class MedicinesActivityTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, Sunday first.
     */
    private static final int[] TABS = {R.id.tvSundayDate, R.id.tvMondayDate, R.id.tvTuesdayDate,
            R.id.tvWednesdayDate, R.id.tvThursdayDate, R.id.tvFridayDate, R.id.tvSaturdayDate};
    /**
     * JUnit builds a new instance for each test, so this holds the default zone from before that
     * test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    /**
     * The next day of the week, wrapping Saturday (7) to Sunday (1).
     */
    private final int otherDay = today % 7 + 1;
    private MedicinesActivity screen;

    /**
     * push gives each medicine its own generated key; uid needs a signed-in user, so this only
     * works after registerNewUser.
     */
    private static void put(String name, String days, String notice, String times, String dateRange) {
        FirebaseDatabase.getInstance().getReference("medicines/" + uid()).push().setValue(new Medicine(
                name, "1", "with water", "tablet", "Repeat", days, notice, "1", times, null, dateRange));
    }

    @Before
    public void openWithMedicines() throws Exception {
        MainActivity home = registerNewUser(newEmail(), "secret1");
        put("Aspirin", "Sun,Mon,Tue,Wed,Thu,Fri,Sat", "Alarm", "20:00,8:00", "");
        put("Vitamin", Utils.getDayOfWeekByIndex(today), "None", "12:30", "");
        // Repeats every day but its range ended in the past, so it is expected on neither day's
        // list.
        put("Expired", "Sun,Mon,Tue,Wed,Thu,Fri,Sat", "Vibrate", "9:00", "January 01, 2020 to January 31, 2020");
        put("Iron", Utils.getDayOfWeekByIndex(otherDay), "Vibrate", "9:15", "");
        String todayDate = DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(new Date());
        // A range ending today, formatted with the same formatter, checks that the last day of a
        // range still lists.
        put("Last dose", Utils.getDayOfWeekByIndex(today), "None", "7:00", "January 01, 2020 to " + todayDate);
        click(home, R.id.bMedicines);
        screen = follow(home);
        // Lets the database deliver the pushed medicines before any test reads the list.
        idle();
    }

    private List<View> rows() {
        RecyclerView list = screen.findViewById(R.id.rvMedicines);
        list.measure(0, 0);
        // 3000 pixels of height leaves room for every row, so each position has a view holder.
        list.layout(0, 0, 1000, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    /**
     * One entry per row as time, name and " alarm" when the icon shows, each ending in ';', for
     * example "8:00 Aspirin alarm;".
     */
    private String listed() {
        StringBuilder listed = new StringBuilder();
        for (View row : rows()) {
            listed.append(((TextView) row.findViewById(R.id.tvTime)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tvMedicineName)).getText())
                    .append(row.findViewById(R.id.ivAlarm).getVisibility() == View.VISIBLE ? " alarm" : "")
                    .append(';');
        }
        return listed.toString();
    }

    /**
     * Long-presses a row, answers the AlertDialog it opens with the given button and checks the
     * dialog closed.
     */
    private void remove(int row, int button) {
        rows().get(row).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listsTheSelectedDaysMedicinesByTime() {
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
                ((TextView) screen.findViewById(TABS[today - 1])).getText().toString());
        assertEquals(DateUtils.getDayOfWeek(today) + ", " + DateUtils.getMonthFromInt(now.get(Calendar.MONTH))
                + " " + now.get(Calendar.DAY_OF_MONTH), ((TextView) screen.findViewById(R.id.tvDayDate)).getText().toString());
        // Each dose time is its own row and rows sort by clock time, so Aspirin's "20:00,8:00"
        // gives rows on both sides of Vitamin's 12:30; notice None shows no icon.
        assertEquals("7:00 Last dose;8:00 Aspirin alarm;12:30 Vitamin;20:00 Aspirin alarm;", listed());
        click(screen, TABS[otherDay - 1]);
        // Iron's notice is Vibrate and still shows the icon, so only None hides it.
        assertEquals("8:00 Aspirin alarm;9:15 Iron alarm;20:00 Aspirin alarm;", listed());
    }

    @Test
    public void alarmsFireForTodaysMedicines() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        // Of today's rows, only Aspirin's two have a notice other than None, and two alarms are
        // expected.
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Sends the alarm's PendingIntent as the alarm firing would, and idle lets the receiver
        // run.
        alarms.getScheduledAlarms().get(0).operation.send();
        idle();
        List<Notification> notifications = shadowOf((NotificationManager)
                screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        // Built from the stored amount 1, unit "tablet" and name.
        assertEquals("Time to take 1 tablet of Aspirin",
                shadowOf(notifications.get(0)).getContentText().toString());
    }

    @Test
    public void eachDoseKeepsItsOwnAlarm() {
        // A zone where the clock now reads 0:20, so that 1:15 and 11:05 are both still to come today.
        int offset = ((20 - (int) (System.currentTimeMillis() / 60000 % 1440)) % 1440 + 2160) % 1440 - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        // Insulin and Zinc both have an 11:05 dose, so two separate alarms at that time are
        // expected to survive.
        put("Insulin", "Sun,Mon,Tue,Wed,Thu,Fri,Sat", "Alarm", "1:15,11:05", "");
        put("Zinc", "Sun,Mon,Tue,Wed,Thu,Fri,Sat", "Vibrate", "11:05", "");
        // Taps today's tab as the new zone counts the day, after both medicines were added.
        click(screen, TABS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]);

        List<String> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager)
                screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            times.add(new SimpleDateFormat("H:mm").format(new Date(alarm.getTriggerAtMs())));
        // On failure the message lists every scheduled time.
        assertTrue(times.toString(), times.contains("1:15") && Collections.frequency(times, "11:05") == 2);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void removesForAllOrForTheCurrentDay() {
        // Row 1 is Aspirin at 8:00; the negative button removes the medicine entirely, so both
        // Aspirin rows go and five stored records become four.
        remove(1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("7:00 Last dose;12:30 Vitamin;", listed());
        Map<String, Medicine> left = stored("medicines/" + uid(), Medicine.class);
        assertEquals(4, left.size());
        for (Medicine medicine : left.values())
            assertFalse(medicine.getMedicationName().equals("Aspirin"));

        // Row 1 is now Vitamin at 12:30; the positive button keeps the record but takes today out
        // of its days, and Vitamin had only today, leaving an empty string.
        remove(1, DialogInterface.BUTTON_POSITIVE);
        for (Medicine medicine : stored("medicines/" + uid(), Medicine.class).values()) {
            if (medicine.getMedicationName().equals("Vitamin"))
                assertEquals("", medicine.getRepeatDays());
        }
        // Switching to another day and back rebuilds today's list without Vitamin.
        click(screen, TABS[otherDay - 1]);
        click(screen, TABS[today - 1]);
        assertEquals("7:00 Last dose;", listed());
    }
}
