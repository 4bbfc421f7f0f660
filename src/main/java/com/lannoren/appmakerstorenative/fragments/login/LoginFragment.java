/*
 * Shows an e-mail and password form and, once both fields are non-empty, sends a LoginRequest
 * through the spice manager. The response listener is built by a static factory that
 * LoginSignUpFragment also uses. On success that listener stores the token, clears the back stack
 * and instantiates the next screen from the class name and bundle kept in the fragment's
 * arguments. The sign-up link is enabled only when the arguments allow registration, and an
 * open_sign_up flag makes the first resume go straight to sign-up.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.LoginRequest;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Logs the user in with e-mail and password, then opens the screen it was given. Offers sign-up
 * when the app lets users register.
 */
public class LoginFragment extends BaseAppFragment {

    /**
     * Package-private so LoginSignUpFragment stores the next screen under the same keys. That lets
     * loginListener read the arguments of either fragment.
     */
    static final String ARG_NEXT_FRAGMENT = "next_fragment";
    static final String ARG_NEXT_ARGS = "next_args";
    private static final String ARG_CAN_REGISTER = "can_register";
    private static final String ARG_OPEN_SIGN_UP = "open_sign_up";

    private MaterialEditText mEmailView;
    private MaterialEditText mPasswordView;
    private MaterialEditTextMassValidator validator;

    /**
     * nextFragment is a fragment class name, later passed to Fragment.instantiate together with
     * nextArgs.
     */
    public static LoginFragment newInstance(String nextFragment, Bundle nextArgs, boolean canRegister, boolean openSignUp) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NEXT_FRAGMENT, nextFragment);
        args.putBundle(ARG_NEXT_ARGS, nextArgs);
        args.putBoolean(ARG_CAN_REGISTER, canRegister);
        args.putBoolean(ARG_OPEN_SIGN_UP, openSignUp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mEmailView = (MaterialEditText) view.findViewById(R.id.login_email);
        mPasswordView = (MaterialEditText) view.findViewById(R.id.login_password);

        // One empty-field validator serves both fields. validate() then checks every field added
        // to the mass validator.
        MaterialEditTextMassValidator.EmptyValidator empty =
                new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.common_empty_error));
        validator = new MaterialEditTextMassValidator();
        validator.add(mEmailView, empty);
        validator.add(mPasswordView, empty);

        view.findViewById(R.id.login_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when both fields pass and a spice manager is present.
                // Otherwise the tap does nothing beyond showing the validation errors.
                if (validator.validate() && getSpiceManager() != null) {
                    getSpiceManager().execute(
                            new LoginRequest(getActivity(), mEmailView.getText().toString(), mPasswordView.getText().toString()),
                            loginListener(LoginFragment.this));
                }
            }
        });

        View signUp = view.findViewById(R.id.login_sign_up);
        // Without registration the sign-up view is left as the layout defines it and gets no click
        // listener.
        if (getArguments().getBoolean(ARG_CAN_REGISTER)) {
            signUp.setVisibility(View.VISIBLE);
            signUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSignUp();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments().getBoolean(ARG_OPEN_SIGN_UP)) {
            // The flag is cleared in the arguments bundle, which stays with the fragment, before
            // sign-up opens. Coming back to this screen then does not open sign-up a second time.
            getArguments().putBoolean(ARG_OPEN_SIGN_UP, false);
            openSignUp();
        }
    }

    private void openSignUp() {
        // Sign-up replaces the login screen and goes on the back stack, so Back returns here. The
        // next screen's name and arguments are forwarded so sign-up can finish the same way.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, LoginSignUpFragment.newInstance(
                        getArguments().getString(ARG_NEXT_FRAGMENT), getArguments().getBundle(ARG_NEXT_ARGS)))
                .addToBackStack(null)
                .commit();
    }

    /**
     * On success the user's token is taken and the next screen replaces the login screens; a
     * refusal shows the service's message.
     */
    static AppSpiceManager.ErrorRequestListener<DataStore.LoginUser> loginListener(final Fragment fragment) {
        // The application context is taken now, while the fragment is attached, so the toasts
        // still work if the callback arrives after the fragment has gone.
        final Context context = fragment.getActivity().getApplicationContext();
        return new AppSpiceManager.ErrorRequestListener<DataStore.LoginUser>() {
            @Override
            public void onRequestFailure(int status, ErrorResponse errorResponse) {
                Toaster.showError(context, errorResponse.toString());
            }

            @Override
            public void onRequestSuccess(DataStore.LoginUser user) {
                // The token is stored even when the fragment is no longer added, so the login
                // takes effect even when the screen change is skipped.
                DataStore.LoginUser.setToken(user.token);
                if (fragment.isAdded()) {
                    Bundle args = fragment.getArguments();
                    FragmentManager manager = fragment.getFragmentManager();
                    // Popping with a null name and the inclusive flag empties the whole back
                    // stack, removing the login and sign-up entries before the next screen
                    // replaces them.
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    manager.beginTransaction()
                            .replace(R.id.container, Fragment.instantiate(context, args.getString(ARG_NEXT_FRAGMENT),
                                    args.getBundle(ARG_NEXT_ARGS)))
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onNoNetwork() {
                // Called when the request is not sent for lack of a network. Only a generic error
                // toast is shown.
                Toaster.showError(context, context.getString(R.string.common_network_error));
            }
        };
    }
}
