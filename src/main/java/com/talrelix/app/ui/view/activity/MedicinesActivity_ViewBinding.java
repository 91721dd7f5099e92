/*
 * Connects MedicinesActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view under the root, casts it to
 * the field's type and stores it on the activity. The seven date labels and the add button also
 * get click listeners that call back into the activity. References to the clicked views are kept
 * here, so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class MedicinesActivity_ViewBinding implements Unbinder
{
	/**
	 * The activity being bound; it becomes null once unbind has run, which is how a repeat unbind
	 * is detected.
	 */
	private MedicinesActivity target;
	
	/**
	 * A view is kept for each clickable view, apart from the activity's fields, so unbind can
	 * remove its listener; the add button has no activity field at all.
	 */
	private View viewSundayDate;
	
	private View viewMondayDate;
	
	private View viewTuesdayDate;
	
	private View viewWednesdayDate;
	
	private View viewThursdayDate;
	
	private View viewFridayDate;
	
	private View viewSaturdayDate;
	
	private View viewFabAdd;
	
	@UiThread
	public MedicinesActivity_ViewBinding(MedicinesActivity target)
	{
		// The window's decor view serves as the root, so the lookups cover the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MedicinesActivity_ViewBinding(MedicinesActivity target, View source)
	{
		this.target = target;
		
		View view;
		// findRequiredViewAsType throws when the id is missing from the layout or the view has
		// another type, and the description string names the field in the message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// Each date label is looked up once as a plain View, cast for the field and reused for the
		// listener, so the field and the listener refer to the same view.
		view = Utils.findRequiredView(source, R.id.tvSundayDate, "field 'tvSundayDate' and method 'onClickDate'");
		target.tvSundayDate = Utils.castView(view, R.id.tvSundayDate, "field 'tvSundayDate'", TextView.class);
		viewSundayDate = view;
		// The debouncing listener drops further clicks until its reset is posted, so a quick
		// double tap calls onClickDate once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// All seven labels call the same handler with the clicked view, and the handler
				// tells them apart by id.
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvMondayDate, "field 'tvMondayDate' and method 'onClickDate'");
		target.tvMondayDate = Utils.castView(view, R.id.tvMondayDate, "field 'tvMondayDate'", TextView.class);
		viewMondayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvTuesdayDate, "field 'tvTuesdayDate' and method 'onClickDate'");
		target.tvTuesdayDate = Utils.castView(view, R.id.tvTuesdayDate, "field 'tvTuesdayDate'", TextView.class);
		viewTuesdayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvWednesdayDate, "field 'tvWednesdayDate' and method 'onClickDate'");
		target.tvWednesdayDate = Utils.castView(view, R.id.tvWednesdayDate, "field 'tvWednesdayDate'", TextView.class);
		viewWednesdayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvThursdayDate, "field 'tvThursdayDate' and method 'onClickDate'");
		target.tvThursdayDate = Utils.castView(view, R.id.tvThursdayDate, "field 'tvThursdayDate'", TextView.class);
		viewThursdayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvFridayDate, "field 'tvFridayDate' and method 'onClickDate'");
		target.tvFridayDate = Utils.castView(view, R.id.tvFridayDate, "field 'tvFridayDate'", TextView.class);
		viewFridayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvSaturdayDate, "field 'tvSaturdayDate' and method 'onClickDate'");
		target.tvSaturdayDate = Utils.castView(view, R.id.tvSaturdayDate, "field 'tvSaturdayDate'", TextView.class);
		viewSaturdayDate = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClickDate(v);
			}
		});
		target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tvDayDate, "field 'tvDayDate'", TextView.class);
		target.rvMedicines = Utils.findRequiredViewAsType(source, R.id.rvMedicines, "field 'rvMedicines'", RecyclerView.class);
		// layoutProgress is bound as a plain View, so any view type under that id works.
		target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgressBar, "field 'layoutProgress'");
		// The add button is looked up only to attach its click listener, and its view is kept only
		// so unbind can remove that listener.
		view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onAddMedicineSchedule'");
		viewFabAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onAddMedicineSchedule();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		MedicinesActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so this binding reads as unbound from here on.
		this.target = null;
		
		// From here the activity's view fields are null, so any of its callbacks that arrive later
		// see null views.
		target.toolbar = null;
		target.tvSundayDate = null;
		target.tvMondayDate = null;
		target.tvTuesdayDate = null;
		target.tvWednesdayDate = null;
		target.tvThursdayDate = null;
		target.tvFridayDate = null;
		target.tvSaturdayDate = null;
		target.tvDayDate = null;
		target.rvMedicines = null;
		target.layoutProgress = null;
		
		// Removing the listeners stops clicks on views that outlive the binding from reaching the
		// activity.
		viewSundayDate.setOnClickListener(null);
		viewSundayDate = null;
		viewMondayDate.setOnClickListener(null);
		viewMondayDate = null;
		viewTuesdayDate.setOnClickListener(null);
		viewTuesdayDate = null;
		viewWednesdayDate.setOnClickListener(null);
		viewWednesdayDate = null;
		viewThursdayDate.setOnClickListener(null);
		viewThursdayDate = null;
		viewFridayDate.setOnClickListener(null);
		viewFridayDate = null;
		viewSaturdayDate.setOnClickListener(null);
		viewSaturdayDate = null;
		viewFabAdd.setOnClickListener(null);
		viewFabAdd = null;
	}
}
