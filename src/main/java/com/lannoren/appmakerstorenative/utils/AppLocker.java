package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

/**
 * Keeps whether the service has blocked this app, across launches, and gives the screen shown
 * instead of the app while it is blocked.
 */
public class AppLocker {

    private static final String PREFS = "app_locker";
    private static final String KEY_LOCKED = "locked";

    /**
     * The lock screen when the app is locked, null otherwise.
     */
    public static Fragment checkIfAppLockedAndGetLockFragment(Activity activity) {
        return prefs(activity).getBoolean(KEY_LOCKED, false) ? getLockFragment() : null;
    }

    /**
     * Without an activity there is nowhere to keep the lock, so nothing is kept.
     */
    public static void lockApp(Activity activity) {
        if (activity != null) {
            prefs(activity).edit().putBoolean(KEY_LOCKED, true).apply();
        }
    }

    public static void unlockApp(Activity activity) {
        prefs(activity).edit().remove(KEY_LOCKED).apply();
    }

    public static Fragment getLockFragment() {
        return new LockFragment();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class LockFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getActivity());
            view.setGravity(Gravity.CENTER);
            view.setText(R.string.app_blocked);
            return view;
        }
    }
}
