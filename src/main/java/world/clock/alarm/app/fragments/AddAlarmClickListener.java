/*
 * Click handler that opens NewAlarmActivity from the alarm fragment held in target. It uses the
 * fragment's host activity as the Intent context.
 */
package world.clock.alarm.app.fragments;

import android.content.Intent;
import android.view.View;

import world.clock.alarm.app.activities.NewAlarmActivity;

/**
 * A click handler of the app; type 4 is the alarm tab's add card, which opens NewAlarmActivity.
 * The list refreshes itself from the database when the new alarm is saved.
 */
public final class AddAlarmClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AddAlarmClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be an AlarmFragment; any other object throws ClassCastException on the first
        // click.
        AlarmFragment alarmFragment = (AlarmFragment) this.target;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        alarmFragment.startActivity(new Intent(alarmFragment.requireActivity(), NewAlarmActivity.class));
    }
}
