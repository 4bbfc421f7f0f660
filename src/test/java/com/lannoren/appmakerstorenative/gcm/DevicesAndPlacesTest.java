package com.lannoren.appmakerstorenative.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofenceService;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicesAndPlacesTest extends AppTest {

    /**
     * Keeps idleUntil looping until the wall clock passes now plus millis, so late or repeated
     * work has time to show up before the test counts results.
     */
    private void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void resumeRegistersTheDeviceOnce() {
        serveApp("light", GADGETS, "[]", 0, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for both effects of registration: one device recorded on api and a non-empty id
        // stored by DeviceRegister.
        idleUntil(() -> api.devices().size() == 1 && !DeviceRegister.getRegistrationId(app).isEmpty());
        assertEquals(api.devices().get(0).get("registration_id"), DeviceRegister.getRegistrationId(app));

        // A pause and resume cycle must not register again. pause(500) leaves time for any second
        // request to reach api before the count is checked.
        controller.pause().resume();
        pause(500);
        assertEquals(1, api.devices().size());
    }

    @Test
    public void withoutPlayServicesNothingIsSent() {
        System.setProperty("playservices.status", "1");
        serveApp("light", GADGETS, "[]", 0, 0);
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof GadgetListFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pause(500);
        assertTrue(api.devices().isEmpty());
        assertEquals("", DeviceRegister.getRegistrationId(app));
    }

    private List<Notification> notificationsAfterFix(double latitude) {
        // One point of interest at 48.0, 11.0 with a 200 m radius. A degree of latitude is about
        // 111 km, so a fix at 48.001 is about 111 m away (inside) and one at 48.01 is about 1.1 km
        // away (outside).
        ContentValues poi = new ContentValues();
        poi.put("_id", 8);
        poi.put("name", "Old mill");
        poi.put("notification", "You are at the old mill");
        poi.put("latitude", 48.0);
        poi.put("longitude", 11.0);
        poi.put("radius", 200);
        app.getContentResolver().insert(AppProvider.contentUri("poi_item"), poi);
        serveApp("light", GADGETS, "[]", 0, 0);
        MainActivity activity = launch();
        idleUntil(() -> shown(activity) instanceof GadgetListFragment);

        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        idleUntil(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(11.0);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        idleUntil(() -> true);
        // The host runs the service that the geofence's PendingIntent started.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            // startCommand(0, 1) hands the recorded intent to the service with flags 0 and start
            // id 1.
            if (PoiGeofenceService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(PoiGeofenceService.class, started).create().startCommand(0, 1);
            }
        }
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void enteringAPointOfInterestPostsItsText() {
        List<Notification> notifications = notificationsAfterFix(48.001);
        assertEquals(1, notifications.size());
        assertEquals("You are at the old mill", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Old mill", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aFixOutsidePostsNothing() {
        assertTrue(notificationsAfterFix(48.01).isEmpty());
    }

    @Test
    public void notificationsAndLaunchIntents() {
        // The overload without an id is expected to post under the id stored in "notificationID",
        // so seeding 42 lets the test fetch the notification by that id.
        Prefs.get(app).edit().putInt("notificationID", 42).apply();
        LauncherUtils.generateNotification(app, "Fresh bread", "Bakery", LauncherUtils.getLaunchIntent(app), true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(42);
        assertEquals("Fresh bread", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // SINGLE_TOP makes a tap reuse a MainActivity already on top instead of stacking a new
        // one.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // The cast selects the PendingIntent overload, which takes the id 7 explicitly. A null
        // content intent still posts a notification.
        LauncherUtils.generateNotification(app, "Sale", "Bakery", (PendingIntent) null, true, 7);
        assertEquals("Sale", shadowOf(manager).getNotification(7).extras.getString(Notification.EXTRA_TEXT));
        // The String overload builds a VIEW intent that carries the URL as its data.
        Intent view = LauncherUtils.getLaunchIntent("http://example.com");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com", view.getDataString());
    }
}
