/*
 * Wires a glucose-history row holder to four views found by id in the row's root view: the parent
 * layout, a date label, a measurement-time label and a measurement label. unbind clears those
 * fields and drops the holder reference, and each binding can be cleared only once.
 */
package com.talrelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class GlucoseLevelHistoryRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private GlucoseLevelHistoryRecyclerViewAdapter.Holder target;

    @UiThread
    public GlucoseLevelHistoryRecyclerViewAdapter$Holder_ViewBinding(GlucoseLevelHistoryRecyclerViewAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the row layout or the
        // view is not of the requested type. Renaming or retyping a view in the layout therefore
        // fails when the holder is created.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvMeasurementTime = Utils.findRequiredViewAsType(source, R.id.tvMeasurementTime, "field 'tvMeasurementTime'", TextView.class);
        target.tvMeasurement = Utils.findRequiredViewAsType(source, R.id.tvMeasurement, "field 'tvMeasurement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlucoseLevelHistoryRecyclerViewAdapter.Holder target = this.target;
        // Because target is nulled right after this check, calling unbind twice throws instead of
        // repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutParent = null;
        target.tvDate = null;
        target.tvMeasurementTime = null;
        target.tvMeasurement = null;
    }
}
