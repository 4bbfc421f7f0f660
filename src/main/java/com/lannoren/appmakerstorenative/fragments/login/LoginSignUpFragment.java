/*
 * Collects name, e-mail and password, validates them, and sends a SignUpRequest. The response goes
 * to LoginFragment's shared login listener, so success stores the token and opens the screen held
 * in this fragment's arguments. From onStart until its view is destroyed it tells a StateFragment
 * activity that the registration screen is showing, so the activity can re-create it.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.SignUpRequest;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Signs a new user up, which logs the user in, then opens the screen the login was for. While it
 * shows, its activity is told so, to open it again when re-created.
 */
public class LoginSignUpFragment extends BaseAppFragment {

    /**
     * The state name given to the activity while this screen shows. Null is sent once the view is
     * destroyed.
     */
    public static final String STATE_REGISTRATION = "registration";

    /**
     * Implemented by activities that keep which login screen shows.
     */
    public interface StateFragment {

        /**
         * Receives the registration state, or null when the sign-up view is gone.
         */
        void setFragment(String canonicalName);
    }

    private MaterialEditText mNameView;
    private MaterialEditText mEmailView;
    private MaterialEditText mPasswordView;
    private MaterialEditTextMassValidator validator;

    /**
     * The arguments use LoginFragment's keys because LoginFragment.loginListener reads the next
     * screen from this fragment's arguments.
     */
    public static LoginSignUpFragment newInstance(String nextFragment, Bundle nextArgs) {
        LoginSignUpFragment fragment = new LoginSignUpFragment();
        Bundle args = new Bundle();
        args.putString(LoginFragment.ARG_NEXT_FRAGMENT, nextFragment);
        args.putBundle(LoginFragment.ARG_NEXT_ARGS, nextArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_sign_up, container, false);
        mNameView = (MaterialEditText) view.findViewById(R.id.login_name);
        mEmailView = (MaterialEditText) view.findViewById(R.id.login_email);
        mPasswordView = (MaterialEditText) view.findViewById(R.id.login_password);

        MaterialEditTextMassValidator.EmptyValidator empty =
                new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.common_empty_error));
        validator = new MaterialEditTextMassValidator();
        validator.add(mNameView, empty);
        validator.add(mEmailView, empty);
        // The e-mail field has two validators, so it must be both non-empty and in a valid address
        // form.
        validator.add(mEmailView, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.common_not_valid_email_error)));
        validator.add(mPasswordView, empty);

        view.findViewById(R.id.login_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the login screen, nothing is sent unless every check passes and a spice
                // manager is present.
                if (validator.validate() && getSpiceManager() != null) {
                    getSpiceManager().execute(
                            new SignUpRequest(getActivity(), mNameView.getText().toString(),
                                    mEmailView.getText().toString(), mPasswordView.getText().toString()),
                            LoginFragment.loginListener(LoginSignUpFragment.this));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the view lives. Setting the same value again changes
        // nothing.
        setActivityState(STATE_REGISTRATION);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so after Back or a replacement the activity no longer
        // re-creates this screen.
        setActivityState(null);
        super.onDestroyView();
    }

    private void setActivityState(String state) {
        // Activities that do not implement StateFragment are simply not told.
        if (getActivity() instanceof StateFragment) {
            ((StateFragment) getActivity()).setFragment(state);
        }
    }
}
