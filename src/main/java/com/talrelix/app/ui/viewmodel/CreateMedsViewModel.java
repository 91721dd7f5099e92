/*
 * Saves a Medicine for the signed-in user and reports the outcome to the callback. onSaveMedicine
 * shows progress, hands the node names and data to FirebaseUtils.insertToFirebase, and its
 * completion listener hides progress before either calling onSaveDone or showing an error toast. A
 * user must be signed in, since its uid is read without a check.
 */
package com.talrelix.app.ui.viewmodel;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.Medicine;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateMedsViewModel
{
	private CallBack mCallBack;

	private BaseAppCompatActivity mActivity;

	public CreateMedsViewModel(BaseAppCompatActivity mActivity, CallBack mCallBack)
	{
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	public void onSaveMedicine(Medicine medsData)
	{
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		// Node names in order, "medicines" then the user's uid, given to insertToFirebase for the
		// write.
		List<String> nodes = new ArrayList<>();
		nodes.add("medicines");
		nodes.add(user.getUid());
		if (mCallBack != null)
			mCallBack.toggleProgress(true);
		FirebaseUtils.insertToFirebase(nodes, medsData, new OnCompleteListener()
		{
			@Override
			public void onComplete(@NonNull Task task)
			{
				// Runs whether the task succeeded or failed. onSaveDone follows only a stored write;
				// a failed one is shown and the screen stays open.
				if (mCallBack != null)
				{
					mCallBack.toggleProgress(false);
					if (task.isSuccessful())
						mCallBack.onSaveDone();
					else
						Utils.showErrorToastMessage(mActivity, "Data could not be saved.");
				}
			}
		});
	}

	/**
	 * toggleProgress brackets each save; onSaveDone runs only after a successful write.
	 */
	public interface CallBack
	{
		void toggleProgress(boolean isProgress);

		void onSaveDone();
	}
}
