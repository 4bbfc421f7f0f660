/*
 * Collects an attendee's name, email, optional message and, for users without a login token, an
 * optional photo, then posts them as a multipart form to the events create endpoint of one gadget.
 * newInstance puts the gadget and item ids into the arguments and sets the listener directly on
 * the instance; onCreate reads the ids and the token, and onCreateDialog builds the form and its
 * validators. onStart replaces the send button's handling so the dialog stays open while a request
 * runs. The inner AsyncTask sends the request off the main thread, and on the result either
 * notifies the listener and dismisses the dialog or shows a network error toast.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class AttendDialogFragment extends DialogFragment {

    /**
     * Tag under which callers can show or find this dialog.
     */
    public static final String TAG = AttendDialogFragment.class.getSimpleName();

    public static final String PARAM_GADGET_ID = "gadget_id";
    public static final String PARAM_ITEM_ID = "item_id";
    private MaterialEditText mNameView;
    private MaterialEditText mEmailView;
    private Button mButtonAddPhoto;
    private LinearLayout mLayoutPhoto;
    private ImageView mImageViewPhoto;
    private MaterialEditText mMessageView;
    private AttendeeActionsListener mListener;
    private long mItemId;
    private long mGadgetId;
    private LayoutInflater mInflater;
    private ChooseImageHelper chooseImageHelper;
    private MaterialEditTextMassValidator validator;
    /**
     * File path returned by ChooseImageHelper; null means no photo is chosen. It is used both as
     * the file to upload and as the upload's file name.
     */
    private String mImageUri;
    /**
     * A null token means the user is not logged in; it controls both whether the photo row is
     * shown and whether an Authorization header is sent.
     */
    private String token;
    /**
     * Besides showing progress, its visibility works as the in-flight flag for the send button.
     */
    private ProgressBar mProgressBar;

    public AttendDialogFragment() {
    }

    /**
     * The listener is stored in a field, not in the arguments, so only the ids travel through the
     * Bundle.
     */
    public static AttendDialogFragment newInstance(long gadgetId, long itemId,
                                                   AttendeeActionsListener listener) {
        AttendDialogFragment fragment = new AttendDialogFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle(2);
        args.putLong(PARAM_GADGET_ID, gadgetId);
        args.putLong(PARAM_ITEM_ID, itemId);

        fragment.setArguments(args);

        return fragment;
    }

    protected void setListener(AttendeeActionsListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // A missing argument gives -1 for either id.
        mItemId = getArguments().getLong(PARAM_ITEM_ID, -1);
        mGadgetId = getArguments().getLong(PARAM_GADGET_ID, -1);
        // The token is read once here, so a login that happens while the dialog is open does not
        // change its behaviour.
        token = DataStore.LoginUser.getToken();

        // The helper is built with this fragment, and its result is read back in onActivityResult
        // below.
        chooseImageHelper = new ChooseImageHelper(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        View v = mInflater.inflate(R.layout.dialog_fragment_events_attend, null);

        mNameView = (MaterialEditText) v.findViewById(R.id.et_events_attend_name);
        mEmailView = (MaterialEditText) v.findViewById(R.id.et_events_attend_email);
        mLayoutPhoto = (LinearLayout) v.findViewById(R.id.ll_events_attend_photo);
        mButtonAddPhoto = (Button) v.findViewById(R.id.btn_events_attend_add_photo);
        mImageViewPhoto = (ImageView) v.findViewById(R.id.iv_events_attend_photo);
        mMessageView = (MaterialEditText) v.findViewById(R.id.et_events_attend_message);
        mProgressBar = (ProgressBar) v.findViewById(R.id.pb_events_attend_loading);

        // Email must be non-empty and well formed, name must only be non-empty, and the message is
        // not validated; the same empty-check instance is shared by both fields.
        validator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator
                .EmptyValidator(getString(R.string.common_empty_error));
        validator.add(mEmailView, emptyValidator);
        validator.add(mEmailView, new MaterialEditTextMassValidator.EmailValidator(
                getString(R.string.common_not_valid_email_error)));
        validator.add(mNameView, emptyValidator);

        mButtonAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseImageHelper != null) {
                    chooseImageHelper.selectImage();
                }
            }
        });

        // A long press on the photo asks whether to remove it; Yes clears the path and the image
        // and resets the button text.
        mImageViewPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.common_ask_delete_photo_from_attendee))
                        .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener
                                () {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mImageUri = null;
                                mImageViewPhoto.setImageDrawable(null);
                                changeButtonAvatarTitle();
                            }
                        }).setNegativeButton(R.string.common_no, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                builder.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // Photo upload is only offered to users who are not logged in
        if (token == null) {
            mLayoutPhoto.setVisibility(View.VISIBLE);
        } else {
            mLayoutPhoto.setVisibility(View.GONE);
        }

        // No listener is set here because a builder-set positive listener would close the dialog
        // on every tap; the real handler is attached in onStart.
        builder.setPositiveButton(R.string.events_attend_send, null)
                .setNegativeButton(R.string.events_attend_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // do nothing
                            }
                        })
                .setView(v)
                .setTitle(R.string.events_attend_title);
        return builder.create();
    }

    private void changeButtonAvatarTitle() {
        // The button reads "add" while no photo is chosen and "change" once one is.
        mButtonAddPhoto.setText(mImageUri == null ? getString(R.string.common_add_photo) :
                getString(R.string.common_change_photo));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK updates the photo; a cancelled pick keeps the previous choice.
        if (Activity.RESULT_OK == resultCode) {
            mImageUri = chooseImageHelper.onActivityResult(requestCode, data);
            Glider.showDontTransform(getActivity(), mImageUri, mImageViewPhoto);

            changeButtonAvatarTitle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This must follow super.onStart, which shows the dialog; before that AlertDialog has not
        // created its buttons. getDialog is null when the fragment is not shown as a dialog.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // Replace the default listener so the dialog stays open until the request succeeds
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible progress bar means a request is still pending, so taps wait for it.
                    if (mProgressBar.getVisibility() != View.VISIBLE && validator.validate()) {

                        String name = mNameView.getText().toString();
                        String email = mEmailView.getText().toString();
                        String message = mMessageView.getText().toString();

                        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                        // Browser-compatible mode writes the multipart headers the way HTML form
                        // uploads do.
                        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                        // Field names use the nested event[...] form keys that the endpoint reads.
                        final String NAME_TEXT_BODY = "event[attendee][fullname]";
                        final String EMAIL_TEXT_BODY = "event[attendee][email]";
                        final String MESSAGE_TEXT_BODY = "event[attendee][message]";
                        final String ITEM_ID_TEXT_BODY = "event[event_id]";
                        final String UID_TEXT_BODY = "event[uuid]";

                        // Text parts are sent as UTF-8 plain text, so non-ASCII names and messages
                        // keep their characters.
                        Charset charset = Charset.forName("UTF-8");
                        ContentType contentType = ContentType.create("text/plain", charset);

                        multipartEntityBuilder.addTextBody(EMAIL_TEXT_BODY, email, contentType);
                        multipartEntityBuilder.addTextBody(NAME_TEXT_BODY, name, contentType);
                        multipartEntityBuilder.addTextBody(MESSAGE_TEXT_BODY, message, contentType);
                        multipartEntityBuilder.addTextBody(ITEM_ID_TEXT_BODY, String.valueOf(mItemId), contentType);
                        multipartEntityBuilder.addTextBody(UID_TEXT_BODY, AndroidIdDeviceParameter.generateAndroidId(getActivity()), contentType);

                        // The photo is attached only for users who are not logged in and have
                        // chosen a file; it is declared as image/png, with the full path as its
                        // file name.
                        if (token == null && mImageUri != null) {
                            final String PHOTO_FILE_BODY = "event[attendee][photo]";

                            multipartEntityBuilder.addBinaryBody(PHOTO_FILE_BODY,
                                    new File(mImageUri), ContentType.create("image/png"), mImageUri);
                        }

                        EventsCreateAttendeeAsyncTask eventsCreateAttendeeAsyncTask =
                                new EventsCreateAttendeeAsyncTask(getActivity(), // TODO
                                        // check
                                        // context
                                        // for
                                        // null
                                        mGadgetId, token);
                        // The builder is passed unbuilt and is built on the background thread.
                        eventsCreateAttendeeAsyncTask.execute(multipartEntityBuilder);
                        // Showing the bar right after execute, on the main thread, makes any
                        // further tap see a pending request and do nothing.
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * A non-static inner class, so it can reach the fragment's progress bar, listener and dialog
     * when the request finishes.
     */
    private class EventsCreateAttendeeAsyncTask extends AsyncTask<MultipartEntityBuilder,
            Void, HttpResponse> {

        private static final int STATUS_CODE_RESPONSE_SUCCESS = 200;

        private Context context;
        /**
         * Copies of the gadget id and token taken when the task is created.
         */
        private long mGadgetId;
        private String token;

        public EventsCreateAttendeeAsyncTask(Context context, long gadgetId, String token) {
            this.context = context;
            mGadgetId = gadgetId;
            this.token = token;
        }

        @Override
        protected HttpResponse doInBackground(MultipartEntityBuilder ... params) {

            String api = context.getString(R.string.api_version);
            String apiKey = context.getString(R.string.api_key);
            // The endpoint is built from the api_version and api_key string resources plus the
            // gadget id.
            String url = "https://apphost.example/native/api/v" + api + "/apps/" + apiKey + "/gadgets/"
                    + mGadgetId + "/events/create";

            HttpPost postRequest = new HttpPost(url);
            if (token != null) {
                // Logged-in users send their token in the header form Token token=<value>.
                postRequest.setHeader("Authorization", "Token token=" + token);
            }


            // Only the first builder passed to execute is used.
            HttpEntity httpEntity = params[0].build();

            postRequest.setEntity(httpEntity);

            HttpClient httpClient = HttpClients.createDefault();
            HttpResponse httpResponse = null;

            try {
                httpResponse = httpClient.execute(postRequest);
                // The body is read to the end and discarded; the status line stays readable for
                // onPostExecute.
                EntityUtils.consume(httpResponse.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each task creates its own client and shuts its connections down after the one
            // request.
            httpClient.getConnectionManager().shutdown();

            // Null when execute threw an IOException, which onPostExecute turns into code 0.
            return httpResponse;
        }

        @Override
        protected void onPostExecute(HttpResponse httpResponse) {
            super.onPostExecute(httpResponse);
            // No response means the request failed; report it as an error
            int httpCode = httpResponse != null ? httpResponse.getStatusLine().getStatusCode() : 0;
            // Hiding the bar clears the in-flight flag, so the user can tap send again after an
            // error.
            if (context != null && mProgressBar != null) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            switch (httpCode) {
                // Only status 200 counts as success; for example 201 or 422 falls to the error
                // toast, just like a failed connection.
                case STATUS_CODE_RESPONSE_SUCCESS:
                    if (context != null) {
                        // The listener is told before the dialog is dismissed.
                        mListener.onAttendeeCreated();

                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }
                    }
                    break;
                default:
                    Toaster.showError(context, context.getString(R.string.common_network_error));
                    break;
            }
        }
    }

    /**
     * Implemented by whoever opens the dialog, to react once the server has accepted an attendee.
     */
    interface AttendeeActionsListener {
        public void onAttendeeCreated();
    }
}
