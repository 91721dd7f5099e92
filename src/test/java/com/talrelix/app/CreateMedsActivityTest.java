/*
 * Takes a new user from home through the medicines screen's add button to the create screen, then
 * checks its validation and what it writes to the database. The first save has nothing typed and
 * the second has text but no dose times, each with its own message. The test then picks two repeat
 * days, an alarm, dose times and a date range, saves, and reads back medicines/<uid> with
 * AppHost.stored to compare every field of the one stored Medicine with what was entered.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static com.talrelix.app.AppHost.stored;
import static com.talrelix.app.AppHost.type;
import static com.talrelix.app.AppHost.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.savvi.rangedatepicker.CalendarPickerView;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.ui.view.activity.CreateMedsActivity;
import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.MedicinesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

/** A medicine created on its screen, from the medicines screen's add button. */
@RunWith(RobolectricTestRunner.class)
public class CreateMedsActivityTest {
    /**
     * Ordered as Calendar.DAY_OF_WEEK counts, Sunday first, so a day's circle is at DAY_OF_WEEK
     * minus 1.
     */
    static final int[] DAY_CIRCLES = {R.id.layoutSunday, R.id.layoutMonday, R.id.layoutTuesday,
            R.id.layoutWednesday, R.id.layoutThursday, R.id.layoutFriday, R.id.layoutSaturday};

    /**
     * Taps a time button, then sets and confirms the dialog that tap opened; the cast fails if the
     * latest dialog is not a TimePickerDialog.
     */
    private static void pickTime(CreateMedsActivity screen, int button, int hour, int minute) {
        click(screen, button);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savesTheMedicineAsEntered() throws Exception {
        MainActivity home = registerNewUser(newEmail(), "secret1");
        click(home, R.id.bMedicines);
        MedicinesActivity medicines = follow(home);
        click(medicines, R.id.fabAdd);
        CreateMedsActivity screen = follow(medicines);

        // Saving with every field empty leaves the required-field error on the name.
        click(screen, R.id.bSave);
        assertEquals("This field is required!", ((EditText) screen.findViewById(R.id.etMedicationName)).getError().toString());
        type(screen, R.id.etMedicationName, "Aspirin");
        type(screen, R.id.etUnit, "tablets");
        type(screen, R.id.etAmountToTake, "2");
        type(screen, R.id.etDescription, "After meals");
        // With the text fields filled but no dose time chosen, saving shows a toast.
        click(screen, R.id.bSave);
        assertEquals("Please select time for your selected dosage per day.", ShadowToast.getTextOfLatestToast());

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The next day of the week, wrapping Saturday to Sunday: today 3 gives 4, today 7 gives 7
        // % 7 + 1 = 1.
        int other = today % 7 + 1;
        click(screen, R.id.rbRepeat);
        click(screen, DAY_CIRCLES[today - 1]);
        click(screen, DAY_CIRCLES[other - 1]);
        click(screen, R.id.bAlarm);
        // Times set for slots three and four under four-times-a-day must not reach the record once
        // twice-a-day is chosen; the expected "20:00,8:05" keeps slot order, not clock order, and
        // an unpadded hour.
        click(screen, R.id.rbFourTimes);
        pickTime(screen, R.id.bSelectTimeThree, 12, 0);
        pickTime(screen, R.id.bSelectTimeFour, 16, 0);
        click(screen, R.id.rbTwice);
        pickTime(screen, R.id.bSelectTimeOne, 20, 0);
        pickTime(screen, R.id.bSelectTimeTwo, 8, 5);
        click(screen, R.id.cbByDateRange);
        Calendar first = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DATE, 3);
        // Selecting today and three days later marks the two ends of the range.
        CalendarPickerView calendar = screen.findViewById(R.id.calendarView);
        calendar.selectDate(first.getTime());
        calendar.selectDate(last.getTime());
        click(screen, R.id.bSave);

        assertEquals("Data successfully saved!", ShadowToast.getTextOfLatestToast());
        // The screen finishes itself after a successful save.
        assertTrue(screen.isFinishing());
        Map<String, Medicine> saved = stored("medicines/" + uid(), Medicine.class);
        assertEquals(1, saved.size());
        Medicine medicine = saved.values().iterator().next();
        assertEquals("Aspirin", medicine.getMedicationName());
        assertEquals("2", medicine.getAmountToTake());
        assertEquals("tablets", medicine.getUnit());
        assertEquals("Repeat", medicine.getRepeat());
        // Expected days are in week order whatever order they were tapped: on a Saturday, today is
        // 7 and other is 1, so Sunday's name comes first.
        String days = Utils.getDayOfWeekByIndex(Math.min(today, other)) + "," + Utils.getDayOfWeekByIndex(Math.max(today, other));
        assertEquals(days, medicine.getRepeatDays());
        assertEquals("Alarm", medicine.getNoticeType());
        assertEquals("2", medicine.getDosage());
        assertEquals("20:00,8:05", medicine.getSelectedTimeSchedules());
        // The range is stored as both dates in DATE_FORMATTER_MMMM_DD_YYYY, joined by " to ".
        assertEquals(DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(first.getTime()) + " to "
                + DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(last.getTime()), medicine.getDateRange());
    }
}
