/*
 * Reads email and password from two fields and hands them to one of three view models, which
 * report back through the callbacks this screen implements. Success from sign-in or register opens
 * the home screen and finishes this one. Every failure, and the reset notice, is shown as a short
 * toast. On creation the view models are built before the session check, since that check goes
 * through the sign-in view model.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.R;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.ui.viewmodel.ForgotPasswordViewModel;
import com.talrelix.app.ui.viewmodel.SignInViewModel;
import com.talrelix.app.ui.viewmodel.SignUpViewModel;

/**
 * Sign in, register and forgot password on one screen, each through its own view model. A user
 * who is already signed in goes straight on to the home screen.
 */
public class SignInActivity extends BaseAppCompatActivity implements SignInViewModel.CallBack,
		SignUpViewModel.CallBack, ForgotPasswordViewModel.CallBack
{
	@BindView(R.id.etEmail)
	EditText etEmail;
	@BindView(R.id.etPassword)
	EditText etPassword;
	private Unbinder unbinder;
	private SignInViewModel signInViewModel;
	private SignUpViewModel signUpViewModel;
	private ForgotPasswordViewModel forgotPasswordViewModel;
	
	@OnClick(R.id.bSignIn)
	public void onSignIn()
	{
		// Because of the short-circuit &&, the password is checked and marked only when the email
		// is filled, so at most one field error shows per tap.
		if (isFilled(etEmail) && isFilled(etPassword))
			signInViewModel.signInUser(etEmail.getText().toString(), etPassword.getText().toString());
	}
	
	@OnClick(R.id.bRegister)
	public void onRegister()
	{
		if (isFilled(etEmail) && isFilled(etPassword))
			signUpViewModel.registerUser(etEmail.getText().toString(), etPassword.getText().toString());
	}
	
	@OnClick(R.id.bForgotPassword)
	public void onForgotPassword()
	{
		// A reset needs only the email, so the password field is not checked here.
		if (isFilled(etEmail))
			forgotPasswordViewModel.forgotPassword(etEmail.getText().toString());
	}
	
	private boolean isFilled(EditText field)
	{
		// TextUtils.isEmpty treats only zero length as empty; a field holding just spaces passes
		// and is sent as it is.
		if (TextUtils.isEmpty(field.getText()))
		{
			field.setError("This field is required");
			return false;
		}
		return true;
	}
	
	@Override
	protected void onViewReady(final Bundle savedInstanceState, final Intent intent)
	{
		super.onViewReady(savedInstanceState, intent);
		unbinder = ButterKnife.bind(this);
		signInViewModel = new SignInViewModel(this, this);
		signUpViewModel = new SignUpViewModel(this, this);
		forgotPasswordViewModel = new ForgotPasswordViewModel(this, this);
		// Runs after binding and building the view models. Opening home here finishes this screen
		// before its form is used.
		if (signInViewModel.hasUserSession())
			openHome();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unbinder.unbind();
	}
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_sign_in;
	}
	
	private void openHome()
	{
		start(this, MainActivity.class, true);
	}
	
	@Override
	public void signInSuccess(FirebaseUser user)
	{
		openHome();
	}
	
	@Override
	public void signInFailed(String message)
	{
		Utils.showErrorToastMessage(this, message);
	}
	
	@Override
	public void onRegisterSuccess(FirebaseUser user)
	{
		openHome();
	}
	
	@Override
	public void onRegisterFailed(String message)
	{
		Utils.showErrorToastMessage(this, message);
	}
	
	@Override
	public void onForgotPasswordSuccess(FirebaseUser user)
	{
		// The toast helper is reused for a plain notice here; the user argument is not read.
		Utils.showErrorToastMessage(this, "A password reset email has been sent.");
	}
	
	@Override
	public void onForgotPasswordFailed(String message)
	{
		Utils.showErrorToastMessage(this, message);
	}
}
