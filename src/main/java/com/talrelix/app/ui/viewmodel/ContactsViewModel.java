/*
 * Reads the device's contacts into DeviceContact objects and passes the list to the callback.
 * getAllContacts walks the contacts table, runs a second phone query for each contact flagged as
 * having a number, and decodes any contact photo. Without READ_CONTACTS it returns without calling
 * back. All queries and decoding run synchronously on the calling thread.
 */
package com.talrelix.app.ui.viewmodel;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;

import com.talrelix.app.model.DeviceContact;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContactsViewModel
{
	private CallBack mCallBack;
	private BaseAppCompatActivity mActivity;

	public ContactsViewModel(BaseAppCompatActivity mActivity, CallBack mCallBack)
	{
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	public void getAllContacts()
	{
		// Without permission the callback never fires, so the caller gets nothing rather than an
		// empty list.
		if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
		{
			return;
		}
		ContentResolver cr = mActivity.getContentResolver();
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);
		final List<DeviceContact> contacts = new ArrayList<>();
		// A null or empty cursor skips the loop, and the callback still receives an empty list.
		if ((cur != null ? cur.getCount() : 0) > 0)
		{
			while (cur != null && cur.moveToNext())
			{
				String id = cur.getString(
						cur.getColumnIndex(ContactsContract.Contacts._ID));
				String name = cur.getString(cur.getColumnIndex(
						ContactsContract.Contacts.DISPLAY_NAME));
				DeviceContact contact = new DeviceContact();
				contact.setId(id);
				contact.setName(name);
				if (cur.getInt(cur.getColumnIndex(
						ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0)
				{
					Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
							new String[]{id}, null);
					// setNumber is called once per phone row for this contact, in cursor order.
					while (pCur.moveToNext())
					{
						String phoneNo = pCur.getString(pCur.getColumnIndex(
								ContactsContract.CommonDataKinds.Phone.NUMBER));
						contact.setNumber(phoneNo);
					}
					pCur.close();
				}
				Bitmap bit_thumb = null;
				try
				{

					// Parsing the id or reading the photo can throw; the catch skips only the
					// photo and the contact is still added.
					Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(id));

					InputStream input = ContactsContract.Contacts.
							openContactPhotoInputStream(mActivity.getContentResolver(), contactUri);

					if (input != null)
					{
						bit_thumb = BitmapFactory.decodeStream(input);

					}
					if (input != null)
					{
						input.close();
					}
					contact.setPhoto(bit_thumb);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				contacts.add(contact);
			}


		}
		// Closed here after the loop so the same close covers both the empty and non-empty cases.
		if (cur != null)
		{
			cur.close();
		}
		if (mCallBack != null)
			mCallBack.showContacts(contacts);
	}

	public interface CallBack
	{
		void showContacts(List<DeviceContact> contacts);
	}
}
