/*
 * Connects FirebaseAuthManager's password reset to a screen callback. The constructor registers
 * this object with the manager through getInstance(this), forgotPassword forwards the email, and
 * the manager's success and failure callbacks become onForgotPasswordSuccess and
 * onForgotPasswordFailed. Results are dropped when mCallBack is null.
 */
package com.talrelix.app.ui.viewmodel;

import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseAuthManager;
import com.talrelix.app.commonmethods.callback.FirebaseAuthCallBacks;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

public class ForgotPasswordViewModel implements FirebaseAuthCallBacks
{
	private CallBack mCallBack;
	private BaseAppCompatActivity mActivity;

	private FirebaseAuthManager mFirebaseAuthManager;

	public ForgotPasswordViewModel(BaseAppCompatActivity mActivity, CallBack mCallBack)
	{
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
		// Done in the constructor so forgotPassword can use the manager at once.
		setupFirebaseManager();
	}

	public void setupFirebaseManager()
	{
		mFirebaseAuthManager = FirebaseAuthManager.getInstance(this);
	}

	/**
	 * Starts the forgot password flow for the given email.
	 *
	 * @param email    Email Address.
	 */
	public void forgotPassword(String email)
	{
		mFirebaseAuthManager.forgotPassword(email);
	}

	/**
	 * The interface's names are generic; here success carries the reset outcome to the screen.
	 */
	@Override
	public void onSignInRegisterSuccess(FirebaseUser mFirebaseUser)
	{
		if (mCallBack != null)
			mCallBack.onForgotPasswordSuccess(mFirebaseUser);
	}

	@Override
	public void onSignInRegisterFailed(String message)
	{
		if (mCallBack != null)
			mCallBack.onForgotPasswordFailed(message);
	}

	public interface CallBack
	{
		void onForgotPasswordFailed(String message);

		void onForgotPasswordSuccess(FirebaseUser user);
	}
}
