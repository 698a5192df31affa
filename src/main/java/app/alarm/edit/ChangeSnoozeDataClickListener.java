/*
 * Handles the snooze settings screen's clicks: action 0 goes back, and any other value sends the
 * chosen snooze interval and repeat count back to the caller in a result Intent with RESULT_OK,
 * then closes.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.utility.LocaleHelper;

public final class ChangeSnoozeDataClickListener
        implements android.view.View.OnClickListener {
    public final int action;
    public final ChangeSnoozeDataActivity activity;

    public ChangeSnoozeDataClickListener(
            ChangeSnoozeDataActivity changeSnoozeDataActivity, int action) {
        this.action = action;
        this.activity = changeSnoozeDataActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChangeSnoozeDataActivity changeSnoozeDataActivity = this.activity;
        switch (this.action) {
            case 0:
                changeSnoozeDataActivity.onBackClick();
                return;
            default:
                changeSnoozeDataActivity.getClass();
                Intent intent = new Intent();
                LocaleHelper.instance.getClass();
                // Both values are read from the activity's fields at the moment of the click, and
                // the caller must read the same two extra keys from the result.
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", changeSnoozeDataActivity.snoozeInterval);
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", changeSnoozeDataActivity.snoozeRepeat);
                changeSnoozeDataActivity.setResult(Activity.RESULT_OK, intent);
                changeSnoozeDataActivity.finish();
                return;
        }
    }
}
