/*
 * On an alarm broadcast, reads the alarm id extra and, when present, runs AlarmNotificationTask
 * with mode 2 on a new thread so onReceive returns quickly; a missing id, read as -1, ends the
 * call.
 */
package world.clock.alarm.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarmtask.AlarmNotificationTask;

public class AlarmAppReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        int alarmModelId = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1);
        if (alarmModelId == -1) return;

        AlarmNotificationTask alarmTask = new AlarmNotificationTask(AlarmAppReceivers.this, context, alarmModelId, 2);
        Thread alarmThread = new Thread(alarmTask);
        alarmThread.start();
    }
}
