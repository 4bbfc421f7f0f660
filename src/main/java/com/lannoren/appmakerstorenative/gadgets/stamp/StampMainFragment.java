/*
 * Shows one gadget's stamp card. Three loaders read the app protection flag, the stamp item
 * definition and the uncleared stamp history from the app's content provider. The protection
 * result chooses between a login token and a device-derived session id and sends a stamp items
 * network request. The item and history results fill shared fields such as quantity, complete and
 * updatedAt, and each rebuilds the screen: a two-column-style grid of stamp cells for small cards
 * or a scroll view otherwise, with a footer holding progress, description, action button and a
 * countdown until the next stamp is allowed.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.Image;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.StampItemsRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.HeaderFooterGridView;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.Calendar;

public class StampMainFragment extends BaseAppFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Loader ids; onCreateLoader and onLoadFinished both switch on these values, so each must stay
     * distinct.
     */
    public static final int LOADER_TOKEN = 1;
    public static final int LOADER_STAMP_INFO = 2;
    public static final int LOADER_STAMP_HISTORY = 3;

    private HeaderFooterGridView gridView;
    private View header, footer;
    private Button button;

    /**
     * Only one of token and sessionId is set by the protection loader; the other stays null, and
     * both are handed to the network request and the stamp dialog.
     */
    private String token = null;
    private String sessionId = null;
    private long gadgetId;
    /**
     * Number of uncleared history rows, i.e. stamps collected on the current card; compared with
     * quantity to decide when the card is full.
     */
    private int complete = 0;
    private int quantity;
    private long id;
    /**
     * Seconds timestamp of the most recent history row, or -1 while none has been read; added to
     * intervalSeconds to find when the countdown ends.
     */
    private int updatedAt = -1;
    /**
     * Derived from interval_minutes times 60, e.g. 30 minutes gives 1800 seconds.
     */
    private int intervalSeconds;
    private String photoUrl, lastPhotoUrl;
    private String title, description, issuedMessage;
    private TextView textViewTimer;
    private CountDownTimer countDownTimer;
    /**
     * Becomes true only when the stamp item has neither latitude nor longitude, and then makes the
     * footer show the button whatever the count.
     */
    private boolean enabledButton = false;
    private ScrollView scrollView;
    private LinearLayout stampLayout;

    private RequestListener<Stamp> requestListener = new RequestListener<Stamp>() {

        @Override
        public void onRequestFailure(SpiceException spiceException) {

        }

        @Override
        public void onRequestSuccess(Stamp stamp) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_stamp_main, container, false);

        setHasOptionsMenu(true);

        gridView = (HeaderFooterGridView) view.findViewById(R.id.gridView);
        scrollView = (ScrollView) view.findViewById(R.id.stamp_scroll);
        stampLayout = (LinearLayout) view.findViewById(R.id.stamp_linear_layout);

        // Read before the loaders start, because the stamp item and history selections use it as
        // their argument.
        gadgetId = GadgetParamBundle.getGadgetId(getArguments());

        // When the arguments carry the open-stamp flag, a short toast built from two joined
        // strings is shown.
        if(GadgetParamBundle.getOpenStamp(getArguments())){
            Toaster.showShort(getActivity(), getActivity().getString(R.string.added_) + getActivity().getString(R.string._stamp));
        }

        // The three loaders deliver in any order, so the screen may first be built with fields
        // from only the item or only the history result and is rebuilt when the other arrives.
        getLoaderManager().initLoader(LOADER_TOKEN, null, this);
        getLoaderManager().initLoader(LOADER_STAMP_INFO, null, this);
        getLoaderManager().initLoader(LOADER_STAMP_HISTORY, null, this);

        return view;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // An id outside the three constants returns null.
        CursorLoader cursorLoader = null;

        switch (id) {
            case LOADER_TOKEN:
                cursorLoader = new CursorLoader(
                        getActivity(),
                        AppProvider.contentUri("app_status"),
                        new String[]{"protection"},
                        null,
                        null,
                        null
                );
                break;
            // Selects the stamp item rows whose parent_id is this gadget; only the first row is
            // used later.
            case LOADER_STAMP_INFO:
                cursorLoader = new CursorLoader(
                        getActivity(),
                        AppProvider.contentUri("stamp_item"),
                        null,
                        "parent_id = ?",
                        new String[]{String.valueOf(gadgetId)},
                        null
                );
                break;
            // Uncleared rows of this gadget, newest first, so the first row carries the latest
            // updated_at and the row count is the number of stamps.
            case LOADER_STAMP_HISTORY:
                cursorLoader = new CursorLoader(
                        getActivity(),
                        AppProvider.contentUri("stamp_history_items"),
                        null,
                        "gadget_id = ? AND is_cleared = ?",
                        new String[]{String.valueOf(gadgetId), String.valueOf(0)},
                        "_id DESC"
                );
                break;
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        switch (loader.getId()) {
            case LOADER_TOKEN:
                // Only the first app_status row is read. A protection value of 1 uses the login
                // token; any other value uses a device-derived id.
                if (cursor.moveToFirst()) {
                    if (1 == cursor.getInt(cursor.getColumnIndex("protection"))) {
                        token = DataStore.LoginUser.getToken();
                    } else {
                        sessionId = AndroidIdDeviceParameter.generateAndroidId(getActivity());
                    }

                    StampItemsRequest stampItemsRequest = new StampItemsRequest(getActivity(), token, sessionId, gadgetId);

                    AppSpiceManager spiceManager = getSpiceManager();
                    // Without a spice manager the request is simply not sent.
                    if (spiceManager != null) {
                        spiceManager.execute(stampItemsRequest, requestListener);
                    }
                }
                break;
            case LOADER_STAMP_INFO:
                if (cursor.moveToFirst()) {

                    title = cursor.getString(cursor.getColumnIndex("title"));
                    description = cursor.getString(cursor.getColumnIndex("description"));
                    // Image helper picks a device-sized url from the photo1_ and photo2_ column
                    // groups; the second one, when present, is used for the final cell.
                    photoUrl = Image.getDeviceSizeColumnUrlImage(cursor, getActivity(), "photo1_", "original");
                    lastPhotoUrl = Image.getDeviceSizeColumnUrlImage(cursor, getActivity(), "photo2_", "original");
                    quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                    id = cursor.getInt(cursor.getColumnIndex("_id"));
                    // Stored in seconds so it can be compared with updatedAt and the current time
                    // in seconds.
                    intervalSeconds = cursor.getInt(cursor.getColumnIndex("interval_minutes")) * 60;
                    issuedMessage = cursor.getString(cursor.getColumnIndex("issued_message"));

                    String latitude = CursorUtils.getString(cursor, "latitude");
                    String longitude = CursorUtils.getString(cursor, "longitude");

                    // Both coordinates must be absent; a single missing one leaves the button off.
                    if(null == latitude && null == longitude){
                        enabledButton = true;
                    }

                    setGridView();
                }
                break;
            case LOADER_STAMP_HISTORY:
                if (cursor.moveToFirst()) {
                    // The count of uncleared rows; the first row is the newest because of the
                    // descending _id order.
                    complete = cursor.getCount();
                    updatedAt = cursor.getInt(cursor.getColumnIndex("updated_at"));
                } else {
                    complete = 0;

                    // With no uncleared rows, every history row of the gadget is queried, cleared
                    // ones included, so the wait interval still applies right after a card was
                    // cleared. The cursor is closed once read.
                    Cursor last = getActivity().getContentResolver().query(AppProvider.contentUri("stamp_history_items"), null,
                            "gadget_id = ?",
                            new String[]{String.valueOf(gadgetId)},
                            "_id DESC");

                    if (last.moveToFirst()) {
                        updatedAt = last.getInt(last.getColumnIndex("updated_at"));
                    }

                    last.close();
                }
                // Runs even when no history exists, so complete is reset to 0 on screen.
                setGridView();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onClick(View v) {
        boolean clear = false;

        // A full card, e.g. 10 of 10, passes the clear flag to the dialog along with the identity
        // and item id.
        if (complete >= quantity) {
            clear = true;
        }

        StampCreateDialogFragment stampCreateDialogFragment = StampCreateDialogFragment.newInstance(token, sessionId, gadgetId, id, clear);
        stampCreateDialogFragment.show(getFragmentManager(), getString(R.string.stamp));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.stamp_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.stamp_history:

                // Replaces the container's fragment with the history list and adds it to the back
                // stack, so back returns to this card.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, StampHistoryFragment.newInstance(gadgetId))
                        .addToBackStack(getString(R.string.stamp))
                        .commit();
                break;
            case android.R.id.home:
                // Up closes the host activity; every item, handled or not, is reported as
                // consumed.
                getActivity().finish();
                break;
        }

        return true;
    }

    private void setGridView() {
        // Up to 10 stamps use the grid; larger quantities use the scroll view with header and
        // footer only, where a counter text replaces the cells.
        if (quantity <= 10) {
            boolean oddQuantity = false;

            gridView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            // Each call inflates new header and footer views, so the previous ones are removed
            // from the grid first to avoid duplicates.
            if (null != header) {
                gridView.removeHeaderView(header);
            }
            if (null != footer) {
                gridView.removeFooterView(footer);
            }

            setHeader();

            gridView.addHeaderView(header, null, false);

            setFooter(false);

            gridView.addFooterView(footer, null, false);

            // An odd quantity gets a trailing null cell to make the count even, e.g. 5 stamps give
            // 6 entries; the list capacity is sized to match.
            if (quantity % 2 == 1) {
                oddQuantity = true;
            }

            ArrayList<String> arrayListUrl;

            if (quantity % 2 == 1) {
                arrayListUrl = new ArrayList<>(quantity + 1);
            } else {
                arrayListUrl = new ArrayList<>(quantity);
            }

            // With a last photo, the final stamp cell uses it: quantity 4 gives photo, photo,
            // photo, last photo.
            if (null != lastPhotoUrl) {
                for (int i = 0; i < quantity - 1; i++) {
                    arrayListUrl.add(photoUrl);
                }
                arrayListUrl.add(lastPhotoUrl);
            } else {
                for (int i = 0; i < quantity; i++) {
                    arrayListUrl.add(photoUrl);
                }
            }

            if (oddQuantity) {
                arrayListUrl.add(null);
            }

            // The adapter gets the collected count together with the cell urls.
            StampDataAdapter adapter = new StampDataAdapter(getActivity(), arrayListUrl, complete);
            gridView.setAdapter(adapter);
        }else{
            gridView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            if(null != stampLayout){
                // Clears the old header and footer before adding the newly inflated ones.
                stampLayout.removeAllViews();
            }

            setHeader();
            stampLayout.addView(header);

            setFooter(true);
            stampLayout.addView(footer);
        }
    }

    private void setFooter(boolean viewCounter) {

        // A fresh footer is inflated on each call, so the button field is repointed to this
        // footer's button below.
        footer = View.inflate(getActivity(), R.layout.fragment_gadget_stamp_main_footer, null);

        TextView textViewCounter = (TextView) footer.findViewById(R.id.stamp_counter);
        if(viewCounter){
            textViewCounter.setVisibility(View.VISIBLE);
            // Formats collected and total, e.g. 3 and 20, into the counter string.
            textViewCounter.setText(getString(R.string.stamp_counter, complete, quantity));
        }else{
            textViewCounter.setVisibility(View.GONE);
        }

        NumberProgressBar progressBar = (NumberProgressBar) footer.findViewById(R.id.progressBar);
        // The bar's maximum is the card size and its progress the collected count.
        progressBar.setMax(quantity);
        progressBar.setProgress(complete);

        TextView textView = null;

        // The description is rendered as HTML with clickable links; textView stays null without a
        // description, so the issued message can only replace an existing description.
        if (null != description) {
            textView = (TextView) footer.findViewById(R.id.description);
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(description));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        button = (Button) footer.findViewById(R.id.button);

        // Button states: location-free items always show it, a full card shows it labelled to
        // clear stamps, and otherwise it is hidden.
        if(enabledButton){
            enableButton();
        }else if (complete >= quantity) {
            enableButton();
            button.setText(getString(R.string.clear_stamps));

            if (null != issuedMessage) {
                if (null != textView) {
                    textView.setText(Html.fromHtml(issuedMessage));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        } else {
            button.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();
        // Current time in whole seconds, the same unit as updatedAt.
        final int currentTime = (int) (calendar.getTimeInMillis() / 1000);

        // The countdown runs only while the last stamp time plus the interval is still in the
        // future. With no history, updatedAt stays -1, so no countdown starts for any realistic
        // interval. The countdown of the footer this one replaces is cancelled first.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if ((updatedAt + intervalSeconds) > currentTime) {
            textViewTimer = (TextView) footer.findViewById(R.id.timer);

            final LinearLayout linearLayoutTimer = (LinearLayout) footer.findViewById(R.id.linear_layout_timer);
            linearLayoutTimer.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            // Remaining time in milliseconds, ticking every second; e.g. updatedAt 1000, interval
            // 1800 and now 2000 give 800 seconds, so 800000 ms.
            countDownTimer = new CountDownTimer(((updatedAt + intervalSeconds) - currentTime)*1000L, 1000L) {

                public void onTick(long millisUntilFinished) {
                    setTimer(millisUntilFinished);
                }

                public void onFinish() {
                    // When the countdown ends, the button comes back when it was enabled above,
                    // without location or as the clear action of a full card. It was hidden
                    // above when the timer started.
                    if(enabledButton || complete >= quantity){
                        button.setVisibility(View.VISIBLE);
                    }
                    linearLayoutTimer.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer write to the destroyed views.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Also registers this fragment as the click handler, which opens the stamp dialog.
     */
    private void enableButton(){
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
    }

    private void setHeader() {
        // Header uses the platform one-line list item to show the stamp title.
        header = View.inflate(getActivity(), android.R.layout.simple_list_item_1, null);
        TextView text1 = (TextView) header.findViewById(android.R.id.text1);
        text1.setText(title);
    }

    /**
     * Turns milliseconds into day:hour:minute:second, each padded to two digits; e.g. 90061000 ms
     * is 90061 s, giving 1 day, 1 hour, 1 minute and 1 second, shown as 01:01:01:01. Days above 99
     * show three digits.
     */
    private void setTimer(long sec) {
        sec = sec / 1000;
        long day = sec / (24 * 60 * 60);
        sec = sec - (day * (24 * 60 * 60));
        long hour = sec / (60 * 60);
        sec = sec - (hour * (60 * 60));
        long min = sec / 60;
        sec = sec - (min * 60);
        String dayS, hourS, minS, secS;
        if (day < 10) {
            dayS = "0" + day;
        } else {
            dayS = String.valueOf(day);
        }
        if (hour < 10) {
            hourS = "0" + hour;
        } else {
            hourS = String.valueOf(hour);
        }
        if (min < 10) {
            minS = "0" + min;
        } else {
            minS = String.valueOf(min);
        }
        if (sec < 10) {
            secS = "0" + sec;
        } else {
            secS = String.valueOf(sec);
        }

        textViewTimer.setText(dayS + ":" + hourS + ":" + minS + ":" + secS);
    }
}
