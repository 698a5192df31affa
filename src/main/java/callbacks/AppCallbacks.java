/*
 * Each instance serves one role fixed at construction, and every interface method casts owner and
 * arg to the types of its role, so calling a method from another role throws ClassCastException;
 * onTopInset on a type 7 object, for example, fails casting AlarmData to View. Only onAnswer reads
 * type; the other methods trust the caller to use them with the matching role.
 */
package callbacks;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.alarm.edit.AlarmSoundResultListener;
import app.alarm.edit.NewAlarmCallbacks;
import app.rating.AlarmNameDialog;

import insets.TopInsetListener;

import listeners.CheckedChangeListener;
import listeners.OnCancelListener;

import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.activities.SetupActivity;
import world.clock.alarm.app.adapters.AlarmDataViewHolder;
import world.clock.alarm.app.fragments.AlarmScheduler;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.Callback;

/**
 * Small handlers of the app in one class; type selects the role and what owner and arg are:
 * 3 the tone screen's permission message (AlarmSoundActivity, AlarmNameDialog), 4 the top inset of
 * a screen (activity, root view), 5 the return from the exact-alarm settings page
 * (NewAlarmActivity, AlarmData), 6 the setup screen's permission message (SetupActivity,
 * AlarmNameDialog), 7 the on/off switch of an alarm row (AlarmDataViewHolder, AlarmData).
 */
public final class AppCallbacks implements OnCancelListener, TopInsetListener, Callback, CheckedChangeListener {
    public final int type;
    public final Object owner;
    public final Object arg;

    public AppCallbacks(int type, Object owner, Object arg) {
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * The answer of the permission message: true opens this app's page in the system settings.
     * Either answer closes the message.
     */
    @Override
    public final void onAnswer(boolean openSettings) {
        ((AlarmNameDialog) this.arg).dismiss();
        // Declining returns right after the dismiss and leaves the owner untouched.
        if (!openSettings) {
            return;
        }
        // Only type 3 has its own case; type 6 and every other value take the setup-screen path.
        switch (this.type) {
            case 3: {
                AlarmSoundActivity soundActivity = (AlarmSoundActivity) this.owner;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + soundActivity.getPackageName()));
                // On return the file picker opens once the permission was granted there.
                soundActivity.activityLauncher.launch(intent, new AlarmSoundResultListener(soundActivity, 1));
                return;
            }
            default: {
                SetupActivity setupActivity = (SetupActivity) this.owner;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + setupActivity.getPackageName()));
                // On return onResume checks the permissions again.
                setupActivity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Keeps the screen's content below the status bar or display cutout.
     */
    @Override
    public final void onTopInset(int height) {
        View rootView = (View) this.arg;
        // The height replaces only the top padding; left, right and bottom keep their current
        // values, so repeated calls do not add up.
        rootView.setPadding(rootView.getPaddingLeft(), height, rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    /**
     * Back from the exact-alarm settings page: the new alarm is scheduled only once exact alarms
     * are allowed.
     */
    @Override
    public final void accept(Object activityResult) {
        // The ActivityResult itself is ignored; the decision rests only on whether exact alarms
        // are allowed now.
        NewAlarmActivity newAlarmActivity = (NewAlarmActivity) this.owner;
        AlarmManager alarmManager = ContextCompat.getSystemService(newAlarmActivity, AlarmManager.class);
        // A null AlarmManager or a refusal leaves the alarm unscheduled, with no message from this
        // method.
        if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
            AlarmClockAppUtils.rescheduleAlarm((AlarmData) this.arg, new NewAlarmCallbacks(newAlarmActivity, 12));
        }
    }

    /**
     * The row switch turns its alarm on or off; the scheduler saves it and sets or cancels it.
     */
    @Override
    public final void onCheckedChanged(boolean checked) {
        AlarmData alarmData = (AlarmData) this.arg;
        // The scheduler is read from the row's adapter at the time of the change.
        AlarmScheduler alarmScheduler = ((AlarmDataViewHolder) this.owner).adapter.scheduler;
        // If no scheduler is attached, the switch only moves.
        if (alarmScheduler != null) {
            // Checked stores 1 and unchecked 0, the same value DeferredTask writes when it
            // switches an alarm off, before scheduleAlarm acts on the flag.
            alarmData.isAlarmInActive = checked ? 1 : 0;
            alarmScheduler.scheduleAlarm(alarmData);
        }
    }
}
