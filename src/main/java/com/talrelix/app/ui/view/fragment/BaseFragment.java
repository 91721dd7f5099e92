package com.talrelix.app.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrelix.app.commonmethods.FragmentUtils;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;
import com.talrelix.app.ui.view.callback.BaseInterface;

/**
 * Base for fragments whose layout comes from getFragmentView(). Subclasses do their setup in
 * onViewReady.
 */
public abstract class BaseFragment extends Fragment
{
	public View mBaseView;
	public BaseAppCompatActivity mActivity;
	public BaseInterface mCallBack;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mBaseView = inflater.inflate(getFragmentView(), container, false);
		return mBaseView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Runs once the view exists, so subclasses can bind views inside onViewReady.
		onViewReady(savedInstanceState, view);
	}

	@CallSuper
	protected void onViewReady(Bundle savedInstanceState, View view)
	{
	}

	protected abstract int getFragmentView();

	/**
	 * Does nothing while mActivity is null. The subclasses shown assign it in onViewReady.
	 */
	public void showActionBar(String title, boolean isShow)
	{
		if (mActivity != null)
		{
			ActionBar actionBar = mActivity.getSupportActionBar();
			actionBar.setTitle(title);

			if (isShow)
				actionBar.show();
			else
				actionBar.hide();
		}
	}

	/**
	 * Create static Fragment instance.
	 *
	 * @param fragmentClass Fragment Class
	 * @param mArguments Fragment Arguments
	 * @param <T>
	 * @return Fragment
	 */
	public static <T extends BaseFragment> T newInstance(Class<T> fragmentClass, Bundle mArguments)
	{
		// Returns null if the class cannot be instantiated, for example when it lacks a public
		// no-argument constructor.
		try
		{
			final T mInstanceFragment = fragmentClass.newInstance();
			mInstanceFragment.setArguments(mArguments);
			return mInstanceFragment;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Create static Fragment instance.
	 *
	 * @param fragmentClass Fragment Class
	 * @param mArguments Fragment Arguments
	 * @param mCallBack CallBack Implementation
	 * @param <T>
	 * @return Fragment
	 */
	public static <T extends BaseFragment> T newInstance(Class<T> fragmentClass, Bundle mArguments, BaseInterface mCallBack)
	{
		try
		{
			final T mInstanceFragment = fragmentClass.newInstance();
			// The callback is held only in a field, not in the arguments Bundle, so it is lost
			// when the system recreates the fragment.
			mInstanceFragment.mCallBack = mCallBack;
			mInstanceFragment.setArguments(mArguments);
			return mInstanceFragment;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * This method is responsible for replacing {@link Fragment} in the
	 * container and adding it to the back stack.
	 *
	 * @param fragmentClass Fragment Class.
	 * @param mActivity     FragmentActivity.
	 * @param arguments     Fragment arguments.
	 * @param container     Layout Container.
	 * @return Fragment
	 */
	public static <T extends BaseFragment> Fragment commit(Class<T> fragmentClass, FragmentActivity mActivity, Bundle arguments, int container)
	{
		// Always adds to the back stack. Use the overload with mAddToBackStack to choose.
		try
		{
			BaseFragment fragment = fragmentClass.newInstance();
			final Fragment mInstanceFragment = FragmentUtils.replaceFragment(mActivity, fragment, container, true);
			// A null Bundle leaves the fragment's arguments unset rather than clearing them.
			if (arguments != null)
				mInstanceFragment.setArguments(arguments);
			return mInstanceFragment;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * This method is responsible for replacing {@link Fragment} in the
	 * container, optionally adding it to the back stack.
	 *
	 * @param fragmentClass Fragment Class.
	 * @param mActivity     FragmentActivity.
	 * @param arguments     Fragment arguments.
	 * @param container     Layout Container.
	 * @return Fragment
	 */
	public static <T extends BaseFragment> Fragment commit(Class<T> fragmentClass, FragmentActivity mActivity, Bundle arguments, int container, boolean mAddToBackStack)
	{
		try
		{
			BaseFragment fragment = fragmentClass.newInstance();
			final Fragment mInstanceFragment = FragmentUtils.replaceFragment(mActivity, fragment, container, mAddToBackStack);
			if (arguments != null)
				mInstanceFragment.setArguments(arguments);
			return mInstanceFragment;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * This method is responsible for replace {@link Fragment} in the container.
	 *
	 * @param fragmentClass Fragment Class.
	 * @param mActivity     FragmentActivity.
	 * @param arguments     Fragment arguments.
	 * @param container     Layout Container.
	 * @param <T>
	 * @return Fragment
	 */
	public static <T extends BaseFragment> Fragment replace(Class<T> fragmentClass, FragmentActivity mActivity, Bundle arguments, int container)
	{
		try
		{
			// Unlike commit, this uses the three-argument replaceFragment overload.
			final Fragment mInstanceFragment = FragmentUtils.replaceFragment(mActivity, fragmentClass.newInstance(), container);
			if (arguments != null)
				mInstanceFragment.setArguments(arguments);
			return mInstanceFragment;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * A null layoutProgress is ignored. Hiding uses GONE, so the layout takes no space.
	 */
	public void toggleProgress(boolean show, View layoutProgress)
	{
		if (layoutProgress != null)
			layoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
