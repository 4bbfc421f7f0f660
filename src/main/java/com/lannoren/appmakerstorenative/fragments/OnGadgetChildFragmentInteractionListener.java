package com.lannoren.appmakerstorenative.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Implemented by activities that open a child screen in place of the current one.
 */
public interface OnGadgetChildFragmentInteractionListener {

    void onGadgetChildSelected(Class<? extends Fragment> childFragmentClass, Bundle args, boolean addToBackStack);
}
