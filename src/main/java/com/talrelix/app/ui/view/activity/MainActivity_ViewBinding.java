/*
 * Finds each of the seven buttons in the window's view tree and gives it a click listener that
 * forwards to the matching MainActivity method. The button views are kept in fields only so that
 * unbind can detach their listeners. target is cleared first, so a second unbind throws.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrelix.app.R;

/**
 * Binds MainActivity's buttons to their click methods, and removes the listeners in unbind.
 */
public class MainActivity_ViewBinding implements Unbinder
{
	private MainActivity target;
	
	private View viewMedicines;
	
	private View viewMonitor;
	
	private View viewDoctor;
	
	private View viewContacts;
	
	private View viewBloodPressureHistory;
	
	private View viewGlucoseLevelHistory;
	
	private View viewSignOut;
	
	@UiThread
	public MainActivity_ViewBinding(MainActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MainActivity_ViewBinding(final MainActivity target, View source)
	{
		this.target = target;
		
		// One local is reused for each lookup; the field copy keeps each button for unbind.
		View view;
		// The description string names the handler, for the error thrown when the id is missing
		// from the layout.
		view = Utils.findRequiredView(source, R.id.bMedicines, "method 'onMedicines'");
		viewMedicines = view;
		// DebouncingOnClickListener drops taps that follow one another too closely, so a double
		// tap opens one screen, not two.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onMedicines();
			}
		});
		view = Utils.findRequiredView(source, R.id.bMonitor, "method 'onMonitor'");
		viewMonitor = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onMonitor();
			}
		});
		view = Utils.findRequiredView(source, R.id.bDoctor, "method 'onDoctor'");
		viewDoctor = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onDoctor();
			}
		});
		view = Utils.findRequiredView(source, R.id.bContacts, "method 'onContacts'");
		viewContacts = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onContacts();
			}
		});
		view = Utils.findRequiredView(source, R.id.bBloodPressureHistory, "method 'onBloodPressureHistory'");
		viewBloodPressureHistory = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onBloodPressureHistory();
			}
		});
		view = Utils.findRequiredView(source, R.id.bGlucoseLevelHistory, "method 'onGlucoseLevelHistory'");
		viewGlucoseLevelHistory = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onGlucoseLevelHistory();
			}
		});
		view = Utils.findRequiredView(source, R.id.bSignOut, "method 'onSignOut'");
		viewSignOut = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onSignOut();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		
		// The activity has no bound fields here, so unbind only removes the listeners. Removing
		// them stops the anonymous classes, which hold the activity, from keeping it reachable
		// through its buttons.
		viewMedicines.setOnClickListener(null);
		viewMedicines = null;
		viewMonitor.setOnClickListener(null);
		viewMonitor = null;
		viewDoctor.setOnClickListener(null);
		viewDoctor = null;
		viewContacts.setOnClickListener(null);
		viewContacts = null;
		viewBloodPressureHistory.setOnClickListener(null);
		viewBloodPressureHistory = null;
		viewGlucoseLevelHistory.setOnClickListener(null);
		viewGlucoseLevelHistory = null;
		viewSignOut.setOnClickListener(null);
		viewSignOut = null;
	}
}
