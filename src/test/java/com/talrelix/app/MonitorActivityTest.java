/*
 * Saves two sets of blood pressure and glucose readings on the monitor screen, then checks both
 * history lists on the home screen. record fills the four fields, picks a measurement-time spinner
 * position and taps save. The test checks the required-field and whole-number errors first, then
 * the two success toasts and that the fields are cleared. After the up arrow finishes the monitor
 * screen, home's rvContents is read for the pressure history and again after switching to glucose.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.idle;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static com.talrelix.app.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.MonitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Readings saved on the monitor screen and listed in both histories on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {

    private static void record(MonitorActivity monitor, String systolic, String diastolic, String pulse,
                               String glucose, int measurementTime) {
        type(monitor, R.id.etSystolic, systolic);
        type(monitor, R.id.etDiastolic, diastolic);
        type(monitor, R.id.etHeartRate, pulse);
        type(monitor, R.id.etMeasurement, glucose);
        ((Spinner) monitor.findViewById(R.id.sMeasurementTime)).setSelection(measurementTime);
        // Lets the spinner's selection callback run before save reads the choice.
        idle();
        click(monitor, R.id.bSave);
    }

    /**
     * Measures and lays out the list first so the row at position has a view holder.
     */
    private static String row(RecyclerView list, int position, int view) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(view))
                .getText().toString();
    }

    @Test
    public void savedReadingsAreListedInBothHistories() throws Exception {
        MainActivity home = registerNewUser(newEmail(), "secret1");
        click(home, R.id.bMonitor);
        MonitorActivity monitor = follow(home);

        click(monitor, R.id.bSave);
        assertEquals("This field is required", ((EditText) monitor.findViewById(R.id.etSystolic)).getError().toString());
        // The eleven-digit glucose value is larger than Integer.MAX_VALUE, 2147483647, and the
        // whole-number error is expected for it.
        record(monitor, "120", "80", "70", "12345678901", 0);
        assertEquals("Enter a whole number", ((EditText) monitor.findViewById(R.id.etMeasurement)).getError().toString());

        record(monitor, "120", "80", "70", "95", 0);
        // showedToast looks at every toast shown so far, not only the latest, since one save shows
        // both messages.
        assertTrue(ShadowToast.showedToast("Blood Pressure Data successfully saved!"));
        assertTrue(ShadowToast.showedToast("Glucose Level Data successfully saved!"));
        // A successful save clears the fields for the next reading.
        assertEquals("", ((EditText) monitor.findViewById(R.id.etSystolic)).getText().toString());
        assertEquals("", ((EditText) monitor.findViewById(R.id.etMeasurement)).getText().toString());
        record(monitor, "135", "90", "82", "140", 1);
        // android.R.id.home is the id of the action bar's up arrow.
        shadowOf(monitor).clickMenuItem(android.R.id.home);
        assertTrue("the up arrow goes back", monitor.isFinishing());

        RecyclerView pressure = home.findViewById(R.id.rvContents);
        assertEquals(2, pressure.getAdapter().getItemCount());
        // Row 0 holds the first reading saved (120/80/70) and row 1 the second (135/90/82).
        assertEquals("120\nmmHg", row(pressure, 0, R.id.tvSystolic));
        assertEquals("90\nmmHg", row(pressure, 1, R.id.tvDiastolic));
        assertEquals("82\nBPM", row(pressure, 1, R.id.tvPulse));

        click(home, R.id.bGlucoseLevelHistory);
        RecyclerView glucose = home.findViewById(R.id.rvContents);
        assertEquals(2, glucose.getAdapter().getItemCount());
        assertEquals("95\nmg/dL", row(glucose, 0, R.id.tvMeasurement));
        // Spinner position 1, chosen for the second reading, is expected to show as entry 1 of
        // measurement_times.
        String[] times = home.getResources().getStringArray(R.array.measurement_times);
        assertEquals(times[1], row(glucose, 1, R.id.tvMeasurementTime));
    }
}
