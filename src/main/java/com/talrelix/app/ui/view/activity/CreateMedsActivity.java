/*
 * Collects one medication entry from a form and passes it to CreateMedsViewModel to be saved. The
 * entry holds the name, unit, amount, description, repeat days, notice type, doses per day, dose
 * times and an optional date range. Click and check handlers keep private fields (repeat mode,
 * seven day flags, three notice flags, dosage) in step with how the widgets look. onSave then
 * reads those fields, the text of the dose-time buttons and the calendar's selection to build a
 * Medicine. onViewReady must bind views before initializeViews, which sets the default
 * visibilities, the view model with its callback, and the calendar's two-year window.
 */
package com.talrelix.app.ui.view.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.savvi.rangedatepicker.CalendarPickerView;
import com.talrelix.app.R;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.ui.viewmodel.CreateMedsViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateMedsActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etMedicationName)
    EditText etMedicationName;
    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.etAmountToTake)
    EditText etAmountToTake;
    @BindView(R.id.etDescription)
    EditText etDescription;

    @BindView(R.id.layoutDisabled)
    View layoutDisabled;

    @BindView(R.id.layoutSunday)
    LinearLayout layoutSunday;
    @BindView(R.id.layoutMonday)
    LinearLayout layoutMonday;
    @BindView(R.id.layoutTuesday)
    LinearLayout layoutTuesday;
    @BindView(R.id.layoutWednesday)
    LinearLayout layoutWednesday;
    @BindView(R.id.layoutThursday)
    LinearLayout layoutThursday;
    @BindView(R.id.layoutFriday)
    LinearLayout layoutFriday;
    @BindView(R.id.layoutSaturday)
    LinearLayout layoutSaturday;

    @BindView(R.id.tvSunday)
    TextView tvSunday;
    @BindView(R.id.tvMonday)
    TextView tvMonday;
    @BindView(R.id.tvTuesday)
    TextView tvTuesday;
    @BindView(R.id.tvWednesday)
    TextView tvWednesday;
    @BindView(R.id.tvThursday)
    TextView tvThursday;
    @BindView(R.id.tvFriday)
    TextView tvFriday;
    @BindView(R.id.tvSaturday)
    TextView tvSaturday;

    @BindView(R.id.layoutSelection)
    LinearLayout layoutSelection;
    @BindView(R.id.bVibration)
    Button bVibration;
    @BindView(R.id.bAlarm)
    Button bAlarm;
    @BindView(R.id.bNone)
    Button bNone;

    @BindView(R.id.bSelectTimeOne)
    Button bSelectTimeOne;
    @BindView(R.id.bSelectTimeTwo)
    Button bSelectTimeTwo;
    @BindView(R.id.bSelectTimeThree)
    Button bSelectTimeThree;
    @BindView(R.id.bSelectTimeFour)
    Button bSelectTimeFour;

    @BindView(R.id.calendarView)
    CalendarPickerView calendarView;
    @BindView(R.id.cbByDateRange)
    CheckBox cbByDateRange;
    @BindView(R.id.layoutProgressBar)
    View layoutProgress;

    /**
     * Created in initializeViews with a callback that shows progress and closes the screen after a
     * save, so onSave depends on initializeViews having run first.
     */
    private CreateMedsViewModel createMedsViewModel;

    /**
     * Holds "Everyday" or "Repeat", set by onSelectRepeat; onSave compares it to "repeat" ignoring
     * case to choose between the tapped days and all seven days.
     */
    private String repeat = "Everyday";
    /**
     * One flag per weekday, flipped by the matching day handler; getRepeatDays reads them, and
     * onSave calls it only while repeat is "Repeat".
     */
    private boolean repeatOnSunday = false;
    private boolean repeatOnMonday = false;
    private boolean repeatOnTuesday = false;
    private boolean repeatOnWednesday = false;
    private boolean repeatOnThursday = false;
    private boolean repeatOnFriday = false;
    private boolean repeatOnSaturday = false;

    /**
     * After any notice button tap exactly one of these three is true; before the first tap all are
     * false, which getNoticeType reports as "None".
     */
    private boolean vibrateSelected;
    private boolean alarmSelected;
    private boolean noneSelected;

    /**
     * Doses per day, only ever 1 to 4; it decides how many time buttons are shown, how many
     * timeSchedulesValid demands and how many getMedicineTimeSched reads.
     */
    private int dosage = 1;


    /**
     * Shows the range calendar only while the box is checked; onSave also reads the calendar only
     * when the box is checked, so a range picked and then hidden is ignored.
     */
    @OnCheckedChanged(R.id.cbByDateRange)
    void onToggleByDateRange(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            calendarView.setVisibility(View.VISIBLE);
        } else {
            calendarView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both repeat radio buttons; each case acts only when its button ends up checked, so a
     * click that leaves the button unchecked changes nothing.
     */
    @OnClick({R.id.rbEveryday, R.id.rbRepeat})
    public void onSelectRepeat(View v) {
        boolean checked = ((RadioButton) v).isChecked();

        switch (v.getId()) {
            case R.id.rbEveryday:
                if (checked) {
                    repeat = "Everyday";
                    // Everyday mode shows layoutDisabled and disables the day circles, because in
                    // this mode onSave stores all seven days whatever was tapped.
                    layoutDisabled.setVisibility(View.VISIBLE);
                    toggleDaySelectionClickableState(false);
                }
                break;
            case R.id.rbRepeat:
                if (checked) {
                    repeat = "Repeat";
                    // Repeat mode hides layoutDisabled and re-enables the day circles so the user
                    // can pick the days that getRepeatDays will report.
                    layoutDisabled.setVisibility(View.GONE);
                    toggleDaySelectionClickableState(true);
                }
                break;
        }
    }

    /**
     * Sets enabled and clickable on all seven day circles together; disabled circles deliver no
     * clicks, so the onRepeat handlers cannot run while Everyday is chosen. When disabling, each
     * circle is also repainted unchecked with black text. The repeatOn flags are not changed here,
     * so they keep their values across mode switches; getRepeatDays reads them only in Repeat
     * mode.
     */
    private void toggleDaySelectionClickableState(boolean clickable) {
        layoutSunday.setEnabled(clickable);
        layoutSunday.setClickable(clickable);
        if (!clickable) {
            layoutSunday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvSunday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutMonday.setEnabled(clickable);
        layoutMonday.setClickable(clickable);
        if (!clickable) {
            layoutMonday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvMonday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutTuesday.setEnabled(clickable);
        layoutTuesday.setClickable(clickable);
        if (!clickable) {
            layoutTuesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvTuesday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutWednesday.setEnabled(clickable);
        layoutWednesday.setClickable(clickable);
        if (!clickable) {
            layoutWednesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvWednesday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutThursday.setEnabled(clickable);
        layoutThursday.setClickable(clickable);
        if (!clickable) {
            layoutThursday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvThursday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutFriday.setEnabled(clickable);
        layoutFriday.setClickable(clickable);
        if (!clickable) {
            layoutFriday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvFriday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

        layoutSaturday.setEnabled(clickable);
        layoutSaturday.setClickable(clickable);
        if (!clickable) {
            layoutSaturday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvSaturday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Each day handler flips its own flag and repaints its circle to match: checked background
     * with white text when on, unchecked background with black text when off. Two taps return a
     * day to off.
     */
    @OnClick(R.id.layoutSunday)
    public void onRepeatSunday() {
        repeatOnSunday = !repeatOnSunday;
        if (repeatOnSunday) {
            layoutSunday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvSunday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutSunday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvSunday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Monday flag and circle.
     */
    @OnClick(R.id.layoutMonday)
    public void onRepeatMonday() {
        repeatOnMonday = !repeatOnMonday;
        if (repeatOnMonday) {
            layoutMonday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvMonday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutMonday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvMonday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Tuesday flag and circle.
     */
    @OnClick(R.id.layoutTuesday)
    public void onRepeatTuesday() {
        repeatOnTuesday = !repeatOnTuesday;
        if (repeatOnTuesday) {
            layoutTuesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvTuesday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutTuesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvTuesday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Wednesday flag and circle.
     */
    @OnClick(R.id.layoutWednesday)
    public void onRepeatWednesday() {
        repeatOnWednesday = !repeatOnWednesday;
        if (repeatOnWednesday) {
            layoutWednesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvWednesday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutWednesday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvWednesday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Thursday flag and circle.
     */
    @OnClick(R.id.layoutThursday)
    public void onRepeatThursday() {
        repeatOnThursday = !repeatOnThursday;
        if (repeatOnThursday) {
            layoutThursday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvThursday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutThursday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvThursday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Friday flag and circle.
     */
    @OnClick(R.id.layoutFriday)
    public void onRepeatFriday() {
        repeatOnFriday = !repeatOnFriday;
        if (repeatOnFriday) {
            layoutFriday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvFriday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutFriday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvFriday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Same toggle as Sunday, for the Saturday flag and circle.
     */
    @OnClick(R.id.layoutSaturday)
    public void onRepeatSaturday() {
        repeatOnSaturday = !repeatOnSaturday;
        if (repeatOnSaturday) {
            layoutSaturday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_checked));
            tvSaturday.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            layoutSaturday.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_layout_unchecked));
            tvSaturday.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    /**
     * Makes the three notice buttons behave as a single choice. Each case sets exactly one flag
     * true and the other two false. It gives the chosen button the selected background and white
     * text, and the other two the unselected background and primary-colour text. getNoticeType
     * later turns the flags into a string.
     */
    @OnClick({R.id.bVibration, R.id.bAlarm, R.id.bNone})
    public void onSelectNotify(View v) {
        switch (v.getId()) {
            case R.id.bVibration:
                vibrateSelected = true;
                alarmSelected = false;
                noneSelected = false;
                bVibration.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bNone.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bVibration.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                bAlarm.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bNone.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case R.id.bAlarm:
                vibrateSelected = false;
                alarmSelected = true;
                noneSelected = false;
                bVibration.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bNone.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bVibration.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bAlarm.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                bNone.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case R.id.bNone:
                vibrateSelected = false;
                alarmSelected = false;
                noneSelected = true;
                bVibration.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bNone.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bVibration.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bAlarm.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bNone.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                break;
        }
    }

    /**
     * Maps the checked dose radio button to 1, 2, 3 or 4. For example, tapping rbThreeTimes sets
     * dosage to 3 and then shows time buttons One to Three while hiding Four.
     */
    @OnClick({R.id.rbOnce, R.id.rbTwice, R.id.rbThreeTimes, R.id.rbFourTimes})
    public void onSelectDosage(View v) {
        boolean checked = ((RadioButton) v).isChecked();

        switch (v.getId()) {
            case R.id.rbOnce:
                if (checked)
                    dosage = 1;
                break;
            case R.id.rbTwice:
                if (checked)
                    dosage = 2;
                break;
            case R.id.rbThreeTimes:
                if (checked)
                    dosage = 3;
                break;
            case R.id.rbFourTimes:
                if (checked)
                    dosage = 4;
                break;
        }

        // Visibility is refreshed only for a checked button, so an event that leaves the button
        // unchecked keeps both dosage and the visible buttons unchanged.
        if (checked) {
            setSelectTimeButtonsVisibility(dosage);
        }
    }

    /**
     * Shows the first dosage time buttons and hides the rest; a value outside 1 to 4 matches no
     * case and leaves visibility as it was. A hidden button keeps any time already set on it, and
     * getMedicineTimeSched skips such buttons by checking dosage.
     */
    private void setSelectTimeButtonsVisibility(int dosage) {
        switch (dosage) {
            case 1:
                bSelectTimeOne.setVisibility(View.VISIBLE);
                bSelectTimeTwo.setVisibility(View.GONE);
                bSelectTimeThree.setVisibility(View.GONE);
                bSelectTimeFour.setVisibility(View.GONE);
                break;
            case 2:
                bSelectTimeOne.setVisibility(View.VISIBLE);
                bSelectTimeTwo.setVisibility(View.VISIBLE);
                bSelectTimeThree.setVisibility(View.GONE);
                bSelectTimeFour.setVisibility(View.GONE);
                break;
            case 3:
                bSelectTimeOne.setVisibility(View.VISIBLE);
                bSelectTimeTwo.setVisibility(View.VISIBLE);
                bSelectTimeThree.setVisibility(View.VISIBLE);
                bSelectTimeFour.setVisibility(View.GONE);
                break;
            case 4:
                bSelectTimeOne.setVisibility(View.VISIBLE);
                bSelectTimeTwo.setVisibility(View.VISIBLE);
                bSelectTimeThree.setVisibility(View.VISIBLE);
                bSelectTimeFour.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens a time picker for the tapped button and highlights that button, resetting the other
     * three to the unselected look. The highlight marks only the last button tapped; it does not
     * show which buttons already hold a time.
     */
    @OnClick({R.id.bSelectTimeOne, R.id.bSelectTimeTwo, R.id.bSelectTimeThree, R.id.bSelectTimeFour})
    public void onSelectTime(View v) {
        switch (v.getId()) {
            case R.id.bSelectTimeOne:
                // The picker dialog does not block, so the highlight below is applied right away.
                // If the dialog is cancelled, the button's text stays as it was but the highlight
                // has still moved.
                onSelectTime((Button) v);
                bSelectTimeOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bSelectTimeTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeThree.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));

                bSelectTimeOne.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                bSelectTimeTwo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeThree.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeFour.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;

            case R.id.bSelectTimeTwo:
                onSelectTime((Button) v);
                bSelectTimeOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bSelectTimeThree.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));

                bSelectTimeOne.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeTwo.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                bSelectTimeThree.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeFour.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;

            case R.id.bSelectTimeThree:
                onSelectTime((Button) v);
                bSelectTimeOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeThree.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));
                bSelectTimeFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));

                bSelectTimeOne.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeTwo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeThree.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                bSelectTimeFour.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;

            case R.id.bSelectTimeFour:
                onSelectTime((Button) v);
                bSelectTimeOne.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeThree.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_unselected));
                bSelectTimeFour.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_selected));

                bSelectTimeOne.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeTwo.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeThree.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                bSelectTimeFour.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                break;
        }
    }

    /**
     * Opens a 24-hour TimePickerDialog that starts at the current hour and minute. The chosen time
     * is stored only as the button's text, which timeSchedulesValid and getMedicineTimeSched later
     * read back. The hour is not padded but the minute is padded to two digits: 8:05 becomes
     * "8:05" and 14:30 becomes "14:30".
     */
    private void onSelectTime(final Button button) {
        final Calendar mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                button.setText(selectedHour + ":" + String.format("%02d", selectedMinute));
            }
        }, hour, minute, true);

        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Runs the checks in a fixed order: empty text fields first, each marked with an inline error,
     * then missing dose times, reported by toast. Only when both pass does it build the Medicine
     * and hand it to the view model.
     */
    @OnClick(R.id.bSave)
    public void onSave() {
        if (!inputFieldsAreValid())
            return;

        if (!timeSchedulesValid()) {
            Utils.showErrorToastMessage(this, "Please select time for your selected dosage per day.");
            return;
        }

        String dateRange = "";
        // Builds the range text from the first and last entries of the calendar's selected dates,
        // each formatted as month name, day and year, joined by " to ". An empty selection leaves
        // dateRange as "", so no range is set on the Medicine.
        if (cbByDateRange.isChecked()) {
            List<Date> selectedDates = calendarView.getSelectedDates();
            if (selectedDates.size() > 0)
                dateRange = DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(selectedDates.get(0)) +
                        " to " + DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(selectedDates.get(selectedDates.size() - 1));
        }

        String medName = etMedicationName.getText().toString();
        String unit = etUnit.getText().toString();
        String amountToTake = etAmountToTake.getText().toString();
        String medDesc = etDescription.getText().toString();

        Medicine medicine = new Medicine();
        medicine.setMedicationName(medName);
        medicine.setUnit(unit);
        medicine.setAmountToTake(amountToTake);
        medicine.setMedicationDescription(medDesc);
        medicine.setRepeat(repeat);
        // In Repeat mode the stored days are the tapped ones, and they can be "" if none were
        // tapped. Otherwise all seven abbreviations are stored in the same Sunday-first,
        // comma-joined form that getRepeatDays produces.
        if (repeat.equalsIgnoreCase("repeat"))
            medicine.setRepeatDays(getRepeatDays());
        else
            medicine.setRepeatDays("Sun,Mon,Tue,Wed,Thu,Fri,Sat");
        medicine.setNoticeType(getNoticeType());
        // dosage is stored as its decimal string, so "1" to "4"; the time string from
        // getMedicineTimeSched holds at most that many entries.
        medicine.setDosage(String.valueOf(dosage));
        medicine.setSelectedTimeSchedules(getMedicineTimeSched());
        // setDateRange is skipped when there is no range, so the Medicine keeps whatever value it
        // had for it.
        if (!dateRange.equalsIgnoreCase(""))
            medicine.setDateRange(dateRange);

        // Saving goes on in the view model; on success its callback shows a toast and finishes
        // this activity, as set up in initializeViews.
        createMedsViewModel.onSaveMedicine(medicine);
    }

    /**
     * Checks the four fields in form order and returns at the first empty one, so only one field
     * shows an error at a time. TextUtils.isEmpty tests for null or zero length only, so text made
     * of spaces passes.
     */
    private boolean inputFieldsAreValid() {
        String medName = etMedicationName.getText().toString();
        String unit = etUnit.getText().toString();
        String amountToTake = etAmountToTake.getText().toString();
        String medDesc = etDescription.getText().toString();

        if (TextUtils.isEmpty(medName)) {
            etMedicationName.setError("This field is required!");
            return false;
        }
        if (TextUtils.isEmpty(unit)) {
            etUnit.setError("This field is required!");
            return false;
        }
        if (TextUtils.isEmpty(amountToTake)) {
            etAmountToTake.setError("This field is required!");
            return false;
        }
        if (TextUtils.isEmpty(medDesc)) {
            etDescription.setError("This field is required!");
            return false;
        }

        return true;
    }

    /**
     * Checks the flags in the order vibrate, alarm, none. Because onSelectNotify keeps only one
     * flag true, the order matters only in the untapped state: there all three are false, which
     * falls through to "None".
     */
    private String getNoticeType() {
        String noticeType;
        if (vibrateSelected) {
            noticeType = "Vibrate";
        } else if (alarmSelected) {
            noticeType = "Alarm";
        } else {
            noticeType = "None";
        }

        return noticeType;
    }

    /**
     * Collects the flagged days in week order from Sunday, whatever order they were tapped in, and
     * joins them with commas and no trailing separator. For example, the Monday and Friday flags
     * give "Mon,Fri", and no flags give "".
     */
    private String getRepeatDays() {
        List<String> repeatDays = new ArrayList<>();
        if (repeatOnSunday)
            repeatDays.add("Sun");
        if (repeatOnMonday)
            repeatDays.add("Mon");
        if (repeatOnTuesday)
            repeatDays.add("Tue");
        if (repeatOnWednesday)
            repeatDays.add("Wed");
        if (repeatOnThursday)
            repeatDays.add("Thu");
        if (repeatOnFriday)
            repeatDays.add("Fri");
        if (repeatOnSaturday)
            repeatDays.add("Sat");

        StringBuilder repeatDaysJoined = new StringBuilder();
        for (int i = 0; i < repeatDays.size(); i++) {
            String day = repeatDays.get(i);
            repeatDaysJoined.append(day);
            if (i != repeatDays.size() - 1)
                repeatDaysJoined.append(",");
        }

        return repeatDaysJoined.toString();
    }

    /**
     * Passes only when every button among the first dosage time buttons has text other than the
     * placeholder "select \n time", compared ignoring case. Buttons beyond dosage are not checked.
     * For example, with dosage 2, One at "8:00" and Two still showing the placeholder, the result
     * is false. Any dosage outside 1 to 4 falls to default and is invalid.
     */
    private boolean timeSchedulesValid() {
        boolean valid = true;
        switch (this.dosage) {
            case 1:
                if (bSelectTimeOne == null || bSelectTimeOne.getText().toString().equalsIgnoreCase("select \n time")) {
                    valid = false; //invalid
                }
                break;
            case 2:
                if (bSelectTimeOne == null || bSelectTimeOne.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeTwo == null || bSelectTimeTwo.getText().toString().equalsIgnoreCase("select \n time")) {
                    valid = false; //invalid
                }
                break;
            case 3:
                if (bSelectTimeOne == null || bSelectTimeOne.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeTwo == null || bSelectTimeTwo.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeThree == null || bSelectTimeThree.getText().toString().equalsIgnoreCase("select \n time")) {
                    valid = false; //invalid
                }
                break;
            case 4:
                if (bSelectTimeOne == null || bSelectTimeOne.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeTwo == null || bSelectTimeTwo.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeThree == null || bSelectTimeThree.getText().toString().equalsIgnoreCase("select \n time")
                        || bSelectTimeFour == null || bSelectTimeFour.getText().toString().equalsIgnoreCase("select \n time")) {
                    valid = false; //invalid
                }
                break;
            default:
                valid = false;
                break;
        }
        return valid;
    }

    /**
     * Reads the time buttons that the dosage shows, in order One to Four, and skips those still
     * showing the placeholder; a hidden button's old time is left out. Times 8:00 and 14:30 on
     * buttons One and Two give "8:00,14:30". No times give "".
     */
    private String getMedicineTimeSched() {
        List<String> medicineTimeSchedules = new ArrayList<>();
        // Button One has no dosage guard because dosage is never below 1 in this class, so the
        // first time always belongs to the schedule.
        if (bSelectTimeOne != null && !bSelectTimeOne.getText().toString().equalsIgnoreCase("select \n time")) {
            medicineTimeSchedules.add(bSelectTimeOne.getText().toString());
        }
        if (dosage >= 2 && bSelectTimeTwo != null && !bSelectTimeTwo.getText().toString().equalsIgnoreCase("select \n time")) {
            medicineTimeSchedules.add(bSelectTimeTwo.getText().toString());
        }
        if (dosage >= 3 && bSelectTimeThree != null && !bSelectTimeThree.getText().toString().equalsIgnoreCase("select \n time")) {
            medicineTimeSchedules.add(bSelectTimeThree.getText().toString());
        }
        if (dosage >= 4 && bSelectTimeFour != null && !bSelectTimeFour.getText().toString().equalsIgnoreCase("select \n time")) {
            medicineTimeSchedules.add(bSelectTimeFour.getText().toString());
        }

        // Joins the collected times with commas and no trailing separator, the same way
        // getRepeatDays joins the days.
        StringBuilder medicineTimeSchedsJoined = new StringBuilder();
        for (int i = 0; i < medicineTimeSchedules.size(); i++) {
            String schedule = medicineTimeSchedules.get(i);
            medicineTimeSchedsJoined.append(schedule);
            if (i != medicineTimeSchedules.size() - 1)
                medicineTimeSchedsJoined.append(",");
        }

        return medicineTimeSchedsJoined.toString();
    }

    /**
     * ButterKnife.bind must run before initializeViews, which touches the toolbar, time buttons,
     * day circles and calendar; called earlier, those fields would still be null.
     */
    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ButterKnife.bind(this);
        initializeViews();
    }

    /**
     * Sets the toolbar, creates the view model with its callback, applies the starting view states
     * and sets up the date-range calendar.
     */
    private void initializeViews() {
        setSupportActionBar(toolbar);
        setToolbar(true, false, true, false, "Create Meds");

        // The callback sends the view model's progress requests to the base activity's
        // toggleProgress with the progress overlay, and on a finished save shows a toast and
        // closes the screen.
        createMedsViewModel = new CreateMedsViewModel(this, new CreateMedsViewModel.CallBack() {
            @Override
            public void onSaveDone() {
                Toast.makeText(CreateMedsActivity.this, "Data successfully saved!", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void toggleProgress(boolean show) {
                CreateMedsActivity.this.toggleProgress(show, layoutProgress);
            }
        });

        //set default visibility
        setSelectTimeButtonsVisibility(dosage);
        // Brings the screen to its starting state to match the fields: dosage 1 shows only time
        // button One, and the day circles start disabled and unchecked to match the default
        // "Everyday".
        toggleDaySelectionClickableState(false);

        // The selectable window runs from now to the same moment two years ahead. Month headers
        // use the month-year formatter, and RANGE mode lets the user pick a start and end that
        // onSave reads as the first and last selected dates.
        Calendar twoYearsAhead = Calendar.getInstance();
        twoYearsAhead.add(Calendar.YEAR, 2);

        Calendar today = Calendar.getInstance();

        calendarView.init(today.getTime(), twoYearsAhead.getTime(), DateUtils.DATE_FORMATTER_MMMM_YYYY)
                .inMode(CalendarPickerView.SelectionMode.RANGE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_create_meds;
    }
}
