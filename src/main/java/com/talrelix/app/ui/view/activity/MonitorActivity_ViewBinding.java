/*
 * Binds MonitorActivity's four input fields, measurement-time spinner, progress view and toolbar
 * from the layout. It forwards spinner selections and save-button clicks to the activity. unbind
 * nulls the fields and detaches both listeners, and it throws if called a second time.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class MonitorActivity_ViewBinding implements Unbinder
{
	private MonitorActivity target;
	
	private View viewMeasurementTime;
	
	private View viewSave;
	
	@UiThread
	public MonitorActivity_ViewBinding(MonitorActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MonitorActivity_ViewBinding(MonitorActivity target, View source)
	{
		this.target = target;
		
		View view;
		target.etSystolic = Utils.findRequiredViewAsType(source, R.id.etSystolic, "field 'etSystolic'", EditText.class);
		target.etDiastolic = Utils.findRequiredViewAsType(source, R.id.etDiastolic, "field 'etDiastolic'", EditText.class);
		target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.etHeartRate, "field 'etHeartRate'", EditText.class);
		target.etMeasurement = Utils.findRequiredViewAsType(source, R.id.etMeasurement, "field 'etMeasurement'", EditText.class);
		view = Utils.findRequiredView(source, R.id.sMeasurementTime, "field 'sMeasurementTime' and method 'onItemSelected'");
		target.sMeasurementTime = Utils.castView(view, R.id.sMeasurementTime, "field 'sMeasurementTime'", Spinner.class);
		viewMeasurementTime = view;
		((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id)
			{
				// Only the position is forwarded; the activity reads the item from the spinner's
				// adapter itself.
				target.onItemSelected(position);
			}
			
			// Nothing is done here, so measurementTime keeps its last value when the selection is
			// cleared.
			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgressBar, "field 'layoutProgress'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// The save button is kept only for its listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.bSave, "method 'onSave'");
		viewSave = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onSave();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		MonitorActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.etSystolic = null;
		target.etDiastolic = null;
		target.etHeartRate = null;
		target.etMeasurement = null;
		target.sMeasurementTime = null;
		target.layoutProgress = null;
		target.toolbar = null;
		
		((AdapterView<?>) viewMeasurementTime).setOnItemSelectedListener(null);
		viewMeasurementTime = null;
		viewSave.setOnClickListener(null);
		viewSave = null;
	}
}
