/*
 * Looks up one doctor by key among the children of "doctors" and passes it to the callback.
 * getDoctorInfo registers a ChildEventListener through FirebaseUtils; each added or changed child
 * whose key matches id goes to getUpdateDoctorInfo, which converts it to DoctorInfo, stores it in
 * doctorInfo and calls showDoctorInfo. showDoctorInfo can therefore run more than once, for the
 * add and again for each change event delivered for that key. Removals, moves and cancellation are
 * ignored.
 */
package com.talrelix.app.ui.viewmodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.talrelix.app.commonmethods.FirebaseUtils;
import com.talrelix.app.model.DoctorInfo;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class DoctorViewModel
{
	private CallBack mCallBack;
	private BaseAppCompatActivity mActivity;
	private DoctorInfo doctorInfo;

	public DoctorViewModel(BaseAppCompatActivity activity, CallBack callBack)
	{
		mActivity = activity;
		mCallBack = callBack;
	}

	public void getDoctorInfo(final String id)
	{
		List<String> nodes = new ArrayList<>();
		nodes.add("doctors");
		FirebaseUtils.getDataFromFirebase(nodes, new ChildEventListener()
		{
			@Override
			public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s)
			{
				// Every child of "doctors" arrives here, so the key filter keeps only the
				// requested one; with children d1 and d2 and id d2, only d2 passes.
				if (dataSnapshot.getKey().equals(id))
					getUpdateDoctorInfo(dataSnapshot);
			}

			@Override
			public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s)
			{
				if (dataSnapshot.getKey().equals(id))
					getUpdateDoctorInfo(dataSnapshot);
			}

			@Override
			public void onChildRemoved(@NonNull DataSnapshot dataSnapshot)
			{

			}

			@Override
			public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s)
			{

			}

			@Override
			public void onCancelled(@NonNull DatabaseError databaseError)
			{
			}
		});
	}

	private void getUpdateDoctorInfo(DataSnapshot dataSnapshot)
	{
		if (dataSnapshot != null)
		{
			doctorInfo = dataSnapshot.getValue(DoctorInfo.class);
			// A snapshot's key is not part of its value, so it is copied onto the object
			// separately.
			doctorInfo.setKey(dataSnapshot.getKey());
			if (mCallBack != null)
				mCallBack.showDoctorInfo(doctorInfo);
		}
	}

	public interface CallBack
	{
		void showDoctorInfo(DoctorInfo doctorInfo);
	}
}
