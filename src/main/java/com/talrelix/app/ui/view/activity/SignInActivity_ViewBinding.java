/*
 * Sets SignInActivity's email and password fields from the layout and wires its sign-in, register
 * and forgot-password buttons to the matching methods through debounced listeners. Only the button
 * views are kept here, since the text fields live on the activity itself.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrelix.app.R;

/**
 * Binds SignInActivity's two fields and three buttons, and reverses both in unbind.
 */
public class SignInActivity_ViewBinding implements Unbinder
{
	private SignInActivity target;
	
	private View viewSignIn;
	
	private View viewRegister;
	
	private View viewForgotPassword;
	
	@UiThread
	public SignInActivity_ViewBinding(SignInActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public SignInActivity_ViewBinding(final SignInActivity target, View source)
	{
		this.target = target;
		
		View view;
		target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.bSignIn, "method 'onSignIn'");
		viewSignIn = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onSignIn();
			}
		});
		view = Utils.findRequiredView(source, R.id.bRegister, "method 'onRegister'");
		viewRegister = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onRegister();
			}
		});
		view = Utils.findRequiredView(source, R.id.bForgotPassword, "method 'onForgotPassword'");
		viewForgotPassword = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onForgotPassword();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		// Copied to a local so the activity's fields can still be cleared after this.target is set
		// to null.
		SignInActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.etEmail = null;
		target.etPassword = null;
		
		// Detaching the listeners drops the references that the anonymous classes hold to the
		// activity.
		viewSignIn.setOnClickListener(null);
		viewSignIn = null;
		viewRegister.setOnClickListener(null);
		viewRegister = null;
		viewForgotPassword.setOnClickListener(null);
		viewForgotPassword = null;
	}
}
