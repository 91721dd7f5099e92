/*
 * Builds the list of medicines due on a selected weekday and date, and schedules reminder alarms
 * for doses when that weekday is today. getMedicineDetails clears the list, stores the day and
 * date, and listens under medicines/<uid>. A child is merged by key into medicinesList when its
 * repeat days name the day and its date range, if it has one, covers the date. Before each
 * delivery, separateMedicinesByTime expands every medicine into one row per scheduled time, sorts
 * the rows by time and sets alarms. The two remove methods write to the database and deliver the
 * list again once the write completes.
 */
package com.talrelix.app.ui.viewmodel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.gson.Gson;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.commonmethods.FirebaseUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.receiver.AlarmReceiver;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MedicinesViewModel {

    public interface CallBack {
        void setMedicines (List<Medicine> medicinesList);
        void toggleProgress (boolean show);
    }

    private BaseAppCompatActivity mActivity;
    private CallBack mCallBack;
    /**
     * Set by getMedicineDetails and read by the filter, the date-range check and
     * separateMedicinesByTime, which the remove methods also call. That method must therefore run
     * before any of these.
     */
    private String mSelectedDate, mSelectedDay;
    private AlarmManager alarmManager;
    /**
     * Holds only the PendingIntent scheduled last, because each setupAlarm call overwrites it.
     */
    private PendingIntent alarmIntent;

    /**
     * Hides progress when no child event arrives, for example when the user has no medicines
     * stored.
     */
    private Handler progressBarHandler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            if (mCallBack != null)
                mCallBack.toggleProgress(false);

        }
    };

    /**
     * Cancels any pending hide before posting a new one. Progress therefore goes off a set delay
     * after the last call: 5 s after a load with no children, or 1 s after the latest child event.
     */
    private void runProgressHandler (int delay) {
        progressBarHandler.removeCallbacks(progressRunnable);
        progressBarHandler.postDelayed(progressRunnable, delay);
    }

    public MedicinesViewModel (BaseAppCompatActivity activity, CallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
    }

    private List<Medicine> medicinesList = new ArrayList<>();
    private int alarmCode = 1000;
    /**
     * selectedDay is matched as a case-insensitive substring of each medicine's repeat days.
     * selectedDate must parse with DATE_FORMATTER_MMMM_DD_YYYY for the date-range check.
     */
    public void getMedicineDetails (String selectedDay, String selectedDate) {
        if (mCallBack != null)
            mCallBack.toggleProgress(true);

        medicinesList.clear();
        this.mSelectedDay = selectedDay;
        this.mSelectedDate = selectedDate;

        // Requires a signed-in user; getCurrentUser() is used without a null check.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        List<String> paths = new ArrayList<>();
        paths.add("medicines");
        paths.add(user.getUid());

        runProgressHandler(5000);
        FirebaseUtils.getDataFromFirebase(paths, new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                addUpdateMedicine(dataSnapshot);
                // Restarts the 1 s hide. Children that do not match the day produce no callback,
                // so this timer is what hides progress for them.
                runProgressHandler(1000);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                addUpdateMedicine(dataSnapshot);
                runProgressHandler(1000);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * A medicine is kept only if its repeat days contain the selected day, ignoring case:
     * "Mon,Wed" matches "wed". A new key is added only when its date range is empty or covers the
     * selected date, while a known key is replaced whatever its range.
     */
    private void addUpdateMedicine (DataSnapshot dataSnapshot) {
        Medicine medicine = dataSnapshot.getValue(Medicine.class);
        medicine.setKey(dataSnapshot.getKey());

        if (medicine != null && medicine.getRepeatDays() != null &&

                medicine.getRepeatDays().toLowerCase().contains(mSelectedDay.toLowerCase())) {

            // An empty date range means the medicine applies on any date. getDateRange() must not
            // be null at this point.
            boolean dateRangeAvailable = !medicine.getDateRange().equalsIgnoreCase("");
            if (!medicineDataExist(medicine)) {

                if (dateRangeAvailable) {
                    if (isInDateRange(medicine))
                        medicinesList.add(medicine);
                } else
                    medicinesList.add(medicine);

            } else
                updateMedicineData(medicine);

            // Each accepted child delivers the whole expanded list again. When today is selected,
            // this sets alarms again for every row.
            if (mCallBack != null) {
                mCallBack.setMedicines(separateMedicinesByTime(medicinesList));
                mCallBack.toggleProgress(false);
            }
        }
    }

    /**
     * Expects "<start> to <end>", both in the DATE_FORMATTER_MMMM_DD_YYYY format, inclusive at
     * both ends, so a date equal to the start or the end is in range. A string without " to ", or
     * any parse failure, gives false, and that medicine is left out.
     */
    private boolean isInDateRange (Medicine medicine) {

        String dateRange [] = medicine.getDateRange().split(" to ");

        try {
            if (dateRange.length > 1) {
                Date startDate = DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.parse(dateRange[0]);
                Date endDate = DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.parse(dateRange[1]);

                Date currentDate = DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.parse(mSelectedDate);

                if (currentDate.before(startDate) || currentDate.after(endDate)) {
                    return false;
                } else
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private List<Medicine> separateMedicinesByTime (List<Medicine> medicinesList) {
        // Compares the selected day with today's weekday name, so alarms depend only on the
        // weekday and not on the selected date.
        boolean todaySelected = mSelectedDay.equalsIgnoreCase(Utils.getDayOfWeekByIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)));

        List<Medicine> medicines = new ArrayList<>();

        for (Medicine medicine: medicinesList) {

            List<String> timeList = new ArrayList<>();

            /*** Split the comma-separated schedule into one entry per time */
            if (medicine.getSelectedTimeSchedules() != null && !medicine.getSelectedTimeSchedules().equalsIgnoreCase(""))
                timeList.addAll(Arrays.asList(medicine.getSelectedTimeSchedules().split(",")));

            // One row per time: a schedule of "08:00,20:00" yields two copies that differ only in
            // time. Times are not trimmed, so ", 20:00" gives " 20:00". The key is set on the copy
            // so that a row can be removed.
            for (String time: timeList) {

                Medicine m = new Medicine(
                        medicine.getMedicationName(),
                        medicine.getAmountToTake(),
                        medicine.getMedicationDescription(),
                        medicine.getUnit(),
                        medicine.getRepeat(),
                        medicine.getRepeatDays(),
                        medicine.getNoticeType(),
                        medicine.getDosage(),
                        medicine.getSelectedTimeSchedules(),
                        medicine.getTime(),
                        medicine.getDateRange()
                );
                m.setTime(time);
                m.setKey(medicine.getKey());

                medicines.add(m);

                // Alarms receive the row's time and the source medicine, whose time field is not
                // the row's, so the serialized payload carries the full schedule. A notice type of
                // "none", in any case, skips the alarm.
                if (todaySelected && !m.getNoticeType().equalsIgnoreCase("none"))
                    setupAlarm (time, medicine);
            }


        }

        // Rows are ordered by parsed time. If either time fails to parse, compare returns 0 and
        // treats that pair as equal.
        Collections.sort(medicines, new Comparator<Medicine>() {

            public int compare(Medicine medOne, Medicine medTwo)
            {
                try {
                    Date timeOne = DateUtils.TIME_FORMATTER_HH_MM.parse(medOne.getTime());
                    Date timeTwo = DateUtils.TIME_FORMATTER_HH_MM.parse(medTwo.getTime());

                    return timeOne.compareTo(timeTwo);
                } catch (ParseException e) {}

                return 0;
            }
        });

        return medicines;
    }

    /**
     * Splits the time on ":", and a value without a colon is read as minutes of hour 0, so "30"
     * gives 00:30. Only hour and minute are set, leaving seconds and milliseconds at the current
     * moment. A time already past today moves to tomorrow, so at 14:00 an "08:00" alarm is set for
     * 08:00 the next day. Any parse failure is caught and printed, and that row gets no alarm.
     */
    private void setupAlarm (String alarmTime, Medicine medicine) {

        try {
            //Get the hour and minute of the time
            String[] firebaseTime = alarmTime.split(":");
            int hour = 0, minute = 0;
            if (firebaseTime.length > 1) {
                hour = Integer.parseInt(firebaseTime[0]);
                minute = Integer.parseInt(firebaseTime[1]);
            } else {
                if (firebaseTime.length > 0) {
                    minute = Integer.parseInt(firebaseTime[0]);
                }
            }

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);

            if (calendar.before(Calendar.getInstance())) {
                //If the parsed time is before the current date time, we add a day.
                //With this, we're sure it will only trigger when the time is correct
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }


            // Fetched on first use and reused for every later alarm from this object.
            if (alarmManager == null)
                alarmManager = (AlarmManager) mActivity.getSystemService(mActivity.ALARM_SERVICE);

            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minuteOfHour = calendar.get(Calendar.MINUTE);

            // The request code is the day, then hour and minute padded to two digits, e.g. day 5
            // at 9:05 gives 50905. The action, the medicine's key, keeps apart the alarms of
            // medicines due at the same time; one medicine's alarm for a time is replaced, and
            // FLAG_UPDATE_CURRENT keeps its latest extras.
            String alarmId = String.format(Locale.US, "%d%02d%02d", dayOfMonth, hourOfDay, minuteOfHour);

            Intent intent = new Intent(mActivity, AlarmReceiver.class);
            intent.setAction(medicine.getKey());
            Gson gson = new Gson();
            String json = gson.toJson(medicine);
            // The whole medicine goes, as Gson JSON, into the "medicines" extra that AlarmReceiver
            // receives.
            intent.putExtra("medicines", json);

            alarmIntent = PendingIntent.getBroadcast(mActivity, Integer.valueOf(alarmId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // set() with RTC_WAKEUP schedules a single alarm that can wake the device. It fires
            // again only if a later delivery schedules it anew.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Replaces every entry whose key matches. The list holds at most one entry per key, because
     * new items are added only after medicineDataExist returns false.
     */
    private void updateMedicineData (Medicine medicine) {
        for (int i = 0; i < medicinesList.size(); i++) {
            Medicine m = medicinesList.get(i);
            if (m.getKey().equals(medicine.getKey()))
                medicinesList.set(i, medicine);
        }
    }

    private boolean medicineDataExist (Medicine medicine) {
        for (Medicine m: medicinesList) {
            if (m.getKey().equals(medicine.getKey()))
                return true;
        }
        return false;
    }

    /**
     * Removes one day from the comma-separated repeat days and saves the whole medicine at
     * medicines/<uid>/<key>. Matching ignores case but not spaces, so splitting "Mon, Wed" yields
     * " Wed", which "Wed" does not match. If the day occurs twice, only the last one goes, so
     * "Mon,Tue,Mon" less "mon" gives "Mon,Tue".
     */
    public void removeMedForCurrentDay (Medicine medicine, String day) {
        List<String> items = new ArrayList<>(Arrays.asList(medicine.getRepeatDays().split(",")));
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);

            if (item.equalsIgnoreCase(day))
                index = i;
        }

        if (index != -1)
            items.remove(index);

        medicine.setRepeatDays(join(items));

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        List<String> paths = new ArrayList<>();
        paths.add("medicines");
        paths.add(user.getUid());
        paths.add(medicine.getKey());

        if (mCallBack != null)
            mCallBack.toggleProgress(true);

        FirebaseUtils.saveToFirebase(paths, medicine, new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {

                // Runs the same way whether or not the save succeeded. The entry with this key is
                // replaced by the edited object, and the list is delivered again.
                updateMedicineData(medicine);
                if (mCallBack != null) {
                    mCallBack.toggleProgress(false);
                    mCallBack.setMedicines(separateMedicinesByTime(medicinesList));
                }
            }
        });
    }

    /**
     * Inverse of split(",") on the repeat days: [Mon, Tue] gives "Mon,Tue", and an empty list
     * gives an empty string.
     */
    private String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if (i != values.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Deletes the medicine's node for the user. On completion, whatever the outcome, it drops
     * every local entry with that key.
     */
    public void removeMedForAll (Medicine medicine) {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        List<String> paths = new ArrayList<>();
        paths.add("medicines");
        paths.add(user.getUid());
        paths.add(medicine.getKey());

        if (mCallBack != null)
            mCallBack.toggleProgress(true);

        FirebaseUtils.removeValueFromFirebase(paths, new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                // Iterates backwards, so each removal shifts only indexes that have already been
                // visited.
                for (int i = medicinesList.size() - 1; i >= 0; i--) {
                    if (medicinesList.get(i).getKey().equals(medicine.getKey()))
                        medicinesList.remove(i);
                }

                if (mCallBack != null) {
                    mCallBack.toggleProgress(false);
                    mCallBack.setMedicines(separateMedicinesByTime(medicinesList));
                }
            }
        });
    }

}
