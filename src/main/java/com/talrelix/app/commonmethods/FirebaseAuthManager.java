/*
 * Wraps FirebaseAuth email-and-password operations behind a static shared instance that reports
 * results to one FirebaseAuthCallBacks object. Registering, signing in, sending a reset email and
 * the final step of a password change all complete through the same listener. That listener passes
 * success with the current user, or failure with the exception message, to the callback.
 * getInstance builds the instance on first use and replaces it with a new one holding the new
 * callback on every later call, so callers should use the object it returns rather than an older
 * one.
 */
package com.talrelix.app.commonmethods;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.callback.FirebaseAuthCallBacks;

public class FirebaseAuthManager {
    private static volatile FirebaseAuthManager sFirebaseAuthManager;
    private FirebaseAuthCallBacks mCallBack;
    private FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();

    /**
     * Success calls onSignInRegisterSuccess with whatever getCurrentUser returns at that moment,
     * so a completed reset email is reported as success too; with no callback set, results are
     * dropped.
     */
    private OnCompleteListener signInRegisterUserCallBack = new OnCompleteListener() {
        @Override
        public void onComplete(@NonNull Task task) {
            if(task.isSuccessful()){
                 if(mCallBack != null){
                     mCallBack.onSignInRegisterSuccess(mFirebaseAuth.getCurrentUser());
                }
            }else {
                if(mCallBack != null){
                    mCallBack.onSignInRegisterFailed(task.getException().getMessage());
                }
            }
        }
    };

    /**
     * Later calls go through restartInstance, so each call returns a fresh object whose
     * FirebaseAuth reference is taken again by the field initializer.
     */
    public static synchronized FirebaseAuthManager getInstance(FirebaseAuthCallBacks callBack) {
        if (null == sFirebaseAuthManager) {
            synchronized(FirebaseAuthManager.class) {
                sFirebaseAuthManager = new FirebaseAuthManager(callBack);
            }
        }else{
            sFirebaseAuthManager.restartInstance(callBack);
        }
        return sFirebaseAuthManager;
    }

    public static FirebaseAuthManager restartInstance(FirebaseAuthCallBacks callBack) {
            deleteInstance();
            sFirebaseAuthManager = new FirebaseAuthManager(callBack);
        return sFirebaseAuthManager;
    }

    /**
     * The field is read after it has been cleared, so this always returns null.
     */
    public static FirebaseAuthManager deleteInstance() {
        if(sFirebaseAuthManager != null){
                synchronized (FirebaseAuthManager.class){
                    if(sFirebaseAuthManager != null){
                        sFirebaseAuthManager = null;
                    }
                }
        }
        return sFirebaseAuthManager;
    }

    private void updateFirebaseAuthManager(FirebaseAuthCallBacks callBack){
        mFirebaseAuth  = FirebaseAuth.getInstance();
        mCallBack = callBack;
    }

    private FirebaseAuthManager(FirebaseAuthCallBacks callBack){
        mCallBack = callBack;
    }

    public FirebaseUser getCurrentUser(){
       return mFirebaseAuth.getCurrentUser();
    }

    public void logout(){
        mFirebaseAuth.signOut();
    }

    public void registerUser(String emailValue , String passwordValue){
        mFirebaseAuth.createUserWithEmailAndPassword(emailValue, passwordValue)
                .addOnCompleteListener(signInRegisterUserCallBack);
    }
    public void signInViaEmail(String emailText , String passwordText){
        mFirebaseAuth.signInWithEmailAndPassword(emailText,passwordText).addOnCompleteListener(signInRegisterUserCallBack);
    }

    public void forgotPassword(String emailValue){
        mFirebaseAuth.sendPasswordResetEmail(emailValue).addOnCompleteListener(signInRegisterUserCallBack);
    }

    /**
     * Reauthenticates with userName as the email and the current password before changing it; a
     * reauthentication failure is reported here, while the outcome of the update goes through the
     * shared listener.
     */
    public void changeUserPassword(final String userName, final String password, String currentPassword){
        final FirebaseUser user = mFirebaseAuth.getCurrentUser();
         AuthCredential credential =    EmailAuthProvider.getCredential(userName, currentPassword);
        user.reauthenticate(credential)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            user.updatePassword(password)
                                    .addOnCompleteListener(signInRegisterUserCallBack);
                        }
                        else{
                            if(mCallBack != null){
                                mCallBack.onSignInRegisterFailed(task.getException().getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Signs out only when a user is signed in, unlike logout, which calls signOut in every case.
     */
    public void signOutFirebaseUser(){
        if(mFirebaseAuth.getCurrentUser() != null){
            mFirebaseAuth.signOut();
        }
    }


}
