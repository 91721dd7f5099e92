/*
 * Connects FirebaseAuthManager's callbacks to the registration screen. The constructor passes this
 * object to the manager, and registerUser starts an email registration. The manager then reports
 * success with a FirebaseUser or failure with a message, and both are forwarded to CallBack as is.
 */
package com.talrelix.app.ui.viewmodel;

import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseAuthManager;
import com.talrelix.app.commonmethods.callback.FirebaseAuthCallBacks;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

public class SignUpViewModel implements FirebaseAuthCallBacks {

    public interface CallBack {
        void onRegisterSuccess(FirebaseUser user);
        void onRegisterFailed (String message);
    }

    private BaseAppCompatActivity mActivity;
    private CallBack mCallBack;
    private FirebaseAuthManager mFirebaseAuthManager;

    public SignUpViewModel (BaseAppCompatActivity activity, CallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
        setupFirebaseManager();
    }

    public void setupFirebaseManager () {
        mFirebaseAuthManager = FirebaseAuthManager.getInstance(this);
    }

    /**
     * Returns at once; the result comes back later through onSignInRegisterSuccess or
     * onSignInRegisterFailed.
     */
    public void registerUser (String email, String password) {
        mFirebaseAuthManager.registerUser(email, password);
    }

    @Override
    public void onSignInRegisterSuccess(FirebaseUser user) {
        if (mCallBack != null)
            mCallBack.onRegisterSuccess(user);
    }

    @Override
    public void onSignInRegisterFailed(String message) {
        // The failure message is passed on unchanged for the screen to display.
        if (mCallBack != null)
            mCallBack.onRegisterFailed(message);
    }

}
