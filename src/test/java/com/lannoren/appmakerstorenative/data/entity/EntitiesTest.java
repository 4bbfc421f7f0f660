package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;
import android.database.MatrixCursor;

import com.lannoren.appmakerstorenative.AppTest;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.LoginRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Covers the Image entity and ErrorResponse. For Image, it checks how a size is chosen when some
 * URLs are missing, and that image URLs written as columns under several prefixes are read back
 * unchanged. For ErrorResponse, it checks that a failed login request parses the service's error
 * body into a status, a code and a message.
 */
public class EntitiesTest extends AppTest {

    @Test
    public void imageSizeFallsBackToLargeThenOriginal() {
        Image image = new Image();
        image.setOriginal("original");
        // With only the original URL set, a request for android_800 falls back to it.
        assertEquals("original", image.getSize(Image.ANDROID_800));
        image.setLarge("large");
        // Once large is set it is preferred over original.
        assertEquals("large", image.getSize(Image.ANDROID_800));
        image.setAndroid800("800");
        assertEquals("800", image.getSize(Image.ANDROID_800));
        // A size name with no matching field falls back to large, just as a missing URL does.
        assertEquals("large", image.getSize("android_999"));
    }

    @Test
    public void imageColumnsRoundTrip() {
        Image image = new Image();
        image.setSmall("s");
        image.setLarge("l");
        image.setOriginal("o");
        image.setAndroid480("480");
        ContentValues values = new ContentValues();
        // The same image is written under three column layouts into one ContentValues, so each
        // reader below finds its columns in one row.
        image.toValuesAndroidRelativeSize1(values);
        image.toValuesAndroidRelativeSize2(values);
        image.toValuesAndroidSizeLastPhoto(values);
        // keySet and valueSet come from the same map, so each value lands under its own column in
        // the single cursor row.
        MatrixCursor cursor = new MatrixCursor(values.keySet().toArray(new String[0]));
        cursor.addRow(values.valueSet().stream().map(e -> e.getValue()).toArray());
        cursor.moveToFirst();

        Image read = new Image();
        read.fromValuesRelative2(cursor);
        read.fromValues2(cursor);
        assertEquals("s", read.getSmall());
        assertEquals("l", read.getLarge());
        assertEquals("o", read.getOriginal());
        Image first = new Image();
        first.fromValuesRelative1(cursor);
        assertEquals("s", first.getSmall());
        assertEquals("l", first.getLarge());
        assertEquals("o", first.getOriginal());
        assertEquals("480", read.getAndroid480());
        // android320 was never set, so it reads back as null rather than as another size.
        assertNull(read.getAndroid320());
        assertEquals("480", Image.getSizeColumnUrlImage(cursor, "photo2_", "480"));
        // The 480 column holds a URL and is returned; the 320 column is empty, so the large URL
        // "l" is returned instead.
        assertEquals("l", Image.getSizeColumnUrlImage(cursor, "photo2_", "320"));
    }

    @Test
    public void errorResponseIsParsedFromTheServiceBody() {
        serveApp("light", GADGETS, "[]", 0, 0);
        // The user exists, so the login fails on the wrong password rather than on an unknown
        // address.
        api.addUser("Ann", "ann@example.com", "secret");
        MainActivity activity = launch();
        final ErrorResponse[] failure = {null};
        activity.getSpiceManager().execute(new LoginRequest(activity, "ann@example.com", "wrong"),
                new AppSpiceManager.ErrorRequestListener<DataStore.LoginUser>() {
                    @Override
                    public void onRequestFailure(int status, ErrorResponse errorResponse) {
                        failure[0] = errorResponse;
                    }

                    @Override
                    public void onRequestSuccess(DataStore.LoginUser result) {
                    }

                    @Override
                    public void onNoNetwork() {
                    }
                });
        // The test waits until the failure listener has stored the parsed response.
        idleUntil(() -> failure[0] != null);
        // The parsed response keeps the HTTP status, the service's error code and its message.
        assertEquals(422, failure[0].status);
        assertEquals("invalid_credentials", failure[0].error.code);
        // toString gives the first base detail message.
        assertEquals("Invalid e-mail or password", failure[0].toString());
        assertEquals("Invalid e-mail or password", failure[0].error.details.base.get(0));
        // A response with nothing parsed describes itself as a network error.
        assertEquals("Network error", new ErrorResponse().toString());
    }
}
