/*
 * Empty marker type, stored by BaseFragment.newInstance as a fragment's mCallBack.
 */
package com.talrelix.app.ui.view.callback;

public interface BaseInterface
{
}
