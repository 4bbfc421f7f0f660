package com.lannoren.appmakerstorenative.fragments;

/**
 * Implemented by activities that open a gadget the user chose.
 */
public interface OnGadgetFragmentInteractionListener {

    void onNewGadgetSelected(String key, long gadgetId);
}
