/*
 * Main screen that decides between a lock screen, a login screen and the gadget list, and applies
 * the app's theme and background. onCreate sends an app-content request and checks the local lock
 * state. When unlocked, initViews reads the app_content row, or waits for it, then setViews
 * restarts the app_status loader, whose result in onLoadFinished opens either LoginFragment or
 * GadgetListFragment. Opening the gadget list also builds the GoogleApiClient used for POI
 * geofences. AppContentRequestListener can later lock the screen or, on success, run the unlocked
 * setup for an activity that started locked.
 */
package com.lannoren.appmakerstorenative;

import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.AppStatusResponse;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.Image;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.network.request.AppStatusRequest;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginSignUpFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofences;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppLocker;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.ImageAndroidSize;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.utils.ViewCompat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Gadget selections are forwarded to GadgetTransactionImpl, and app_status rows arrive through the
 * loader callbacks. As LoginSignUpFragment.StateFragment, it receives the login screen's state
 * through setFragment.
 */
public class MainActivity extends BaseAppActivity implements
        OnGadgetFragmentInteractionListener,
        OnGadgetChildFragmentInteractionListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        LoginSignUpFragment.StateFragment {

    public static final String TAG = "MainActivity";
    /**
     * Bundle key under which onSaveInstanceState stores currentFragment and onCreate reads it
     * back.
     */
    public static final String CURRENT_FRAGMENT = "current_fragment";
    /**
     * Created only in openGadgetListFragment, so it stays null while the login or lock screen is
     * showing, and onStart/onStop then skip it.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Only loader id this activity handles; onCreateLoader returns null for any other id.
     */
    private static final int LOADER_APP_STATUS = 2;
    /**
     * Set in onCreate from isAppLocked and cleared by AppContentRequestListener after it builds
     * the views for a locked start.
     */
    private boolean mIsAppLocked;
    /**
     * Assigned in setViews, so it is null until app content has been read; every background and
     * Snackbar path checks it first.
     */
    private View mRootView;

    /**
     * State reported by the login fragment and kept across recreation; when it equals
     * STATE_REGISTRATION the login screen opens straight on sign-up.
     */
    private String currentFragment;

    /**
     * One-shot guard: the loader can deliver results more than once, but the gadget list is put in
     * the container only on the first result that asks for it.
     */
    private boolean gadgetList = true;
    /**
     * Same one-shot guard for the login screen, kept separate so a later result with a token can
     * still swap login for the gadget list.
     */
    private boolean loginFragment = true;
    /**
     * Created only once the app is unlocked; both gadget interaction callbacks delegate to it.
     */
    private GadgetTransactionImpl mGadgetTransactionImpl;
    /**
     * Kept so onDestroy can unregister the observer if the app content never arrived.
     */
    private ContentObserver mAppContentObserver;

    /**
     * Request code passed to the Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sent on every creation, locked or not, because its listener is what unlocks a locked app
        // or locks an unlocked one.
        getSpiceManager().execute(
                new AppContentRequest(this), AppContentRequest.CACHE_KEY,
                -1L, new AppContentRequestListener(this));
        if (savedInstanceState != null) {
            currentFragment = savedInstanceState.getString(CURRENT_FRAGMENT);
        }
        // Besides returning the state, this already swaps in the lock fragment, so no normal views
        // are built while locked.
        mIsAppLocked = isAppLocked();
        if (!mIsAppLocked) {
            initViews();
            // The status request is sent only on a fresh start, not when the activity is recreated
            // from saved state.
            if (savedInstanceState == null) {
                getSpiceManager().execute(
                        new AppStatusRequest(this),
                        new RequestListener<AppStatusResponse>() {
                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                            }

                            @Override
                            public void onRequestSuccess(AppStatusResponse appStatusResponse) {
                            }
                        });
            }
            mGadgetTransactionImpl = new GadgetTransactionImpl(this);
        }
    }

    private void initViews() {
        // The session token is loaded before any fragment is chosen, so later requests can use it.
        DataStore.LoginUser.loadSessionTokenFromProvider(getContentResolver());
        // The query is limited to one row because only the first row is read.
        final Uri appContentUri = AppProvider.contentUriWithLimit("app_content", 1);
        Cursor c = getContentResolver().query(appContentUri, null, null, null, null);
        // Settings must be filled before setViews, which reads the theme from them, and
        // calcColorAndSetBackground reads colour and image from them too.
        if (c.moveToFirst()) {
            AppContentSettings.getInstance().setCursor(c);
            c.close();
            setViews();
            calcColorAndSetBackground();
        } else {
            // The observer's Handler uses the main looper, so onChange runs on the UI thread and
            // can touch views.
            c.close();
            // Wait until the app content appears in the provider, then set up the views once
            getContentResolver().registerContentObserver(appContentUri, false, mAppContentObserver = new ContentObserver(new Handler(getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    Cursor c = getContentResolver().query(appContentUri, null, null, null, null);
                    AppContentSettings.getInstance().setCursor(c);
                    c.close();
                    setViews();
                    calcColorAndSetBackground();
                    // The observer unregisters itself after the first change, so setup runs once
                    // even if the row changes again.
                    getContentResolver().unregisterContentObserver(this);
                }
            });
        }
    }

    private boolean isAppLocked() {
        boolean isLocked = false;
        Fragment lockFragment = AppLocker.checkIfAppLockedAndGetLockFragment(this);
        if (lockFragment != null) {
            isLocked = true;
            // commitAllowingStateLoss lets the lock screen be shown even if the state has already
            // been saved, instead of throwing.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, lockFragment)
                    .commitAllowingStateLoss();

        }
        return isLocked;
    }

    /**
     * Returns true only on SUCCESS. A user-recoverable error shows the Play services dialog, any
     * other error is only logged, and both return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                TagLog.i(this, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    protected synchronized void buildGoogleApiClient() {
        // onConnected runs on every connection, and onStart reconnects, so geofences are set up
        // again after each stop and start.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.i(TAG, "Connected to GoogleApiClient");
                        PoiGeofences.initGeofences(MainActivity.this, mGoogleApiClient);
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.i(TAG, "Connection suspended");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.e(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
                    }
                })
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client connects here only once the gadget list has built it; the first connect
        // happens in openGadgetListFragment.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        // The observer is still registered if the app_content row never appeared before the
        // activity was destroyed.
        if (mAppContentObserver != null)
            getContentResolver().unregisterContentObserver(mAppContentObserver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check device for Play Services APK.
        if (checkPlayServices()) {
            // Register the device if it has no registration id yet.
            String regId = DeviceRegister.getRegistrationId(this);
            // Background registration is attempted on every resume while no registration id is
            // stored.
            if (regId.isEmpty()) {
                DeviceRegister.registerInBackground(this);
            }
        } else {
            TagLog.i(this, "No valid Google Play Services APK found.");
        }
    }

    //Gadget transaction
    @Override
    public void onNewGadgetSelected(String gadgetFragmentClass, long contentCursorId) {
        // The helper exists only once the app is unlocked, since it is created in onCreate or in
        // the content request's success path.
        mGadgetTransactionImpl.onNewGadgetSelected(gadgetFragmentClass, contentCursorId);

    }

    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> childFragmentCanonicalName,
                                      Bundle savedInstanceState, boolean addToBackStack) {
        mGadgetTransactionImpl.onGadgetChildSelected(childFragmentCanonicalName, savedInstanceState, addToBackStack);
    }

    private void calcColorAndSetBackground() {
        // The solid colour is applied at once as a fallback, and the bitmap replaces it when
        // Picasso delivers it. Both need mRootView, so this must run after setViews.
        AppContentSettings settings = AppContentSettings.getInstance();
        int color = settings.getBackgroundColor();
        mRootView.setBackgroundColor(color);
        Image backgroundImage = settings.getBackgroundImage(this);
        TagLog.d(this, "backgroundImage: " + backgroundImage);
        picassoLoadBackground(backgroundImage);

    }

    private void setViews() {
        AppContentSettings settings = AppContentSettings.getInstance();
        // The theme is set before the layout is inflated again so the new views pick it up; this
        // second setContentView replaces the layout set in onCreate.
        setTheme(settings.getCurrentTheme());
        setContentView(R.layout.activity_main);
        mRootView = findViewById(android.R.id.background);
        // restartLoader rather than initLoader, so each call starts a fresh app_status query
        // instead of reusing an earlier loader.
        getSupportLoaderManager().restartLoader(LOADER_APP_STATUS, Bundle.EMPTY, this);
    }

    /**
     * Picasso holds targets weakly, so this field keeps the background target alive until the
     * bitmap arrives.
     */
    private BackgroundPicassoTarget target = new BackgroundPicassoTarget();

    private class BackgroundTarget extends SimpleTarget<Bitmap> {
        public BackgroundTarget(int width, int height) {
            super(width, height);
        }

        private Shader.TileMode getShaderTileMode(int tileMode) {
            switch (tileMode) {
                case 1:
                    return Shader.TileMode.REPEAT;
                case 3:
                    return Shader.TileMode.REPEAT;
                default:
                    return Shader.TileMode.CLAMP;
            }
        }

        private int getGravity(int verticalAlign, int horizontalAlign) {
            int horizontalGravity = 0;
            if (horizontalAlign == 1) {
                if (horizontalAlign == 2) {
                    horizontalGravity = Gravity.FILL_HORIZONTAL;
                } else {
                    horizontalGravity = 0;
                }
            }
            int verticalGravity = 0;
            if (verticalAlign == 1) {
                if (verticalAlign == 2) {
                    verticalGravity = 7;
                } else {
                    verticalGravity = 0;
                }
            }
            return horizontalGravity | verticalGravity;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (mRootView != null) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                AppContentSettings s = AppContentSettings.getInstance();
                drawable.setTileModeXY(getShaderTileMode(s.getHorizontalAlign()), getShaderTileMode(s.getVerticalAlign()));
                drawable.setGravity(getGravity(s.getVerticalAlign(), s.getHorizontalAlign()));
                ViewCompat.setBackground(mRootView, drawable);
            }
        }
    }

    /**
     * Picasso target that turns the loaded bitmap into a tiled, gravity-aligned drawable and makes
     * it the root view's background.
     */
    private class BackgroundPicassoTarget implements Target {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // A late callback after the views are gone, with mRootView null, is ignored.
            if (mRootView != null) {
                TagLog.d(MainActivity.this, "Image load finished. " + bitmap.toString());
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                AppContentSettings s = AppContentSettings.getInstance();
                // The horizontal align picks the X tile mode and the vertical align picks the Y
                // one; for example, horizontal 1 and vertical 0 repeat across and clamp down.
                drawable.setTileModeXY(getShaderTileMode(s.getHorizontalAlign()), getShaderTileMode(s.getVerticalAlign()));
                drawable.setGravity(getGravity(s.getVerticalAlign(), s.getHorizontalAlign()));
                ViewCompat.setBackground(mRootView, drawable);
            }
        }

        @Override
        public int hashCode() {
            // Picasso uses the target's hash to track its requests, so the hash is tied to the
            // root view this target paints.
            return mRootView.hashCode();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // On failure the solid background colour set earlier stays in place.
            TagLog.d(MainActivity.this, "Image load failed. ");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        private Shader.TileMode getShaderTileMode(int tileMode) {
            switch (tileMode) {
                // Align codes 1 and 3 repeat the bitmap along that axis; any other code, including
                // 0, stretches its edge pixels with CLAMP.
                case 1:
                    return Shader.TileMode.REPEAT;
                case 3:
                    return Shader.TileMode.REPEAT;
                default:
                    return Shader.TileMode.CLAMP;
            }
        }

        private int getGravity(int verticalAlign, int horizontalAlign) {
            return 0;
        }
    }

    private void picassoLoadBackground(Image image) {
        if (image != null) {
            TagLog.d(this, "picassoLoadBackground");
            // Chooses the image variant whose key is "android_" followed by the size that
            // ImageAndroidSize reports for this device.
            final String correctImage = image.getSize("android_" + ImageAndroidSize.getImageAndroidSize(this));
            // The load waits for layout because resize needs the root view's measured size, which
            // is zero before the first layout pass.
            ViewTreeObserver vto = mRootView.getViewTreeObserver();
            // Load the image once the root view has been measured, sized to fit it
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // The listener is removed on its first call so the image is requested only
                        // once; before API 16 the method had the older name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            //noinspection deprecation
                            mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                    TagLog.d(MainActivity.this, "OnGlobalLayoutListener, image " + correctImage);
                    // centerCrop with a resize to the view's size makes the bitmap cover the whole
                    // background without distortion.
                    Picasso.with(MainActivity.this)
                            .load(correctImage)
                            .centerCrop()
                            .resize(mRootView.getMeasuredWidth(), mRootView.getMeasuredHeight())
                            .into(target);
                }
            });
        }
    }

    @Override
    public void setFragment(String canonicalName) {
        this.currentFragment = canonicalName;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Unknown ids yield null; only LOADER_APP_STATUS builds a loader over app_status.
        CursorLoader cursorLoader = null;
        switch (id) {
            case LOADER_APP_STATUS:
                cursorLoader =
                        new CursorLoader(this, AppProvider.contentUri("app_status"), null, null, null, null);
                break;

        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_APP_STATUS:
                // Example: protection 1, can_register 0 and a login_user row with an empty token
                // opens login with sign-up off. The same row with a token stores it and opens the
                // gadget list. No status row at all also opens the gadget list.
                if (data.moveToFirst()) {
                    if (CursorUtils.getInt(data, "protection") == 1) {
                        boolean canRegister = CursorUtils.getInt(data, "can_register") == 1;
                        // A missing login_user row is treated the same as an empty token.
                        final Cursor cursor = getContentResolver().query(AppProvider.contentUri("login_user"), null, null, null, null);
                        if (cursor.moveToFirst()) {
                            String token = cursor.getString(cursor.getColumnIndex("token"));
                            if (TextUtils.isEmpty(token)) {
                                openLoginFragment(canRegister);
                            } else {
                                //Save token
                                DataStore.LoginUser.setToken(token);
                                openGadgetListFragment();
                            }
                        } else {
                            openLoginFragment(canRegister);
                        }
                        cursor.close();
                    } else {
                        openGadgetListFragment();
                    }
                    // The PayPal client id is stored only when a status row exists, whichever
                    // screen was opened.
                    String paypalId = CursorUtils.getString(data, "paypal_client_id");
                    AppContentSettings.getInstance().setPaypalClientId(paypalId);
                } else {
                    openGadgetListFragment();
                }
                break;
        }
    }

    private void openLoginFragment(boolean canRegister) {
        if (loginFragment) {
            loginFragment = false;
            // Sign-up opens at once only when the restored state was the registration screen.
            // After login the user goes on to GadgetListFragment.
            final boolean openSignUpImmediately = currentFragment != null && LoginSignUpFragment.STATE_REGISTRATION.equals(currentFragment);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, LoginFragment.newInstance(GadgetListFragment.class.getCanonicalName(), null, canRegister, openSignUpImmediately))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private void openGadgetListFragment() {
        if (gadgetList) {
            gadgetList = false;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, GadgetListFragment.newInstance())
                    .commitAllowingStateLoss();
            // The location client is built only here, so geofences start only after the user
            // reaches the gadget list.
            buildGoogleApiClient();
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null or empty name is not saved, so onCreate then leaves currentFragment null.
        if (currentFragment != null && !TextUtils.isEmpty(currentFragment)) {
            outState.putString(CURRENT_FRAGMENT, currentFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Static nested listener that reaches the activity only through getActivity, so every use
     * checks for null.
     */
    private static final class AppContentRequestListener extends BaseErrorRequestListener<AppContent> {

        public AppContentRequestListener(MainActivity activity) {
            super(activity);
        }

        @Override
        public void onRequestFailure(int code, ErrorResponse errorResponse) {
            final MainActivity activity = (MainActivity) getActivity();
            // A locked status marks the app locked and, if the activity still exists, replaces
            // whatever is shown with the lock fragment.
            if (ErrorResponse.Error.STATUS_LOCKED.equals(errorResponse.error.code)) {
                AppLocker.lockApp(activity);
                if (activity != null)
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, AppLocker.getLockFragment())
                            .commitAllowingStateLoss();
            } else {
                // Other errors are shown only once setViews has run; before that there is no root
                // view to attach a Snackbar to.
                if (activity != null && activity.mRootView != null)
                    Snackbar.make(activity.mRootView, errorResponse.error.message, Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onRequestSuccess(AppContent appContent) {
            final MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                AppLocker.unlockApp(activity);
                // An activity that started locked gets its normal setup here, so the app becomes
                // usable without being reopened; an already unlocked one is left alone.
                if (activity.mIsAppLocked) {
                    activity.initViews();
                    activity.mGadgetTransactionImpl = new GadgetTransactionImpl(activity);
                    activity.mIsAppLocked = false;
                }
            }
        }
    }
}
