/*
 * Builds launch intents and posts notifications that open them. Each generateNotification overload
 * hands off to the next. An Intent is wrapped in a PendingIntent, an id of -1 is swapped for the
 * stored "notificationID", and the notification built by getNotificationWithView is posted under
 * that id. That stored id is read here but never changed, so repeated calls without an explicit id
 * replace the same notification.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gcm.Prefs;

public class LauncherUtils {

    public static Intent getLaunchIntent(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        // If MainActivity is already on top of the task, that instance receives the intent instead
        // of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return  intent;
    }

    public static Intent getLaunchIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string, so whichever app handles ACTION_VIEW for its
        // scheme decides what happens.
        intent.setData(Uri.parse(url));
        return intent;
    }

    protected static Notification getNotificationWithView(Context context, String text, String ticker, PendingIntent pIntent){
        // A 0 icon falls back to the launcher icon, and the default sound is kept.
        return getNotificationWithView(context, text, ticker, pIntent, 0, false);
    }

    protected static Notification getNotificationWithView(Context context, String text, String ticker, PendingIntent pIntent, int smallIconRes, boolean silence){
        Log.i("LOG", "notification");

        // Zero means no icon was supplied.
        int iconRes = (smallIconRes == 0) ? R.mipmap.ic_launcher : smallIconRes;
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(ticker);
        builder.setContentText(text);
        // The ticker text doubles as the title.
        builder.setContentTitle(ticker);
        builder.setSmallIcon(iconRes);
        // silence only drops the sound; everything else is built the same way.
        if (! silence)
            builder.setSound(defaultSoundUri);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);
        builder.setContentIntent(pIntent);
        return builder.build();
    }


    public static void generateNotification(Context context, String text, String ticker, Intent intent, boolean silence){
        // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent reuses the existing
        // PendingIntent with its extras replaced, so earlier notifications open with the newest
        // extras.
        PendingIntent pIntent = PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        generateNotification(context, text, ticker, pIntent, silence);
    }

    public static void generateNotification(Context context, String text, String ticker, PendingIntent intent, boolean silence){
        // -1 is the sentinel that means the stored id should be used.
        generateNotification(context, text, ticker, intent, silence, -1);
    }

    public static void generateNotification(Context context, String text, String ticker, PendingIntent intent, boolean silence, int notificationId){

        // With notificationId -1 and a stored value of 5, the id is 5. An explicit 12 is used as
        // is.
        int id = (notificationId == -1) ? Prefs.get(context).getInt("notificationID", 0): notificationId;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, getNotificationWithView(context, text, ticker, intent, 0, silence));

    }

    /**
     * Opens the app-private "notification_prefs" file.
     */
    protected static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE);
    }


}
