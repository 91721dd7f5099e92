/*
 * Shows one week of dates across seven day labels and lists the medicines for whichever day is
 * selected. On view setup, the week's DayInfo entries are loaded and the labels are filled by
 * position. Today's day is then selected, and MedicinesViewModel is asked for that day's
 * medicines. Tapping a label clears the list and repeats the selection for that day, and the view
 * model answers through setMedicines and toggleProgress. The selectedDay value set by
 * setSelectedDate is shared state, read by every details request and by the per-day removal.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.adapter.MedicineRecyclerViewAdapter;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.DayInfo;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.ui.viewmodel.MedicinesViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MedicinesActivity extends BaseAppCompatActivity implements MedicinesViewModel.CallBack
{
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tvSundayDate)
	TextView tvSundayDate;
	@BindView(R.id.tvMondayDate)
	TextView tvMondayDate;
	@BindView(R.id.tvTuesdayDate)
	TextView tvTuesdayDate;
	@BindView(R.id.tvWednesdayDate)
	TextView tvWednesdayDate;
	@BindView(R.id.tvThursdayDate)
	TextView tvThursdayDate;
	@BindView(R.id.tvFridayDate)
	TextView tvFridayDate;
	@BindView(R.id.tvSaturdayDate)
	TextView tvSaturdayDate;
	@BindView(R.id.tvDayDate)
	TextView tvDayDate;
	@BindView(R.id.rvMedicines)
	RecyclerView rvMedicines;
	/**
	 * Set to null when the bindings are undone in onDestroy, which is why toggleProgress checks it
	 * before use.
	 */
	@BindView(R.id.layoutProgressBar)
	View layoutProgress;
	private Unbinder unbinder;
	private MedicinesViewModel medicinesViewModel;
	/**
	 * Filled once in initializeViews. Position 0 feeds the Sunday label and position 6 the
	 * Saturday label, and setSelectedDate indexes the list by day of week, so labels and lookups
	 * agree only when it holds seven entries in Sunday-first order.
	 */
	private List<DayInfo> dayInfoList = new ArrayList<>();
	private MedicineRecyclerViewAdapter adapter;
	/**
	 * Three-letter day name such as "Wed", null until setSelectedDate first runs; a later call
	 * with a value outside Sunday to Saturday leaves it unchanged.
	 */
	private String selectedDay;
	
	@OnClick(R.id.fabAdd)
	public void onAddMedicineSchedule()
	{
		CreateMedsActivity.start(this, CreateMedsActivity.class, false);
	}
	
	@Override
	protected void onViewReady(final Bundle savedInstanceState, final Intent intent)
	{
		super.onViewReady(savedInstanceState, intent);
		// Binding has to come before initializeViews, which uses the toolbar, date label and
		// recycler view fields.
		unbinder = ButterKnife.bind(this);
		initializeViews();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the bound view fields; the binding throws if unbind is called a second time.
		unbinder.unbind();
	}
	
	private void initializeViews()
	{
		// The view model is created before setupDaysOfWeek, whose detail requests go through it.
		medicinesViewModel = new MedicinesViewModel(this, this);
		setSupportActionBar(toolbar);
		setToolbar(true, false, true, false, "Medicines");
		dayInfoList.addAll(DateUtils.getDaysOfCurrentWeek());
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvMedicines.setLayoutManager(layoutManager);
		rvMedicines.setItemAnimator(new DefaultItemAnimator());
		adapter = new MedicineRecyclerViewAdapter(new MedicineRecyclerViewAdapter.CallBack()
		{
			@Override
			public void onRemoveFromList(final Medicine medicine)
			{
				// The first button removes the medicine only for the day held in selectedDay at
				// the moment of the click; the second removes it for every day.
				Utils.showCustomAlertDialog(MedicinesActivity.this, "Remove", "Are you sure you want to remove medicine?", "Remove for current day", "Remove for all", new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						medicinesViewModel.removeMedForCurrentDay(medicine, selectedDay);
					}
				}, new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						medicinesViewModel.removeMedForAll(medicine);
					}
				});
			}
		});
		rvMedicines.setAdapter(adapter);
		// Runs last, so the adapter already exists when the first details request hands back
		// medicines through setMedicines.
		setupDaysOfWeek();
	}
	
	private void setupDaysOfWeek()
	{
		// Only its day of week is read, to pick the label that starts out selected.
		final Calendar calendar = Calendar.getInstance();
		
		for (int i = 0; i < dayInfoList.size(); i++)
		{
			final DayInfo dayInfo = dayInfoList.get(i);
			switch (i)
			{
				case 0:
					// Appending "" turns the int day of month into text; passing the int alone
					// would be taken by TextView.setText as a string resource id.
					tvSundayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 1:
					tvMondayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 2:
					tvTuesdayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 3:
					tvWednesdayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 4:
					tvThursdayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 5:
					tvFridayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
				case 6:
					tvSaturdayDate.setText(dayInfo.getDayOfMonth() + "");
					break;
			}
		}
		// Example: on a Wednesday DAY_OF_WEEK is 4, so the Wednesday label is highlighted,
		// selectedDay becomes "Wed" and list entry 3 fills the header.
		setSelectedDate(calendar.get(Calendar.DAY_OF_WEEK));
		// setSelectedDate has already requested details for the list entry's date; this line asks
		// again, using today's date with the same day name.
		medicinesViewModel.getMedicineDetails(selectedDay, DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(new Date()));
	}
	
	@OnClick({R.id.tvSundayDate, R.id.tvMondayDate, R.id.tvTuesdayDate,
			R.id.tvWednesdayDate, R.id.tvThursdayDate, R.id.tvFridayDate, R.id.tvSaturdayDate})
	public void onClickDate(View v)
	{
		// Emptying the adapter first keeps the previous day's medicines from staying visible while
		// the new day's request is pending.
		adapter.clear();
		switch (v.getId())
		{
			case R.id.tvSundayDate:
				setSelectedDate(Calendar.SUNDAY);
				break;
			case R.id.tvMondayDate:
				setSelectedDate(Calendar.MONDAY);
				break;
			case R.id.tvTuesdayDate:
				setSelectedDate(Calendar.TUESDAY);
				break;
			case R.id.tvWednesdayDate:
				setSelectedDate(Calendar.WEDNESDAY);
				break;
			case R.id.tvThursdayDate:
				setSelectedDate(Calendar.THURSDAY);
				break;
			case R.id.tvFridayDate:
				setSelectedDate(Calendar.FRIDAY);
				break;
			case R.id.tvSaturdayDate:
				setSelectedDate(Calendar.SATURDAY);
				break;
		}
	}
	
	// dayOfWeek is a Calendar day-of-week value (Sunday = 1), also used as a 1-based index into the week list
	private void setSelectedDate(int dayOfWeek)
	{
		// Every label is reset first, so only the one matched by the switch below ends up
		// highlighted.
		tintTextViewAsUnSelected(tvSundayDate);
		tintTextViewAsUnSelected(tvMondayDate);
		tintTextViewAsUnSelected(tvTuesdayDate);
		tintTextViewAsUnSelected(tvWednesdayDate);
		tintTextViewAsUnSelected(tvThursdayDate);
		tintTextViewAsUnSelected(tvFridayDate);
		tintTextViewAsUnSelected(tvSaturdayDate);
		switch (dayOfWeek)
		{
			case Calendar.SUNDAY:
				tintTextViewAsSelected(tvSundayDate);
				selectedDay = "Sun";
				break;
			case Calendar.MONDAY:
				tintTextViewAsSelected(tvMondayDate);
				selectedDay = "Mon";
				break;
			case Calendar.TUESDAY:
				tintTextViewAsSelected(tvTuesdayDate);
				selectedDay = "Tue";
				break;
			case Calendar.WEDNESDAY:
				tintTextViewAsSelected(tvWednesdayDate);
				selectedDay = "Wed";
				break;
			case Calendar.THURSDAY:
				tintTextViewAsSelected(tvThursdayDate);
				selectedDay = "Thu";
				break;
			case Calendar.FRIDAY:
				tintTextViewAsSelected(tvFridayDate);
				selectedDay = "Fri";
				break;
			case Calendar.SATURDAY:
				tintTextViewAsSelected(tvSaturdayDate);
				selectedDay = "Sat";
				break;
		}
		// Sunday (1) maps to index 0 and Saturday (7) to index 6. This throws if the list holds
		// fewer entries than dayOfWeek.
		DayInfo dayInfo = dayInfoList.get(dayOfWeek - 1);
		// The header text comes from the DayInfo getters, not from the calendar built below.
		tvDayDate.setText(dayInfo.getDay() + ", " + dayInfo.getMonth() + " " + dayInfo.getDayOfMonth());
		Calendar calendar = Calendar.getInstance();
		// Calendar.getInstance starts at the current time, and set replaces only year, month and
		// day, so the time of day is kept; Calendar reads the month argument as zero-based.
		calendar.set(dayInfo.getYear(), dayInfo.getMonthOfYear(), dayInfo.getDayOfMonth());
		// The request carries both the day name and the formatted date of the chosen list entry.
		medicinesViewModel.getMedicineDetails(selectedDay, DateUtils.DATE_FORMATTER_MMMM_DD_YYYY.format(calendar.getTime()));
	}
	
	private void tintTextViewAsSelected(TextView textView)
	{
		// The selected look is the primary-color background drawable with white text.
		textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_color_primary));
		textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
	}
	
	private void tintTextViewAsUnSelected(TextView textView)
	{
		// Drops the drawable left over from the selected state before painting a plain white
		// background.
		textView.setBackground(null);
		textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
		textView.setTextColor(ContextCompat.getColor(this, android.R.color.black));
	}
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_medicines;
	}
	
	@Override
	public void setMedicines(List<Medicine> medicineDataModel)
	{
		// Replaces the list shown for the selected day with the medicines the view model returned.
		adapter.setMedicineDataModel(medicineDataModel);
	}
	
	@Override
	public void toggleProgress(final boolean show)
	{
		if (layoutProgress != null)
		{
			layoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
