/*
 * Looks up the toolbar and the contacts list in the activity's window, or in a given root view,
 * and stores them in the activity's fields. unbind sets them back to null. A second unbind throws,
 * since target is cleared on the first.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;

/**
 * Sets and clears ContactsActivity's view fields.
 */
public class ContactsActivity_ViewBinding implements Unbinder
{
	private ContactsActivity target;
	
	@UiThread
	public ContactsActivity_ViewBinding(ContactsActivity target)
	{
		// Uses the window's decor view as the root, so both ids must be in the activity's current
		// layout.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public ContactsActivity_ViewBinding(ContactsActivity target, View source)
	{
		this.target = target;
		
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		ContactsActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.toolbar = null;
		target.rvContacts = null;
	}
}
