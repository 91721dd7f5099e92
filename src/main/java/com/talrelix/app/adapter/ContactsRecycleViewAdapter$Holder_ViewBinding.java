/*
 * Connects a contact row holder to its image, name label and invite button, found by id in the
 * row's root view, and clears those fields again when unbound.
 */
package com.talrelix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsRecycleViewAdapter$Holder_ViewBinding implements Unbinder {
    private ContactsRecycleViewAdapter.Holder target;

    @UiThread
    public ContactsRecycleViewAdapter$Holder_ViewBinding(ContactsRecycleViewAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or its view is not the
        // expected type, such as CircleImageView for the image.
        target.civContactImage = Utils.findRequiredViewAsType(source, R.id.civContactImage, "field 'civContactImage'", CircleImageView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.bInvite = Utils.findRequiredViewAsType(source, R.id.bInvite, "field 'bInvite'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsRecycleViewAdapter.Holder target = this.target;
        // Reading target and then nulling it first means a repeated unbind throws instead of
        // clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civContactImage = null;
        target.tvContactName = null;
        target.bInvite = null;
    }
}
