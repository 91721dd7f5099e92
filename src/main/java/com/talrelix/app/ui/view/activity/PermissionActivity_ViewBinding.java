/*
 * Fills PermissionActivity's layout field with the view found under the Permission_layout id,
 * typed as CustomLayout, and nulls it again on unbind. A second unbind throws because target is
 * already null.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrelix.app.R;
import com.talrelix.app.ui.custom.CustomLayout;

/**
 * Sets and clears PermissionActivity's splash layout field.
 */
public class PermissionActivity_ViewBinding implements Unbinder
{
	private PermissionActivity target;
	
	@UiThread
	public PermissionActivity_ViewBinding(PermissionActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public PermissionActivity_ViewBinding(PermissionActivity target, View source)
	{
		this.target = target;
		
		// The lookup throws if the id is missing or belongs to a view that is not a CustomLayout.
		target.layout = Utils.findRequiredViewAsType(source, R.id.Permission_layout, "field 'layout'", CustomLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		PermissionActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.layout = null;
	}
}
