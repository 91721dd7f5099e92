/*
 * Wires a blood-pressure history row holder to its views. The constructor finds five views inside
 * the row's root view by resource id and stores each one in the matching holder field. unbind
 * clears those fields again and drops the holder reference. Binding must happen before the
 * holder's fields are read, and each binding object can be cleared only once.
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

public class BloodPressureHistoryRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private BloodPressureHistoryRecyclerViewAdapter.Holder target;

    @UiThread
    public BloodPressureHistoryRecyclerViewAdapter$Holder_ViewBinding(BloodPressureHistoryRecyclerViewAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or its view is not of the requested type. A layout change that drops or retypes
        // one of these views therefore breaks row creation.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvSystolic = Utils.findRequiredViewAsType(source, R.id.tvSystolic, "field 'tvSystolic'", TextView.class);
        target.tvDiastolic = Utils.findRequiredViewAsType(source, R.id.tvDiastolic, "field 'tvDiastolic'", TextView.class);
        target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tvPulse, "field 'tvPulse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodPressureHistoryRecyclerViewAdapter.Holder target = this.target;
        // Once target has been nulled, a second unbind call lands here and throws, so each binding
        // can be cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutParent = null;
        target.tvDate = null;
        target.tvSystolic = null;
        target.tvDiastolic = null;
        target.tvPulse = null;
    }
}
