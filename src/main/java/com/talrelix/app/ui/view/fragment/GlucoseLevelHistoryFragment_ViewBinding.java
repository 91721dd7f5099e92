/*
 * Binds GlucoseLevelHistoryFragment's list and progress views: the constructor looks them up by id
 * in the source view and stores them in the fragment, and unbind clears both fields.
 */
package com.talrelix.app.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class GlucoseLevelHistoryFragment_ViewBinding implements Unbinder
{
	private GlucoseLevelHistoryFragment target;

	@UiThread
	public GlucoseLevelHistoryFragment_ViewBinding(GlucoseLevelHistoryFragment target, View source)
	{
		this.target = target;

		target.rvContents = Utils.findRequiredViewAsType(source, R.id.rvContents, "field 'rvContents'", RecyclerView.class);
		target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgressBar, "field 'layoutProgress'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		GlucoseLevelHistoryFragment target = this.target;
		// Because target is nulled on the first call, unbinding twice throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvContents = null;
		target.layoutProgress = null;
	}
}
