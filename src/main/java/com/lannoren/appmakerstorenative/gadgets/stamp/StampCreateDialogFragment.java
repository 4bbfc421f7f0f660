package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * Asks before adding a stamp to the card, or before clearing a full card, then sends it. The card
 * shows the result through its loaders; a refusal shows the service's message.
 */
public class StampCreateDialogFragment extends DialogFragment {

    private static final String ARG_TOKEN = "token";
    private static final String ARG_SESSION_ID = "session_id";
    private static final String ARG_GADGET_ID = "gadget_id";
    private static final String ARG_STAMP_ITEM_ID = "stamp_item_id";
    private static final String ARG_CLEAR = "clear";

    public static StampCreateDialogFragment newInstance(String token, String sessionId, long gadgetId, long stampItemId, boolean clear) {
        StampCreateDialogFragment fragment = new StampCreateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TOKEN, token);
        args.putString(ARG_SESSION_ID, sessionId);
        args.putLong(ARG_GADGET_ID, gadgetId);
        args.putLong(ARG_STAMP_ITEM_ID, stampItemId);
        args.putBoolean(ARG_CLEAR, clear);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final boolean clear = args.getBoolean(ARG_CLEAR);
        return new AlertDialog.Builder(getActivity())
                .setMessage(clear ? R.string.stamp_clear_question : R.string.stamp_add_question)
                .setPositiveButton(clear ? R.string.clear_stamps : R.string.add_stamp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(args, clear);
                    }
                })
                .setNegativeButton(R.string.common_no, null)
                .create();
    }

    private void send(Bundle args, boolean clear) {
        if (!(getActivity() instanceof BaseAppActivity)) {
            return;
        }
        final Context context = getActivity().getApplicationContext();
        CreateAndClearStampByTokenRequest request = new CreateAndClearStampByTokenRequest(context,
                args.getString(ARG_TOKEN), args.getString(ARG_SESSION_ID), args.getLong(ARG_GADGET_ID),
                args.getLong(ARG_STAMP_ITEM_ID), null, null, clear);
        ((BaseAppActivity) getActivity()).getSpiceManager().execute(request,
                new AppSpiceManager.ErrorRequestListener<Stamp.StampCreate>() {
                    @Override
                    public void onRequestFailure(int status, ErrorResponse errorResponse) {
                        Toaster.showError(context, errorResponse.toString());
                    }

                    @Override
                    public void onRequestSuccess(Stamp.StampCreate result) {
                    }

                    @Override
                    public void onNoNetwork() {
                        Toaster.showError(context, context.getString(R.string.common_network_error));
                    }
                });
    }
}
