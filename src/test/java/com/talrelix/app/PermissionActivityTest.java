/*
 * Drives the launcher screen under Robolectric. launch() starts it and keeps the permission
 * request it made. Each test then answers that request, or grants the permissions beforehand, and
 * advances the main looper's virtual clock. It checks that a grant opens sign-in three seconds
 * later and finishes the launcher, while a refusal shows a toast and opens nothing.
 */
package com.talrelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.talrelix.app.ui.view.activity.PermissionActivity;
import com.talrelix.app.ui.view.activity.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The launcher's splash, its permission request and the way on to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private PermissionActivity activity;
    private ShadowActivity.PermissionsRequest request;

    @Before
    public void launch() throws Exception {
        AppHost.startProviders();
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The tests reuse this request's code and permission list when they answer it.
        request = shadowOf(activity).getLastRequestedPermission();
        // Popping that intent here means later peek/getNextStartedActivity calls see only what the
        // screen starts by itself.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
    }

    @Test
    public void grantedPermissionsOpenSignInThreeSecondsLater() throws Exception {
        View splash = activity.findViewById(R.id.Permission_layout);
        // Each pass also advances the looper 50 ms, so up to 5 s of virtual time can pass before
        // the grant. The test then expects the 3 s delay to count from the permission result
        // below.
        for (int i = 0; i < 100 && splash.getBackground() == null; i++) {
            Thread.sleep(20); // Picasso decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("the splash image is shown", splash.getBackground());

        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_CONTACTS));
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is answered as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        // At 2900 ms after the grant nothing has started. Another 100 ms reaches 3000 ms, which
        // opens sign-in and finishes this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionsGrantedBeforeAreNotAskedAgain() {
        // With the permissions already held, a second instance makes no request and still reaches
        // sign-in after 3 s.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(SignInActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionShowsTheMessage() {
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        // Five seconds is past the 3 s grant delay, so the absent start shows that a refusal never
        // falls through to sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.getString(R.string.permission_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
