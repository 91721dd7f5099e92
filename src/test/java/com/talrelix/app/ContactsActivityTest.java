/*
 * Checks the contacts screen against a fake contacts provider, DeviceContacts, registered under
 * the contacts authority. The test grants the read permission, registers a user, opens contacts
 * from the home screen and inspects the list's rows. DeviceContacts answers each query by URI path
 * with a fixed cursor: the contact table gives two people, the phone table one number, and any
 * other path a one-column photo cursor that holds PNG bytes only for contact 1. The assertions
 * need Ann in the first row and Bob in the second, with Bob's image built from the default
 * drawable resource and Ann's not.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelix.app.ui.view.activity.ContactsActivity;
import com.talrelix.app.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** The device's contacts, with their photo or the default icon. */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The device's contacts: Ann, with a number and a photo, and Bob, with neither. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Chooses the cursor from the URI path alone; projection, selection, arguments and sort
         * order are ignored, so every phone query gets the same number and every unknown path gets
         * a photo cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String path = uri.getPath();
            // Ann has HAS_PHONE_NUMBER 1 and Bob 0, so only a lookup for Ann would need the phone
            // table.
            if (path.equals("/contacts")) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contacts.addRow(new Object[]{1, "Ann", 1});
                contacts.addRow(new Object[]{2, "Bob", 0});
                return contacts;
            }
            // One row whatever contact the selection names.
            if (path.equals("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"+15550111"});
                return phones;
            }
            // Any other path, Bob's photo path /contacts/2/photo included, falls through to a
            // photo cursor with the column but no rows.
            MatrixCursor photo = new MatrixCursor(new String[]{ContactsContract.Contacts.Photo.PHOTO});
            if (path.equals("/contacts/1/photo")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A 4 by 4 ARGB bitmap compressed to PNG gives real, decodable image bytes; PNG is
                // lossless, so the quality of 100 has no effect.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                photo.addRow(new Object[]{png.toByteArray()});
            }
            return photo;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The fake is read-only: inserts give no URI, and deletes and updates change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void listsContactsWithPhotoOrDefaultIcon() throws Exception {
        // Queries to ContactsContract.AUTHORITY made during the test reach DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Granted before the screen opens, so a permission check in the app finds READ_CONTACTS
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity home = registerNewUser(newEmail(), "secret1");
        click(home, R.id.bContacts);
        ContactsActivity contacts = follow(home);

        RecyclerView list = contacts.findViewById(R.id.rvContacts);
        // A RecyclerView binds no view holders until it is measured and laid out; 2000 pixels of
        // height leaves room for both rows, so positions 0 and 1 both have holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View ann = list.findViewHolderForAdapterPosition(0).itemView;
        View bob = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.tvContactName)).getText().toString());
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.tvContactName)).getText().toString());
        // getCreatedFromResId names the resource a drawable was loaded from; Bob's photo cursor is
        // empty, so his image is expected to be the default icon.
        assertEquals(R.drawable.ic_user_default,
                shadowOf(((ImageView) bob.findViewById(R.id.civContactImage)).getDrawable()).getCreatedFromResId());
        assertNotEquals(R.drawable.ic_user_default,
                shadowOf(((ImageView) ann.findViewById(R.id.civContactImage)).getDrawable()).getCreatedFromResId());
    }
}
