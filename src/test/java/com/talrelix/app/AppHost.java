package com.talrelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.SignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/** What the device does around the app in these tests: starting it, and following its screens. */
final class AppHost {
    private static final AtomicInteger users = new AtomicInteger();

    private AppHost() {
    }

    /** The system starts the manifest's content providers with the app; Robolectric waits for a query. */
    static void startProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers)
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that activity asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String newEmail() {
        return "user" + users.incrementAndGet() + "@example.com";
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Taps a view and lets the main thread run what the tap posted. */
    static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        idle();
    }

    /** What the database holds under path now, by key. */
    static <T> Map<String, T> stored(String path, final Class<T> type) {
        final Map<String, T> values = new TreeMap<>();
        FirebaseDatabase.getInstance().getReference(path).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                values.put(snapshot.getKey(), snapshot.getValue(type));
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return values;
    }

    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Registers a new account on the sign-in screen and returns the home screen it opens. */
    static MainActivity registerNewUser(String email, String password) throws Exception {
        FirebaseAuth.getInstance().signOut();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.etEmail, email);
        type(signIn, R.id.etPassword, password);
        click(signIn, R.id.bRegister);
        return follow(signIn);
    }
}
