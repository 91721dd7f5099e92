/*
 * Connects a medicine row holder to six views found by id in the row's root view: labels for time,
 * name, dosage and description, plus alarm and delete icons. unbind later nulls each of those
 * fields and the holder reference. Construction must come before the holder's fields are used, and
 * unbind works only once per binding object.
 */
package com.talrelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class MedicineRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MedicineRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public MedicineRecyclerViewAdapter$ViewHolder_ViewBinding(MedicineRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the row
        // layout or the view is not of the expected type, so all six views must exist in it.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tvMedicineName, "field 'tvMedicineName'", TextView.class);
        target.tvDosage = Utils.findRequiredViewAsType(source, R.id.tvDosage, "field 'tvDosage'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.ivAlarm, "field 'ivAlarm'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicineRecyclerViewAdapter.ViewHolder target = this.target;
        // Once target has been cleared, a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvMedicineName = null;
        target.tvDosage = null;
        target.tvDescription = null;
        target.ivAlarm = null;
        target.ivDelete = null;
    }
}
