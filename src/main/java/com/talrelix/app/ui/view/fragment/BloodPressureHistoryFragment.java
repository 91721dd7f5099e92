/*
 * Shows the blood pressure history as a vertical list. BaseFragment.onViewCreated calls
 * onViewReady, which binds the views with ButterKnife and then builds the list and starts a
 * HistoryViewModel load. The view model reports back through onBloodPressureHistoryLoaded, which
 * fills the adapter, and toggleProgress, which shows or hides the progress layout. onDestroyView
 * releases the bindings.
 */
package com.talrelix.app.ui.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.adapter.BloodPressureHistoryRecyclerViewAdapter;
import com.talrelix.app.commonmethods.RecyclerViewUtils;
import com.talrelix.app.model.BloodPressureData;
import com.talrelix.app.model.GlucoseLevelData;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;
import com.talrelix.app.ui.viewmodel.HistoryViewModel;

import java.util.List;

public class BloodPressureHistoryFragment extends BaseFragment implements HistoryViewModel.CallBack
{
	private HistoryViewModel viewModel;
	private Unbinder unbinder;
	@BindView(R.id.rvContents)
	RecyclerView rvContents;
	@BindView(R.id.layoutProgressBar)
	View layoutProgress;
	private BloodPressureHistoryRecyclerViewAdapter adapter;
	private RecyclerView.LayoutManager layoutManager;

	@Override
	protected int getFragmentView()
	{
		return R.layout.fragment_blood_pressure_history;
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState, View view)
	{
		super.onViewReady(savedInstanceState, view);
		// BaseFragment never assigns mActivity, so it is set here; showActionBar does nothing
		// while it is null.
		mActivity = (BaseAppCompatActivity) getActivity();
		// Binding must come before initializeViews, since rvContents stays null until then.
		unbinder = ButterKnife.bind(this, mBaseView);

		initializeViews();
	}

	private void initializeViews()
	{
		// The adapter starts with no list; rows arrive later through onBloodPressureHistoryLoaded.
		adapter = new BloodPressureHistoryRecyclerViewAdapter(mActivity, null);
		RecyclerViewUtils.setLayoutManager(mActivity, "linear", rvContents, layoutManager, LinearLayoutManager.VERTICAL);
		rvContents.setAdapter(adapter);
		viewModel = new HistoryViewModel(mActivity, this);
		viewModel.loadBloodPressureHistory();
	}

	/**
	 * This screen only loads blood pressure, so the glucose result is ignored.
	 */
	@Override
	public void onGlucoseLevelHistoryLoaded(List<GlucoseLevelData> glucoseLevelDataList)
	{
	}

	@Override
	public void onBloodPressureHistoryLoaded(List<BloodPressureData> bloodPressureDataList)
	{
		adapter.setBloodPressureDataList(bloodPressureDataList);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears rvContents and layoutProgress; a second unbind throws IllegalStateException.
		unbinder.unbind();
	}

	@Override
	public void toggleProgress(boolean isProgress)
	{
		// Delegates to BaseFragment's overload, which skips a null view.
		toggleProgress(isProgress, layoutProgress);
	}
}
