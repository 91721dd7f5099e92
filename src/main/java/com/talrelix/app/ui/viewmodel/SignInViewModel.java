/*
 * Connects FirebaseAuthManager's sign-in and registration callbacks to the sign-in screen's
 * CallBack. The constructor passes this object to the manager. After that, signInUser starts an
 * email sign-in, and its result arrives later through onSignInRegisterSuccess or
 * onSignInRegisterFailed and is forwarded as is. hasUserSession and signOutUser work directly on
 * the manager.
 */
package com.talrelix.app.ui.viewmodel;

import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseAuthManager;
import com.talrelix.app.commonmethods.callback.FirebaseAuthCallBacks;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

public class SignInViewModel implements FirebaseAuthCallBacks{

    public interface CallBack {
        void signInSuccess (FirebaseUser user);
        void signInFailed (String message);
    }

    private BaseAppCompatActivity mActivity;
    private CallBack mCallBack;
    private FirebaseAuthManager mFirebaseAuthManager;

    public SignInViewModel (BaseAppCompatActivity activity, CallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
        setupFirebaseManager();
    }

    /**
     * Passes this object as the FirebaseAuthCallBacks that the manager reports to.
     */
    public void setupFirebaseManager () {
        mFirebaseAuthManager = FirebaseAuthManager.getInstance(this);
    }

    public void signInUser (String email, String password) {
        // Returns at once; the outcome arrives later through the two overridden callbacks.
        mFirebaseAuthManager.signInViaEmail(email, password);
    }

    /**
     * True when the manager reports a current user, regardless of whether signInUser was called on
     * this object.
     */
    public boolean hasUserSession () {
        return mFirebaseAuthManager.getCurrentUser() != null;
    }

    public void signOutUser () {
        mFirebaseAuthManager.logout();
    }

    @Override
    public void onSignInRegisterSuccess(FirebaseUser user) {
        if (mCallBack != null)
            mCallBack.signInSuccess(user);
    }

    @Override
    public void onSignInRegisterFailed(String message) {
        if (mCallBack != null)
            mCallBack.signInFailed(message);
    }
}
