package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.TaskStackBuilder;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * this service starts by StampGeo provider.
 * class make requests of location greedy for receiving event from LocationManager
 * When the radius matches to service convert to service which get stamps from webservice
 */
public class StampGeoService extends Service implements LocationListener, AppSpiceManager.ErrorRequestListener<Stamp.StampCreate> {

    //parcel name for list of StampRadius objects
    public static final String STAMP_RADIUS_LIST = "stamp_radius_list";

    //error messages of webservice
    private static final String INCORRECT_TIME_PERIOD = "Next stamp issuance is available after some time later";
    /**
     * These texts are compared exactly with the first base error message from the server.
     */
    private static final String INCORRECT_COORDINATES = "Coordinates are not in radius";
    private static final String INCORRECT_LIMIT = "Stamp issuances limit reached";

    //events with interval for geolocation requests
    private Timer mTimer;

    /**
     * Replaced on each start command that carries an intent.
     */
    private ArrayList<StampRadius> stampRadiusList;

    //map for iterate by stampRadiusList using item id with his position in stampRadiusList
    //need for more quick operation of obtain necessary object from stampRadiusList by id
    private HashMap<Long, Integer> map;

    //spice objects
    private AppSpiceManager spiceManager;
    private LocationManager locationManager;

    private String sessionId;
    private String token;

    @Override
    public void onCreate() {
        super.onCreate();

        //spice initialization
        spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        //get token or session
        token = DataStore.LoginUser.getToken();
        // With no login token the device id is sent as the session instead; otherwise sessionId
        // stays null.
        if(token == null){
            sessionId = AndroidIdDeviceParameter.generateAndroidId(this);
        }

        //timer initialization
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            // recreate new
            mTimer = new Timer();
        }
    }
  
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart delivers a null intent; then nothing is read and no task is
        // scheduled.
        if(intent != null){
            stampRadiusList = intent.getParcelableArrayListExtra(STAMP_RADIUS_LIST);
            copyListToMap();
            // First check right away, then every 10 s until the task cancels the timer after
            // requesting a fix. A cancelled Timer cannot be rescheduled, hence a new one.
            stopTimer();
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new StampGeoTimerTask(this), 0, 1000 * 10);
        }
        return START_STICKY;
    }

    /**
     * copy StampRadius list to HashMap for quickly search current processed item
     */
    private void copyListToMap() {
        // Keyed by stamp item id, the id the server echoes back. It must be rebuilt after any
        // removal because later positions shift.
        map = new HashMap<Long, Integer>(stampRadiusList.size());
        for (int i = 0; i < stampRadiusList.size(); i++) {
            map.put(stampRadiusList.get(i).getId(), i);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if(spiceManager != null) {
        spiceManager.shouldStop();
    }
    stopTimer();
    if(locationManager != null) {
        locationManager.removeUpdates(this);
    }
  }

    @Override
    public void onLocationChanged(Location location) {
        if(locationManager != null) {
            // One fix is enough. This also drops the other provider's pending single update, so
            // only the first fix is handled.
            locationManager.removeUpdates(this);
        }
        // When a request was sent, its success or failure callback restarts the timer instead.
        boolean isStartNewTimer = true;
        //run for each geo from stampRadius
        for(StampRadius stampRadius : stampRadiusList) {
            //check on out-dated
            if(getCurrentTimeCondition(stampRadius)) {
                // The provider name is only a label; only the coordinates are used.
                Location tempLocation = new Location(String.valueOf(stampRadius.getId()));
                // The coordinates are strings and must parse as doubles; null values were filtered
                // out in StampGeo.
                tempLocation.setLatitude(Double.parseDouble(stampRadius.getLatitude()));
                tempLocation.setLongitude(Double.parseDouble(stampRadius.getLongitude()));
                float distance = tempLocation.distanceTo(location);
                //check the distance to radius
                if (distance <= stampRadius.getRadius()) {
                    //start fetch stamps from webservice
                    CreateAndClearStampByTokenRequest createAndClearStampByTokenRequest = new CreateAndClearStampByTokenRequest(this, token, sessionId, stampRadius.getGadgetId(), stampRadius.getId(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), false);
                    // Every item in range sends its own request during the same fix.
                    if(spiceManager != null) {
                        spiceManager.execute(createAndClearStampByTokenRequest, this);
                        isStartNewTimer = false;
                    }
                }
            }
        }
        if(isStartNewTimer) {
            //whiting new geolocation by timer
            restartTimer();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    /**
     * check out-dated of stamp
     * @param stampRadius
     * @return true if this geo, is not out-of-date
     */
    private boolean getCurrentTimeCondition(StampRadius stampRadius){
        // Seconds. Example: interval 15 min gives 900 s, so with lastUpdate 1000 the item is due
        // again at 1900. A lastUpdate of -1 means the item is due at once.
        long currentTime = System.currentTimeMillis()/1000L;
        int interval = stampRadius.getInterval() * 60;
        return stampRadius.getLastUpdate() == -1 || stampRadius.getLastUpdate() + interval <= currentTime;
    }

    // Stamp's logic
    @Override
    public void onRequestFailure(int code, ErrorResponse response) {
        //obtain data for revealing
        long stampDataId = response.stampDataId;
        // Only the first base message decides the reaction, so the list must be non-empty.
        String message = response.error.details.base.get(0);
        switch(message){
            case INCORRECT_COORDINATES:
                //whiting new location for current location
                restartTimer();
                break;
            case INCORRECT_LIMIT:
                //remove geo object from list
                Integer positionInList = map.get(stampDataId);
                // intValue() selects remove(int), which removes by position; remove(Integer) would
                // look for an equal element instead.
                stampRadiusList.remove(positionInList.intValue());
                copyListToMap();
                if(stampRadiusList.size() == 0) {
                    //if all stamps are processed abort service
                    stopSelf();
                }
                break;
            case INCORRECT_TIME_PERIOD:
                //wait next location request
                //move last update back by half interval for processing the new geo coordinate
                setNewUpdateTime(stampDataId, false);
                restartTimer();
                break;
            default:
                restartTimer();
                break;
        }
    }

    /**
     * set last update time
     * @param stampDataId
     * @param isSetCurrentTime
     */
    private void setNewUpdateTime(long stampDataId, boolean isSetCurrentTime) {
        //get current StampRadius
        Integer positionInList = map.get(stampDataId);
        StampRadius stampRadius = stampRadiusList.get(positionInList);
        if (isSetCurrentTime) {
            stampRadius.setLastUpdate(System.currentTimeMillis()/1000L);
        } else {
            //minus half interval time
            stampRadius.setLastUpdate(System.currentTimeMillis()/1000L - stampRadius.getInterval() * 30);
        }
        //update StampRadius
        stampRadiusList.set(positionInList, stampRadius);
    }

    //timer methods
    //check if far from the geo,  check every half-minute
    private void restartTimer() {
        stopTimer();
        mTimer = new Timer();
        // A cancelled Timer cannot be rescheduled, hence a new one. It waits 30 s, then polls
        // every 30 s.
        mTimer.scheduleAtFixedRate(new StampGeoTimerTask(this), 30 * 1000, 30 * 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onRequestSuccess(Stamp.StampCreate stampCreate) {
        long parentStampId = stampCreate.getStampData().getId();
        int collectedStampAmount = stampCreate.getIssuance().getStampHistory().getCollectedAmount();
        //get current StampRadius for show in notification
        StampRadius stampRadius = stampRadiusList.get(map.get(parentStampId));
        long gadgetId = stampRadius.getGadgetId();
        String title = stampRadius.getTitleGadget();
        if(title == null) {
            title = "Stamp gadget";
        }

        LauncherUtils.generateNotification(
                this, title,
                getString(R.string.stamp_you_have_new_stamp, collectedStampAmount),
                generateStartStampIntent(gadgetId),
                false,
                (int)parentStampId
        );

        setNewUpdateTime(parentStampId, true);
        //waiting for new location request
        restartTimer();
    }

    /**
     * PendingIntent is needed for opening gadget activity according certain id
     * @param gadgetId id of stamp gadget
     * @return PendingIntent
     */
    private PendingIntent generateStartStampIntent(long gadgetId){
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        GadgetParamBundle gadgetParamBundle = new GadgetParamBundle();
        gadgetParamBundle.setGadgetId(gadgetId);
        gadgetParamBundle.setParentId(gadgetId);
        Intent resultIntent = GadgetActivity.getStartIntent(this, StampMainFragment.class.getCanonicalName(), gadgetParamBundle.getBundle());

        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(GadgetActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        // The request code is the gadget id. FLAG_CANCEL_CURRENT replaces an earlier intent for
        // the same gadget, so the new extras are used.
        return stackBuilder.getPendingIntent((int)gadgetId, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * No retry is scheduled here.
     */
    @Override
    public void onNoNetwork() {
        //waiting for network too, for next start service
    }

    /**
     * class task for read location;
     * This class start request for new location
     */
    class StampGeoTimerTask extends TimerTask {

        //listener objects
        private LocationListener locationListener;

        public StampGeoTimerTask(LocationListener locationListener){
            this.locationListener = locationListener;
        }

        @Override
        public void run() {
            //start timer only by necessary condition
            if(isStartLocation()) {
                //request for location update to all provider
                if (locationManager != null) {
                    // Runs on the timer thread, but the updates are delivered on the main looper,
                    // so onLocationChanged runs on the main thread.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
                    }
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
                    }
                    // Polling stops once a fix is requested; the timer is restarted from the
                    // location and request callbacks.
                    mTimer.cancel();
                }
            }
        }

        //check for current geo
        private boolean isStartLocation() {
            // While every item is still within its interval, the task keeps polling without asking
            // for a location.
            boolean result = false;
            for(StampRadius stampRadius : stampRadiusList) {
                if(getCurrentTimeCondition(stampRadius)) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }
}
