/*
 * Checks the doctor screen against the card stored under doctors/<DOCTOR>. The test reads that
 * card with AppHost.stored, deletes it and opens the screen, so both buttons are tapped while no
 * doctor data exists. It then writes the card back and lets the main looper deliver the change,
 * and checks the shown fields, the contact-insert and SMS intents the buttons start, and that the
 * back layout finishes the activity.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static com.talrelix.app.AppHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talrelix.app.model.DoctorInfo;
import com.talrelix.app.ui.view.activity.DoctorActivity;
import com.talrelix.app.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctor's card, its two buttons and the way back. */
@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {
    /**
     * Key of the card the test expects under doctors; if it is absent, info is null.
     */
    private static final String DOCTOR = "-LSPtMy83R6kv6UzxfMt";

    private static String text(DoctorActivity doctor, int view) {
        return ((TextView) doctor.findViewById(view)).getText().toString();
    }

    @Test
    public void showsTheDoctorAndOpensContactsAndMessages() throws Exception {
        MainActivity home = registerNewUser(newEmail(), "secret1");
        DatabaseReference card = FirebaseDatabase.getInstance().getReference("doctors/" + DOCTOR);
        // Read before the removal, so info keeps the card to write back later.
        DoctorInfo info = stored("doctors", DoctorInfo.class).get(DOCTOR);
        card.removeValue();
        click(home, R.id.bDoctor);
        DoctorActivity doctor = follow(home);
        click(doctor, R.id.ibAddToContacts);
        click(doctor, R.id.ibMessage);
        // getNextStartedActivity removes the intent it returns from the queue and gives null when
        // none was started, so both early taps must start nothing.
        assertNull("nothing opens before the doctor is known", shadowOf(doctor).getNextStartedActivity());
        card.setValue(info);
        // Runs the database callbacks posted by setValue, so the screen has the card before its
        // views are read.
        AppHost.idle();

        assertEquals("Dr. Maria Santos", text(doctor, R.id.tvDoctor));
        assertEquals("4.5", text(doctor, R.id.tvRating));
        assertEquals("(12 reviewers)", text(doctor, R.id.tvReviewer));
        assertEquals("+15550100", text(doctor, R.id.tvPhone));

        click(doctor, R.id.ibAddToContacts);
        Intent insert = shadowOf(doctor).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals("maria.santos@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("+15550100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        click(doctor, R.id.ibMessage);
        Intent message = shadowOf(doctor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, message.getAction());
        assertEquals("sms", message.getData().getScheme());
        // For the URI sms:+15550100 the scheme-specific part is the bare number.
        assertEquals("+15550100", message.getData().getSchemeSpecificPart());

        click(doctor, R.id.layoutBack);
        assertTrue(doctor.isFinishing());
    }
}
