package app.alarm.edit;

import android.content.Intent;
import android.view.View;

import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.utility.LocaleHelper;

/**
 * Action 0 goes back. Any other value returns the chosen snooze interval and repeat count to the
 * caller.
 */
public final class ChangeSnoozeDataClickListener
        implements android.view.View.OnClickListener {
    public final int action;
    public final ChangeSnoozeDataActivity activity;

    public ChangeSnoozeDataClickListener(
            ChangeSnoozeDataActivity changeSnoozeDataActivity, int i) {
        this.action = i;
        this.activity = changeSnoozeDataActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ChangeSnoozeDataActivity changeSnoozeDataActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ChangeSnoozeDataActivity.DEFAULT_INDEX;
                // Going back returns neither value, so the caller's snooze settings stay
                // unchanged.
                changeSnoozeDataActivity.onBackClick();
                return;
            default:
                int i3 = ChangeSnoozeDataActivity.DEFAULT_INDEX;
                changeSnoozeDataActivity.getClass();
                Intent intent = new Intent();
                LocaleHelper.instance.getClass();
                // Both values travel together in one OK result Intent.
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", changeSnoozeDataActivity.snoozeInterval);
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", changeSnoozeDataActivity.snoozeRepeat);
                changeSnoozeDataActivity.setResult(-1, intent);
                changeSnoozeDataActivity.finish();
                return;
        }
    }
}
