/*
 * Hosts a gadget screen chosen by class name in the container and a SubGadgetFragment in the
 * background view, both built from the same arguments. The gadget and child selections its
 * fragments report are passed to a GadgetTransactionImpl bound to this activity, which starts
 * further GadgetActivity instances or swaps the container.
 */
package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

/**
 * Shows one gadget's screen, with the strip of its sub gadgets below it.
 */
public class GadgetActivity extends BaseAppActivity implements
        OnGadgetFragmentInteractionListener,
        OnGadgetChildFragmentInteractionListener {

    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_ARGS = "args";

    private GadgetTransactionImpl mGadgetTransactionImpl;

    /**
     * The fragment name must be one Fragment.instantiate can load, as GadgetTransactionImpl passes
     * getCanonicalName; args may be null.
     */
    public static Intent getStartIntent(Context context, String fragmentCanonicalName, Bundle args) {
        Intent intent = new Intent(context, GadgetActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentCanonicalName);
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the theme applies to the inflated layout
        // and action bar.
        setTheme(AppContentSettings.getInstance().getCurrentTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mGadgetTransactionImpl = new GadgetTransactionImpl(this);
        // After a restore the fragment manager recreates both fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            // The sub gadget strip gets its own copy of the arguments, so changes one fragment
            // makes to its bundle do not reach the other; a null args stays null.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), args))
                    .add(android.R.id.background, Fragment.instantiate(this, SubGadgetFragment.class.getName(),
                            args == null ? null : new Bundle(args)))
                    .commit();
        }
    }

    @Override
    public void onNewGadgetSelected(String key, long gadgetId) {
        mGadgetTransactionImpl.onNewGadgetSelected(key, gadgetId);
    }

    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> childFragmentClass, Bundle args, boolean addToBackStack) {
        mGadgetTransactionImpl.onGadgetChildSelected(childFragmentClass, args, addToBackStack);
    }
}
