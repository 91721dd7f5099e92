/*
 * Collects a blood pressure reading (systolic, diastolic, heart rate) and a glucose measurement
 * with a chosen measurement time, then saves them together. Save checks the four number fields,
 * stamps both records with the same current date-time and passes them to MonitorViewModel in one
 * call. The view model reports each record's outcome separately: a success clears only that
 * record's fields, while a failure shows a message and leaves the input in place for another try.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.model.BloodPressureData;
import com.talrelix.app.model.GlucoseLevelData;
import com.talrelix.app.ui.viewmodel.MonitorViewModel;

import java.util.Calendar;

public class MonitorActivity extends BaseAppCompatActivity implements MonitorViewModel.CallBack
{
	@BindView(R.id.etSystolic)
	EditText etSystolic;
	@BindView(R.id.etDiastolic)
	EditText etDiastolic;
	@BindView(R.id.etHeartRate)
	EditText etHeartRate;
	@BindView(R.id.etMeasurement)
	EditText etMeasurement;
	@BindView(R.id.sMeasurementTime)
	Spinner sMeasurementTime;
	@BindView(R.id.layoutProgressBar)
	View layoutProgress;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	private Unbinder unbinder;
	private MonitorViewModel monitorViewModel;
	/**
	 * Holds the adapter item for the last reported spinner selection, and stays empty until the
	 * spinner reports one.
	 */
	private String measurementTime = "";
	
	@OnClick(R.id.bSave)
	public void onSave()
	{
		if (fieldsAreValid())
		{
			String systolic = etSystolic.getText().toString();
			String diastolic = etDiastolic.getText().toString();
			String heartRate = etHeartRate.getText().toString();
			String measurement = etMeasurement.getText().toString();
			Calendar calendar = Calendar.getInstance();
			// One timestamp, taken at the moment of saving, is shared by both records.
			String dateTimeStamp = DateUtils.DATE_FORMATTER_YYYY_MM_DD_HH_MM_SS.format(calendar.getTime());
			// fieldsAreValid has checked that each field holds text that Integer.valueOf can parse.
			monitorViewModel.saveMonitorData(new BloodPressureData(Integer.valueOf(systolic), Integer.valueOf(diastolic), Integer.valueOf(heartRate), dateTimeStamp), new GlucoseLevelData(measurementTime, Integer.valueOf(measurement), dateTimeStamp));
		}
		
	}
	
	/**
	 * Stops at the first field that is empty or holds no whole number that fits an int, in the
	 * order systolic, diastolic, heart rate, measurement, so only one error shows at a time.
	 */
	private boolean fieldsAreValid()
	{
		String systolic = etSystolic.getText().toString();
		String diastolic = etDiastolic.getText().toString();
		String heartRate = etHeartRate.getText().toString();
		String measurement = etMeasurement.getText().toString();
		
		if (!isWholeNumber(systolic))
		{
			setFieldRequiredError(etSystolic);
			return false;
		}
		
		if (!isWholeNumber(diastolic))
		{
			setFieldRequiredError(etDiastolic);
			return false;
		}
		
		if (!isWholeNumber(heartRate))
		{
			setFieldRequiredError(etHeartRate);
			return false;
		}
		
		if (!isWholeNumber(measurement))
		{
			setFieldRequiredError(etMeasurement);
			return false;
		}
		return true;
	}
	
	private boolean isWholeNumber(final String text)
	{
		try
		{
			// Integer.valueOf accepts an optional leading sign, so "-5" counts as whole; "",
			// "12.5", " 5" and values above 2147483647 throw and count as not whole.
			Integer.valueOf(text);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
	
	private void setFieldRequiredError(final EditText updateField)
	{
		// Empty text gets the required message; any other text failed parsing, so for example
		// "12.5" gets the whole-number message.
		updateField.setError(TextUtils.isEmpty(updateField.getText()) ? "This field is required" : "Enter a whole number");
	}
	
	@OnItemSelected(R.id.sMeasurementTime)
	void onItemSelected(int position)
	{
		// The cast expects the spinner adapter to hold String items; any other item type throws
		// ClassCastException here.
		measurementTime = (String) sMeasurementTime.getAdapter().getItem(position);
	}
	
	@Override
	protected void onViewReady(final Bundle savedInstanceState, final Intent intent)
	{
		super.onViewReady(savedInstanceState, intent);
		// The fields must be bound before the view model and toolbar setup below use them.
		unbinder = ButterKnife.bind(this);
		monitorViewModel = new MonitorViewModel(this, this);
		setSupportActionBar(toolbar);
		setToolbar(true, false, true, false, "Monitor");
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
		return R.layout.activity_monitor;
	}
	
	@Override
	public void onSaveBloodPressureSuccess()
	{
		Toast.makeText(this, "Blood Pressure Data successfully saved!", Toast.LENGTH_SHORT).show();
		// Only the blood pressure fields are cleared; the glucose field waits for its own success
		// callback.
		clearBloodPressureFields();
	}
	
	@Override
	public void onSaveBloodPressureFailed()
	{
		Toast.makeText(this, "Sorry, there's a problem with your request", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSaveGlucoseLevelSuccess()
	{
		Toast.makeText(this, "Glucose Level Data successfully saved!", Toast.LENGTH_SHORT).show();
		clearGlucoseLevelFields();
	}
	
	@Override
	public void onSaveGlucoseLevelFailed()
	{
		Toast.makeText(this, "Sorry, there's a problem with your request", Toast.LENGTH_SHORT).show();
	}
	
	private void clearBloodPressureFields()
	{
		etSystolic.setText("");
		etDiastolic.setText("");
		etHeartRate.setText("");
	}
	
	private void clearGlucoseLevelFields()
	{
		etMeasurement.setText("");
	}
	
	@Override
	public void toggleProgress(final boolean show)
	{
		// Hands the bound progress view to the base class helper.
		toggleProgress(show, layoutProgress);
	}
}
