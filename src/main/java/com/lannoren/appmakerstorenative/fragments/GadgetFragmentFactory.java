/*
 * Maps a gadget key to a fragment class and creates a new instance through its no-argument
 * constructor. It returns null and logs the key when the key is missing, mapped to null, or when
 * creating the instance throws.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.app.Fragment;

import com.lannoren.appmakerstorenative.gadgets.about_us.AboutUsMainFragment;

import java.util.HashMap;

import roboguice.util.temp.Ln;

@Deprecated
public class GadgetFragmentFactory {

    private static final HashMap<String, Class<? extends Fragment>> KEY_FRAGMENTS = new HashMap<String, Class<? extends Fragment>>();

    static {
        // These four keys are mapped to null, so a lookup for them returns null just like an
        // unregistered key.
        KEY_FRAGMENTS.put("about_us", null);
        KEY_FRAGMENTS.put("blog", null);
        KEY_FRAGMENTS.put("booking", null);
        KEY_FRAGMENTS.put("email", null);
        // Only "you_tube" maps to a class, and it yields an AboutUsMainFragment.
        KEY_FRAGMENTS.put("you_tube", AboutUsMainFragment.class);
    }

    public static Fragment getGadgetFragment(String gadgetKey) {
        Class<? extends Fragment> fragmentClass = KEY_FRAGMENTS.get(gadgetKey);
        if (fragmentClass != null) {
            try {
                return fragmentClass.newInstance();
            } catch (Exception e) {
                Ln.e(e);
            }
        }
        Ln.d("Unknown gadget for key=%s", gadgetKey);
        return null;
    }
}
