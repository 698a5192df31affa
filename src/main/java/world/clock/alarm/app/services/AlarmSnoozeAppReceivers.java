/*
 * Handles a snooze broadcast: stops AlarmAppServices, whose onDestroy silences sound and vibration
 * and restores the alarm volume, closes the full-screen alarm, then runs AlarmNotificationTask
 * with mode 3 on a new thread.
 */
package world.clock.alarm.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import alarmtask.AlarmNotificationTask;

public class AlarmSnoozeAppReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent = new Intent(context, AlarmAppServices.class);
        context.stopService(serviceIntent);

        // Sent through LocalBroadcastManager, where the full-screen alarm listens for it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY"));

        // Stopping and closing happen before this check, so even a broadcast without an id
        // silences the alarm; only the task is skipped.
        int alarmModelId = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1);
        if (alarmModelId == -1) return;

        AlarmNotificationTask alarmTask = new AlarmNotificationTask(AlarmSnoozeAppReceivers.this, context, alarmModelId, 3);
        Thread alarmThread = new Thread(alarmTask);
        alarmThread.start();
    }
}
