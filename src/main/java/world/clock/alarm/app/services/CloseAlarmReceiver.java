/*
 * Receiver that finishes the given activity when the close broadcast arrives. Any other action is
 * ignored, so it can share a filter with other actions.
 */
package world.clock.alarm.app.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the ringing screen when ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY arrives, for example after
 * SNOOZE or DISMISS was pressed on the notification.
 */
public final class CloseAlarmReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final int type;

    public CloseAlarmReceiver(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY".equals(intent.getAction())) {
            // Only the activity given at construction is finished; the receiver still has to be
            // unregistered by its owner.
            activity.finish();
        }
    }
}
