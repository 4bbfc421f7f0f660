/*
 * Gives a fragment its host activity's spice manager, so fragment requests share the connection
 * the activity opens in onCreate; a host that is not a BaseAppActivity also yields null.
 */
package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

public class BaseAppFragment extends Fragment {

    /**
     * The host activity's spice manager; null while detached.
     */
    public AppSpiceManager getSpiceManager() {
        Activity activity = getActivity();
        return activity instanceof BaseAppActivity ? ((BaseAppActivity) activity).getSpiceManager() : null;
    }
}
