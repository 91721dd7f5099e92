package com.talrelix.app.ui.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base for screens whose layout comes from getContentView(). Subclasses do their setup in
 * onViewReady, once the layout is set.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        onViewReady(savedInstanceState, getIntent());
    }

    protected abstract int getContentView();

    @CallSuper
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    /**
     * Opens the given screen from activity, and finishes activity when finishCurrent is true.
     */
    public static void start(Activity activity, Class<? extends Activity> activityClass, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, activityClass));
        if (finishCurrent)
            activity.finish();
    }

    /**
     * Sets up the support action bar, which the caller has set first.
     */
    protected void setToolbar(boolean showTitle, boolean showHome, boolean showHomeAsUp, boolean useLogo, String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setDisplayShowHomeEnabled(showHome);
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        actionBar.setDisplayUseLogoEnabled(useLogo);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A null layoutProgress is ignored. Hiding uses GONE, so the layout takes no space.
     */
    public void toggleProgress(boolean show, View layoutProgress) {
        if (layoutProgress != null)
            layoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
