package com.talrelix.app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.talrelix.app.R;
import com.talrelix.app.model.Medicine;

/**
 * Fired by the alarms that MedicinesViewModel sets. The "medicines" extra holds the medicine as
 * Gson JSON; the user is told to take it, with a vibration for "Vibrate" and a sound for "Alarm".
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "medicines";

    @Override
    public void onReceive(Context context, Intent intent) {
        Medicine medicine = new Gson().fromJson(intent.getStringExtra("medicines"), Medicine.class);
        if (medicine == null)
            return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Medicines", NotificationManager.IMPORTANCE_HIGH));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm)
                .setContentTitle(medicine.getMedicationName())
                .setContentText("Time to take " + medicine.getAmountToTake() + " " + medicine.getUnit() + " of " + medicine.getMedicationName())
                .setAutoCancel(true);
        manager.notify(medicine.getMedicationName().hashCode(), builder.build());

        if ("Vibrate".equalsIgnoreCase(medicine.getNoticeType())) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
        } else if ("Alarm".equalsIgnoreCase(medicine.getNoticeType())) {
            // A device with no alarm sound set gives no ringtone.
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            if (ringtone != null)
                ringtone.play();
        }
    }
}
