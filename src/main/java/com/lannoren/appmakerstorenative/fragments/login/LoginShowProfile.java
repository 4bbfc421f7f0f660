/*
 * Shows the stored user's name and e-mail through a cursor loader on the login_user table. When
 * the view is created and a token exists, it also sends a ProfileRequest. The loader delivers
 * again whenever the provider reports a change on that table.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.request.ProfileRequest;
import com.lannoren.appmakerstorenative.utils.CursorUtils;

/**
 * Shows the stored user, and refreshes it from the service when it opens.
 */
public class LoginShowProfile extends BaseAppFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int LOADER_USER = 1;

    private TextView mNameView;
    private TextView mEmailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_profile, container, false);
        mNameView = (TextView) view.findViewById(R.id.login_name);
        mEmailView = (TextView) view.findViewById(R.id.login_email);
        // The loader starts with each new view, so the text views it fills are always the current
        // ones.
        getLoaderManager().initLoader(LOADER_USER, null, this);
        String token = DataStore.LoginUser.getToken();
        // Without a token or a spice manager only the stored row is shown.
        if (token != null && getSpiceManager() != null) {
            getSpiceManager().execute(new ProfileRequest(getActivity(), token), new LoginShowProfileRequestListener(this));
        }
        return view;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), AppProvider.contentUri("login_user"), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty table leaves both fields blank, and only the first row is read.
        if (data.moveToFirst()) {
            mNameView.setText(CursorUtils.getString(data, "name"));
            mEmailView.setText(CursorUtils.getString(data, "email"));
        }
    }

    /**
     * Nothing to release here, because the views copy the strings and keep no reference to the
     * cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
