/*
 * Exercises the sign-in screen against the in-memory FirebaseAuth. Each scenario registers an
 * account with registerNewUser, which leaves it signed in, then uses submit to type credentials
 * into fresh screens and press a button. Outcomes are read from the latest toast, a field's error,
 * the current user and the activity a screen starts. The last test calls FirebaseAuthManager
 * directly and records its callbacks in order.
 */
package com.talrelix.app;

import static com.talrelix.app.AppHost.click;
import static com.talrelix.app.AppHost.follow;
import static com.talrelix.app.AppHost.idle;
import static com.talrelix.app.AppHost.newEmail;
import static com.talrelix.app.AppHost.registerNewUser;
import static com.talrelix.app.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseAuthManager;
import com.talrelix.app.commonmethods.callback.FirebaseAuthCallBacks;
import com.talrelix.app.ui.view.activity.MainActivity;
import com.talrelix.app.ui.view.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Register, sign in, session and sign out, forgot and change password. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity signedOutScreen() {
        // A signed-in user makes SignInActivity skip straight to home, as
        // aSessionSkipsSignInAndSignOutEndsIt shows, so the form would never be used without this.
        FirebaseAuth.getInstance().signOut();
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /**
     * button is a view id such as R.id.bSignIn. The screen is returned so the test can check what
     * it started.
     */
    private SignInActivity submit(int button, String email, String password) {
        SignInActivity screen = signedOutScreen();
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etPassword, password);
        click(screen, button);
        return screen;
    }

    @Test
    public void registerOpensHomeAndAnEmailInUseFails() throws Exception {
        String email = newEmail();
        MainActivity home = registerNewUser(email, "secret1");
        assertNotNull(home);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        SignInActivity again = submit(R.id.bRegister, email, "other12");
        // The toast carries the exception text "The email address is already in use by another
        // account.", so only a substring of it is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already in use"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void signInChecksThePasswordAndRequiredFields() throws Exception {
        String email = newEmail();
        registerNewUser(email, "secret1");

        SignInActivity wrong = submit(R.id.bSignIn, email, "wrong");
        assertEquals("The password is invalid.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // An empty password is stopped on the form, and because submit signed out first, the null
        // user shows no sign-in happened.
        SignInActivity empty = submit(R.id.bSignIn, email, "");
        assertEquals("This field is required", ((EditText) empty.findViewById(R.id.etPassword)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        SignInActivity right = submit(R.id.bSignIn, email, "secret1");
        assertTrue(follow(right) instanceof MainActivity);
        assertTrue(right.isFinishing());
    }

    @Test
    public void aSessionSkipsSignInAndSignOutEndsIt() throws Exception {
        registerNewUser(newEmail(), "secret1");
        // There is no signOut here, so the session left by registerNewUser forwards the new screen
        // to home.
        SignInActivity skipped = Robolectric.buildActivity(SignInActivity.class).setup().get();
        MainActivity home = follow(skipped);
        assertTrue(skipped.isFinishing());

        click(home, R.id.bSignOut);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // After signing out, sign-in has no session to skip with, so it starts nothing.
        SignInActivity signIn = follow(home);
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordReportsKnownAndUnknownEmails() throws Exception {
        String email = newEmail();
        registerNewUser(email, "secret1");

        // Forgot password needs only the email. The second message is the auth error text for an
        // unknown email.
        submit(R.id.bForgotPassword, email, "");
        assertEquals("A password reset email has been sent.", ShadowToast.getTextOfLatestToast());
        submit(R.id.bForgotPassword, newEmail(), "");
        assertEquals("There is no account for this email.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        String email = newEmail();
        registerNewUser(email, "secret1");
        final List<String> results = new ArrayList<>();
        FirebaseAuthManager manager = FirebaseAuthManager.getInstance(new FirebaseAuthCallBacks() {
            @Override
            public void onSignInRegisterSuccess(FirebaseUser user) {
                results.add("changed");
            }

            @Override
            public void onSignInRegisterFailed(String message) {
                results.add(message);
            }
        });

        // As the results show, the arguments are email, new password, then current password. A
        // wrong current password fails reauthentication with "The password is invalid.", and the
        // right one reports success, which is recorded as "changed".
        manager.changeUserPassword(email, "newpass1", "wrong");
        idle();
        manager.changeUserPassword(email, "newpass1", "secret1");
        idle();
        assertEquals("[The password is invalid., changed]", results.toString());

        // Afterwards the old password no longer signs in, and only the new one reaches home.
        SignInActivity oldPassword = submit(R.id.bSignIn, email, "secret1");
        assertNull(shadowOf(oldPassword).getNextStartedActivity());
        assertTrue(follow(submit(R.id.bSignIn, email, "newpass1")) instanceof MainActivity);
    }
}
