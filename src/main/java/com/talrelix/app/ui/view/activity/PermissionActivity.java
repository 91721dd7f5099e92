/*
 * Shows a splash background and, on API 23 and later, asks for runtime permissions before opening
 * the sign-in screen after a delay. Below API 23 it skips the request and goes straight to the
 * delayed start.
 */
package com.talrelix.app.ui.view.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talrelix.app.R;
import com.talrelix.app.ui.custom.CustomLayout;

public class PermissionActivity extends AbsRuntimePermission
{
	/**
	 * Request code passed to requestAppPermissions; onPermissionsGranted ignores the code it
	 * receives.
	 */
	private static final int REQUEST_PERMISSION = 10;
	@BindView(R.id.Permission_layout)
	CustomLayout layout;
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);
		ButterKnife.bind(this);
		Picasso.get().load(R.drawable.bg_splash_screen).into(layout);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			requestAppPermissions(new String[]{
					Manifest.permission.INTERNET, Manifest.permission.READ_CONTACTS
			}, R.string.permission_message, REQUEST_PERMISSION);
		}
		else
		{
			startMainActivity();
		}
	}
	
	
	@Override
	public void onPermissionsGranted(int requestCode)
	{
		startMainActivity();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Dropping every pending callback keeps the delayed start from opening SignInActivity
		// after this activity is gone.
		handler.removeCallbacksAndMessages(null);
	}
	
	private void startMainActivity()
	{
		// SignInActivity starts 3000 ms (3 s) later, unless this activity is destroyed first.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				SignInActivity.start(PermissionActivity.this, SignInActivity.class,true);
			}
		}, 3000);
	}
}
