/*
 * Home screen. Each button opens another screen on top of this one, switches which history
 * fragment fills the container, or signs out. Setup binds the click handlers and shows the blood
 * pressure history right away.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.ui.view.fragment.BaseFragment;
import com.talrelix.app.ui.view.fragment.BloodPressureHistoryFragment;
import com.talrelix.app.ui.view.fragment.GlucoseLevelHistoryFragment;
import com.talrelix.app.ui.viewmodel.SignInViewModel;

/**
 * The home screen after sign-in: opens the other screens, shows either history below its buttons
 * (blood pressure at first) and signs out.
 */
public class MainActivity extends BaseAppCompatActivity
{
	private Unbinder unbinder;
	private SignInViewModel signInViewModel;
	
	@OnClick(R.id.bMedicines)
	public void onMedicines()
	{
		start(this, MedicinesActivity.class, false);
	}
	
	@OnClick(R.id.bMonitor)
	public void onMonitor()
	{
		start(this, MonitorActivity.class, false);
	}
	
	@OnClick(R.id.bDoctor)
	public void onDoctor()
	{
		start(this, DoctorActivity.class, false);
	}
	
	@OnClick(R.id.bContacts)
	public void onContacts()
	{
		start(this, ContactsActivity.class, false);
	}
	
	@OnClick(R.id.bBloodPressureHistory)
	public void onBloodPressureHistory()
	{
		// Both history handlers pass the same container and the same null and false arguments;
		// they differ only in the fragment class.
		BaseFragment.commit(BloodPressureHistoryFragment.class, this, null, R.id.layoutContainer, false);
	}
	
	@OnClick(R.id.bGlucoseLevelHistory)
	public void onGlucoseLevelHistory()
	{
		BaseFragment.commit(GlucoseLevelHistoryFragment.class, this, null, R.id.layoutContainer, false);
	}
	
	@OnClick(R.id.bSignOut)
	public void onSignOut()
	{
		// Signs out first, then opens the sign-in screen and finishes this one, so pressing back
		// does not return to the home screen.
		signInViewModel.signOutUser();
		start(this, SignInActivity.class, true);
	}
	
	@Override
	protected void onViewReady(final Bundle savedInstanceState, final Intent intent)
	{
		super.onViewReady(savedInstanceState, intent);
		unbinder = ButterKnife.bind(this);
		// Null as the second argument: this screen uses the view model only to sign out and
		// implements none of its callbacks.
		signInViewModel = new SignInViewModel(this, null);
		// Called after binding, so the blood pressure history is shown as soon as the screen
		// opens.
		onBloodPressureHistory();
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
		return R.layout.activity_main;
	}
}
