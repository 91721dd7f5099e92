/*
 * Shows the glucose level history as a vertical list. onViewReady, reached from
 * BaseFragment.onViewCreated, binds views with ButterKnife, sets up the adapter and layout, then
 * asks a HistoryViewModel to load glucose history. Results come back through
 * onGlucoseLevelHistoryLoaded into the adapter, and toggleProgress shows or hides the progress
 * layout while loading. The bindings are released in onDestroyView.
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
import com.talrelix.app.adapter.GlucoseLevelHistoryRecyclerViewAdapter;
import com.talrelix.app.commonmethods.RecyclerViewUtils;
import com.talrelix.app.model.BloodPressureData;
import com.talrelix.app.model.GlucoseLevelData;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;
import com.talrelix.app.ui.viewmodel.HistoryViewModel;

import java.util.List;

public class GlucoseLevelHistoryFragment extends BaseFragment implements HistoryViewModel.CallBack
{
	private HistoryViewModel viewModel;
	private Unbinder unbinder;
	@BindView(R.id.rvContents)
	RecyclerView rvContents;
	@BindView(R.id.layoutProgressBar)
	View layoutProgress;
	private GlucoseLevelHistoryRecyclerViewAdapter adapter;
	private RecyclerView.LayoutManager layoutManager;

	@Override
	protected int getFragmentView()
	{
		return R.layout.fragment_glucose_level_history;
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState, View view)
	{
		super.onViewReady(savedInstanceState, view);
		// mActivity is assigned here because BaseFragment does not set it.
		mActivity = (BaseAppCompatActivity) getActivity();
		// Must precede initializeViews, which uses rvContents.
		unbinder = ButterKnife.bind(this, mBaseView);

		initializeViews();
	}

	private void initializeViews()
	{
		// Created empty; data is supplied later by the view model's callback.
		adapter = new GlucoseLevelHistoryRecyclerViewAdapter(mActivity, null);
		RecyclerViewUtils.setLayoutManager(mActivity, "linear", rvContents, layoutManager, LinearLayoutManager.VERTICAL);
		rvContents.setAdapter(adapter);
		viewModel = new HistoryViewModel(mActivity, this);
		viewModel.loadGlucoseLevelHistory();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Nulls the bound views; calling unbind again throws IllegalStateException.
		unbinder.unbind();
	}

	@Override
	public void onGlucoseLevelHistoryLoaded(List<GlucoseLevelData> glucoseLevelDataList)
	{
		adapter.setGlucoseLevelData(glucoseLevelDataList);
	}

	/**
	 * Blood pressure data is not requested by this screen, so nothing is done.
	 */
	@Override
	public void onBloodPressureHistoryLoaded(List<BloodPressureData> bloodPressureDataList)
	{

	}

	@Override
	public void toggleProgress(boolean isProgress)
	{
		// Uses BaseFragment's helper, which ignores a null progress view.
		toggleProgress(isProgress, layoutProgress);
	}
}
