/*
 * Stand-in for Firebase Authentication's user (see FirebaseAuth in this folder).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    boolean hasPassword(String candidate) {
        return password.equals(candidate);
    }

    /** Succeeds when the credential names this user's email and current password. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equals(credential.email) || !hasPassword(credential.password))
            return Tasks.forException(new Exception("The password is invalid."));
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        password = newPassword;
        return Tasks.forResult(null);
    }
}
