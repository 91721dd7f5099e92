package com.talrelix.app.commonmethods.callback;

import com.google.firebase.auth.FirebaseUser;

/**
 * Receives the outcome of each operation started through FirebaseAuthManager.
 */
public interface FirebaseAuthCallBacks {
    void onSignInRegisterSuccess(FirebaseUser user);

    void onSignInRegisterFailed(String message);
}
