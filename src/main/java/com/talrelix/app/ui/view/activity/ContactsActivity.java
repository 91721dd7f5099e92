/*
 * Shows the device's contacts in a one-column list. Setup binds the views, sets the toolbar and
 * list, then creates a ContactsViewModel and asks it for all contacts. It reports back through
 * showContacts, which hands the list to the adapter.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.adapter.ContactsRecycleViewAdapter;
import com.talrelix.app.commonmethods.RecyclerViewUtils;
import com.talrelix.app.model.DeviceContact;
import com.talrelix.app.ui.viewmodel.ContactsViewModel;

import java.util.List;

/**
 * Lists the device's contacts.
 */
public class ContactsActivity extends BaseAppCompatActivity implements ContactsViewModel.CallBack
{
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rvContacts)
	RecyclerView rvContacts;
	private Unbinder unbinder;
	private ContactsRecycleViewAdapter adapter;
	
	@Override
	protected void onViewReady(final Bundle savedInstanceState, final Intent intent)
	{
		super.onViewReady(savedInstanceState, intent);
		unbinder = ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		setToolbar(true, false, true, false, "Contacts");
		adapter = new ContactsRecycleViewAdapter(this);
		RecyclerViewUtils.setLayoutManager(this, "linear", rvContacts, null, 1);
		rvContacts.setAdapter(adapter);
		// The view model is created and used here only, not kept in a field; the adapter must
		// already be attached before its results reach showContacts.
		new ContactsViewModel(this, this).getAllContacts();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unbinding clears the bound toolbar and list fields; a second unbind would throw.
		unbinder.unbind();
	}
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_contacts;
	}
	
	@Override
	public void showContacts(List<DeviceContact> contacts)
	{
		adapter.setDeviceContacts(contacts);
	}
}
