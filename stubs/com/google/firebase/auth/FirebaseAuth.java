/*
 * Stand-in for Firebase Authentication (a sign-in service, not served here): accounts are kept
 * in memory for as long as the process runs. Only the members this app calls are here.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth sInstance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null)
            sInstance = new FirebaseAuth();
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Creates the account and signs it in; fails when the email is already in use. */
    public Task<FirebaseUser> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email))
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, password);
        accounts.put(email, user);
        currentUser = user;
        return Tasks.forResult(user);
    }

    public Task<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null)
            return Tasks.forException(new Exception("There is no account for this email."));
        if (!user.hasPassword(password))
            return Tasks.forException(new Exception("The password is invalid."));
        currentUser = user;
        return Tasks.forResult(user);
    }

    /** Nothing is sent: the request only succeeds for an email that has an account. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email))
            return Tasks.forException(new Exception("There is no account for this email."));
        return Tasks.forResult(null);
    }
}
