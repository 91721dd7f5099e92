/*
 * Swaps the fragment shown in a container of a FragmentActivity. The first overload always commits
 * a replace with a fade and a back stack entry. The second reuses a fragment already tagged with
 * the same simple class name and skips the transaction when that fragment is already in the
 * container. Both commit with commitAllowingStateLoss, so they can run after the activity state is
 * saved, at the cost that the change may be lost if that state is restored.
 */
package com.talrelix.app.commonmethods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    public static Fragment replaceFragment(final FragmentActivity activity,
                                           final Fragment fragment,
                                           final int mainContainer) {
        try {
            // The simple class name names only the back stack entry; the fragment is added without
            // a tag, so the lookup in the second overload won't find it by tag.
            final String tag = fragment.getClass().getSimpleName();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(mainContainer, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
            return fragment;
        } catch (Exception aException) {
            aException.printStackTrace();
            return fragment;
        }
    }

    /**
     * Replaces the content of the container with the fragment unless it is already shown there,
     * reusing an existing fragment with the same tag if one is found.
     */
    public static Fragment replaceFragment(FragmentActivity activity, Fragment fragment, int mainContainer, boolean isOfSameClass) {
        final String fragmentTag = fragment.getClass().getSimpleName();
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment searchedFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if(searchedFragment != null){
            fragment = searchedFragment;
        }
        if (fragmentManager.findFragmentById(mainContainer) != fragment) {
            // Flag 0 pops the entries above the most recent entry with this name and keeps that
            // entry; if no entry has the name, nothing is popped.
            fragmentManager.popBackStackImmediate(fragmentTag, 0);
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(mainContainer, fragment,fragmentTag);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Only with a back stack entry can Back return to the previous fragment; otherwise the
            // replace leaves no entry.
            if(isOfSameClass){
                fragmentTransaction.addToBackStack(fragmentTag);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
        return fragment;
    }
}
