/*
 * Turns selections into navigation: onNewGadgetSelected maps a gadget key to its screen class by
 * comparing it with string resources and starts a new GadgetActivity for that screen, while
 * onGadgetChildSelected replaces the fragment in the given activity's R.id.container, optionally
 * on the back stack.
 */
package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampMainFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.TagLog;

/**
 * Opens what the user chose: a gadget's screen in GadgetActivity, or a child screen in the
 * activity's container.
 */
public class GadgetTransactionImpl implements OnGadgetFragmentInteractionListener, OnGadgetChildFragmentInteractionListener {

    private final FragmentActivity activity;

    public GadgetTransactionImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A key with no screen in this app is logged and left.
     */
    @Override
    public void onNewGadgetSelected(String key, long gadgetId) {
        // Only the stamp key maps to a screen: a key equal to R.string.stamp opens
        // StampMainFragment, and any other key, null included, ends in the log below.
        Class<? extends Fragment> screen = null;
        if (activity.getString(R.string.stamp).equals(key)) {
            screen = StampMainFragment.class;
        }
        if (screen == null) {
            TagLog.i(this, "No screen for gadget " + key);
            return;
        }
        // A gadget opened from here is passed as its own parent: gadget id and parent id are both
        // gadgetId.
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(gadgetId);
        params.setParentId(gadgetId);
        activity.startActivity(GadgetActivity.getStartIntent(activity, screen.getCanonicalName(), params.getBundle()));
    }

    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> childFragmentClass, Bundle args, boolean addToBackStack) {
        // The activity must have an R.id.container view, and the child class needs a public
        // no-argument constructor for Fragment.instantiate.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(activity, childFragmentClass.getName(), args));
        // The entry is named after the child class; without it, Back does not return to the
        // replaced fragment.
        if (addToBackStack) {
            transaction.addToBackStack(childFragmentClass.getName());
        }
        transaction.commit();
    }
}
