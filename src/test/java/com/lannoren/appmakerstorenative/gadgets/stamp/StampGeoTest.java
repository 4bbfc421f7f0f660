/*
 * Tests for location-based stamping through StampGeoService. One test checks that the main list
 * starts the service with the items that have coordinates, passed as StampRadius entries in an
 * intent extra. The other tests start the service directly with one StampRadius through start.
 * They then feed it a GPS fix with fix, which first waits until the service has registered a
 * location listener. Checks cover a stamp and notification for a fix inside the radius, nothing
 * sent outside it, removal of all listeners on destroy after a second start, and the service
 * stopping itself when the only item's limit is reached.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StampGeoTest extends AppTest {

    /**
     * An unfinished JSON object: callers append the quantity and a closing brace.
     */
    private static final String ITEM = "{\"id\": 21, \"title\": \"Walk-in card\", \"latitude\": \"52.52\", \"longitude\": \"13.405\","
            + " \"radius\": 100, \"interval_minutes\": 0, \"quantity\": ";

    @Test
    public void theListHandsItemsWithCoordinatesToTheService() {
        serveApp("light", GADGETS, "[]", 0, 0);
        // Items 21 and 22 are inserted, but 22 has no latitude, so only 21 should be handed to the
        // service.
        for (int id = 21; id <= 22; id++) {
            ContentValues item = new ContentValues();
            item.put("_id", id);
            item.put("parent_id", 2);
            item.put("radius", 100);
            item.put("latitude", id == 21 ? "52.52" : null);
            item.put("longitude", "13.405");
            app.getContentResolver().insert(AppProvider.contentUri("stamp_item"), item);
        }
        launch();
        Intent[] started = {null};
        // The list starts the service asynchronously, so the started services are polled until one
        // names StampGeoService.
        idleUntil(() -> {
            for (Intent intent : shadowOf(app).getAllStartedServices()) {
                if (StampGeoService.class.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        ArrayList<StampRadius> radii = started[0].getParcelableArrayListExtra(StampGeoService.STAMP_RADIUS_LIST);
        assertEquals(1, radii.size());
        assertEquals(21, radii.get(0).getId());
        // Each entry carries its gadget's title, which is checked as Stamps.
        assertEquals("Stamps", radii.get(0).getTitleGadget());
    }

    /**
     * Serves the item with the given quantity, then creates the service with one StampRadius for
     * item 21 of gadget 2. It calls startCommand with flags 0 and start id 1.
     */
    private ServiceController<StampGeoService> start(int quantity) {
        api.setStampItem(2, ITEM + quantity + "}");
        Intent intent = new Intent(app, StampGeoService.class);
        ArrayList<StampRadius> radii = new ArrayList<>();
        radii.add(new StampRadius(100, "52.52", "13.405", 0, 2, 21));
        intent.putParcelableArrayListExtra(StampGeoService.STAMP_RADIUS_LIST, radii);
        return Robolectric.buildService(StampGeoService.class, intent).create().startCommand(0, 1);
    }

    private void fix(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A location simulated before the service registers its listener would reach no one, so
        // fix waits for a listener first.
        idleUntil(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void aFixInsideTheRadiusGetsAStampAndItsNotification() {
        ServiceController<StampGeoService> service = start(5);
        // 52.5201 is 0.0001 degrees of latitude, about 11 m, from 52.52, which is well inside the
        // 100 m radius.
        fix(52.5201, 13.405);
        idleUntil(() -> api.collected(2) == 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification uses the item id 21 as its id.
        idleUntil(() -> shadowOf(notifications).getNotification(21) != null);

        Notification notification = shadowOf(notifications).getNotification(21);
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The last intent saved in the PendingIntent is the one it opens. It must start
        // GadgetActivity on StampMainFragment for gadget 2.
        Intent open = intents[intents.length - 1];
        assertEquals(GadgetActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(StampMainFragment.class.getCanonicalName(), open.getStringExtra(GadgetActivity.EXTRA_FRAGMENT));
        assertEquals(2, GadgetParamBundle.getGadgetId(open.getBundleExtra(GadgetActivity.EXTRA_ARGS)));
        // Destroying the service lets it drop its location listener before the next test.
        service.destroy();
    }

    /**
     * Idles in a loop until the given wall time has passed, which gives asynchronous work the
     * chance to run.
     */
    private static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aSecondStartAsksForAFixAgainAndStoppingDropsThePendingOne() {
        ServiceController<StampGeoService> service = start(5);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        idleUntil(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        waitMillis(300);
        // A second start with start id 2 arrives while the first request is still active.
        service.startCommand(0, 2);
        waitMillis(300);
        service.destroy();
        // After destroy, no listener may remain registered, including one requested by the second
        // start.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aFixOutsideTheRadiusSendsNothing() {
        ServiceController<StampGeoService> service = start(5);
        // 52.53 lies 0.01 degrees, about 1.1 km, north of the centre, far outside the 100 m
        // radius.
        fix(52.53, 13.405);
        waitMillis(500);
        // A fix outside the radius sends no issuance request, and the service keeps running.
        assertFalse(api.requests().toString().contains("issuances"));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void limitReachedForTheOnlyItemStopsTheService() {
        // A 1-stamp card that already has one issuance for this device is full before the service
        // starts.
        api.setStampItem(2, ITEM + "1}");
        api.addIssuance(2, com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter.generateAndroidId(app), 1000);
        ServiceController<StampGeoService> service = start(1);
        fix(52.5201, 13.405);
        // A fix inside the radius then makes the service stop itself. It sends no extra stamp and
        // posts no notification.
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, api.collected(2));
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(21));
        service.destroy();
    }
}
