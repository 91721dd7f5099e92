/*
 * Uses a newly registered user to check that home's four buttons each start the expected screen
 * and that the history buttons swap the fragment in layoutContainer. Each tap is checked through
 * the intent it starts, taken from the activity's queue, so the other screens are never built. The
 * progress bar check runs after five seconds of main-looper time, for a user with no readings.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talrelix.app.ui.view.activity.ContactsActivity;
import com.talrelix.app.ui.view.activity.DoctorActivity;
import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.MedicinesActivity;
import com.talrelix.app.ui.view.activity.MonitorActivity;
import com.talrelix.app.ui.view.fragment.BloodPressureHistoryFragment;
import com.talrelix.app.ui.view.fragment.GlucoseLevelHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The home screen reaches every other screen and shows either history. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started by its own tap.
     */
    private static String opened(MainActivity home, int button) {
        click(home, button);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static Class<?> shownHistory(MainActivity home) {
        // Throws if layoutContainer holds no fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer).getClass();
    }

    @Test
    public void homeOpensEachScreenAndSwitchesHistories() throws Exception {
        MainActivity home = registerNewUser(newEmail(), "secret1");
        // Advances the main looper's clock five seconds and runs what falls due, so delayed work
        // posted while home starts is done before the progress bar is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("no readings yet, and no wait", View.GONE, home.getSupportFragmentManager()
                .findFragmentById(R.id.layoutContainer).getView().findViewById(R.id.layoutProgressBar).getVisibility());
        assertEquals(MedicinesActivity.class.getName(), opened(home, R.id.bMedicines));
        assertEquals(MonitorActivity.class.getName(), opened(home, R.id.bMonitor));
        assertEquals(DoctorActivity.class.getName(), opened(home, R.id.bDoctor));
        assertEquals(ContactsActivity.class.getName(), opened(home, R.id.bContacts));

        // Blood pressure history is expected before either history button is tapped.
        assertEquals(BloodPressureHistoryFragment.class, shownHistory(home));
        click(home, R.id.bGlucoseLevelHistory);
        assertEquals(GlucoseLevelHistoryFragment.class, shownHistory(home));
        click(home, R.id.bBloodPressureHistory);
        assertEquals(BloodPressureHistoryFragment.class, shownHistory(home));
        // Starting the other screens leaves home itself running.
        assertTrue(!home.isFinishing());
    }
}
