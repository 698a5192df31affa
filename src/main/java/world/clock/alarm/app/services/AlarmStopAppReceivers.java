/*
 * Handles a stop broadcast the same way as AlarmSnoozeAppReceivers, stopping AlarmAppServices and
 * closing the full-screen alarm, but runs AlarmNotificationTask with mode 4.
 */
package world.clock.alarm.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import alarmtask.AlarmNotificationTask;

public class AlarmStopAppReceivers extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent = new Intent(context, AlarmAppServices.class);
        context.stopService(serviceIntent);

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY"));

        // A missing id, read as -1, skips only the task; the alarm is already silenced.
        int alarmModelId = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1);
        if (alarmModelId == -1) return;

        AlarmNotificationTask alarmTask = new AlarmNotificationTask(AlarmStopAppReceivers.this, context, alarmModelId, 4);
        Thread alarmThread = new Thread(alarmTask);
        alarmThread.start();
    }
}
