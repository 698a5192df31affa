/*
 * Shows the alarm list and a headline with the time left until the next upcoming active alarm,
 * removes an alarm id from the saved list of existing alarm names, and inserts a default morning
 * alarm on first launch. onViewCreated builds an adapter that holds an AlarmScheduler, gets
 * AlarmViewModel through its factory and observes allAlarms with an AlarmFragmentCallback for as
 * long as the view lives. updateActiveAlarmTitle reads the list it is given and writes only to the
 * title view. binding is set in onCreateView and cleared in onDestroyView, so view work outside
 * that span returns early. Pending posts of refreshRunnable are removed from the main-thread
 * handler in onStop.
 */
package world.clock.alarm.app.fragments;

import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import com.google.gson.Gson;

import database.DatabaseTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import viewmodel.AlarmRepository;
import viewmodel.AlarmViewModel;
import viewmodel.AlarmViewModelFactory;

import world.clock.alarm.app.R;
import world.clock.alarm.app.adapters.AlarmDataAdapter;
import world.clock.alarm.app.databinding.FragmentAlarmBinding;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmIdKey;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.AlarmOrderFunction;
import world.clock.alarm.app.utility.TimeUtils;

public class AlarmFragment extends BaseFragment {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ClockUpdateTask refreshRunnable = new ClockUpdateTask(this, 0);
    @Nullable
    public FragmentAlarmBinding binding;
    public List<AlarmData> alarms = new ArrayList<>();
    public AlarmViewModel viewModel;
    public AlarmDataAdapter alarmAdapter;

    /**
     * Removes the saved entry for a name of the form "Alarm" plus digits; for example, "Alarm12"
     * removes the entry with alarmId 12. Names of any other form, such as "alarm12" or a bare
     * "Alarm", are ignored, and if no entry matches, nothing is written.
     */
    public static void deleteAlarmByName(String alarmName) {
        if (!alarmName.matches("Alarm\\d+")) return;
        // A digit run beyond the int range passes the pattern but makes parseInt throw
        // NumberFormatException.
        int idToRemove = Integer.parseInt(alarmName.replace("Alarm", ""));

        List<AlarmIdKey> existingAlarms = AppPreferences.instance.getExistingAlarmNames();
        boolean removed = false;
        // The loop stops at the first match, so a second entry with the same id stays in the list.
        for (Iterator<AlarmIdKey> it = existingAlarms.iterator(); it.hasNext(); ) {
            AlarmIdKey alarmIdKey = it.next();
            if (alarmIdKey.alarmId == idToRemove) {
                removed = true;
                it.remove();
                break;
            }
        }

        if (!removed) return;
        AppPreferences appPreferences = AppPreferences.instance;
        // The remaining list is re-sorted by AlarmOrderFunction(1) before it is saved, so the stored
        // order follows that key.
        existingAlarms.sort(Comparator.comparingInt(new AlarmOrderFunction(1)));
        String alarmNamesJson = new Gson().toJson(existingAlarms);
        SharedPreferences.Editor editor = appPreferences.editor;
        editor.putString("KEY_APP_EXISTING_ALARM_NAMES", alarmNamesJson);
        // commit writes synchronously before it returns, unlike the apply calls used for other
        // settings.
        editor.commit();
    }

    /**
     * Picks the soonest upcoming time among alarms whose isAlarmInActive is 1 and shows it as
     * days, hours and minutes from now. A null or empty list, or a list with no upcoming time,
     * shows the no-active-alarms text.
     */
    public final void updateActiveAlarmTitle(List<AlarmData> alarmList) {
        if (binding == null) return;

        if (alarmList == null || alarmList.isEmpty()) {
            binding.tvActiveAlarmTitle.setText(getString(R.string.title_no_active_alarms));
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long nextAlarmTimeMillis = Long.MAX_VALUE;
        AlarmData nextAlarmData = null;

        for (AlarmData alarm : alarmList) {
            if (alarm.isAlarmInActive == 1) {
                // -1 marks an alarm with no upcoming time, and the comparison below skips it.
                long alarmTimeMillis = -1;

                ArrayList<AlarmToggleState> toggleStates = AlarmClockAppUtils.parseRepeatDays(alarm);
                boolean hasRecurringDays = false;
                for (AlarmToggleState state : toggleStates) {
                    if (state.enabled) {
                        hasRecurringDays = true;
                        break;
                    }
                }

                if (hasRecurringDays) {

                    Calendar baseCal = Calendar.getInstance();
                    baseCal.setTimeInMillis(currentTimeMillis);

                    Calendar alarmCal = Calendar.getInstance();
                    alarmCal.setTimeInMillis(alarm.actualAlarmTimeMillis);
                    // A repeating alarm uses only the hour and minute of its stored time; the
                    // stored date is ignored.
                    int hour = alarmCal.get(Calendar.HOUR_OF_DAY);
                    int minute = alarmCal.get(Calendar.MINUTE);

                    // First enabled weekday within the coming week whose alarm time is not yet past
                    for (int i = 0; i <= 7; i++) {
                        // Each pass clones the base so the offsets don't pile up: i = 0 is today
                        // and i = 7 is today's weekday next week.
                        Calendar checkCal = (Calendar) baseCal.clone();
                        checkCal.add(Calendar.DAY_OF_YEAR, i);
                        int dayOfWeekConstant = checkCal.get(Calendar.DAY_OF_WEEK);

                        for (AlarmToggleState state : toggleStates) {
                            // Repeat entries are matched by alarmId against Calendar.DAY_OF_WEEK,
                            // which runs from 1 for Sunday to 7 for Saturday.
                            if (state.alarmId == dayOfWeekConstant && state.enabled) {
                                checkCal.set(Calendar.HOUR_OF_DAY, hour);
                                checkCal.set(Calendar.MINUTE, minute);
                                checkCal.set(Calendar.SECOND, 0);
                                checkCal.set(Calendar.MILLISECOND, 0);

                                long potentialNextAlarm = checkCal.getTimeInMillis();
                                // Example: only Monday is enabled at 07:00 and it is now Monday
                                // 08:00. Day 0 is already past, days 1 to 6 are not enabled, and
                                // day 7 gives next Monday at 07:00.
                                if (potentialNextAlarm >= currentTimeMillis) {
                                    alarmTimeMillis = potentialNextAlarm;
                                    break;
                                }
                            }
                        }
                        if (alarmTimeMillis != -1) {
                            break;
                        }
                    }
                } else {

                    // A one-off alarm whose time has already passed gets no time and is not
                    // counted.
                    if (alarm.actualAlarmTimeMillis >= currentTimeMillis) {
                        alarmTimeMillis = alarm.actualAlarmTimeMillis;
                    }
                }


                // Strict less-than keeps the earlier alarm in the list when two alarms share the
                // same time.
                if (alarmTimeMillis != -1 && alarmTimeMillis < nextAlarmTimeMillis) {
                    nextAlarmTimeMillis = alarmTimeMillis;
                    nextAlarmData = alarm;
                }
            }
        }

        if (nextAlarmData != null) {
            long diff = nextAlarmTimeMillis - currentTimeMillis;
            // toMinutes truncates, so 90 seconds counts as 1 minute and 59 seconds as 0.
            long minutesTotal = TimeUnit.MILLISECONDS.toMinutes(diff);

            // Example: 1565 minutes gives 1 day, then 125 minutes remain, which is 2 hours and 5
            // minutes.
            long days = minutesTotal / (60 * 24);
            long hours = (minutesTotal % (60 * 24)) / 60;
            long minutes = minutesTotal % 60;


            // Less than one minute left is shown as 1 minute rather than 0.
            if (days == 0 && hours == 0 && minutes == 0) {
                minutes = 1;
            }

            String timeUntilString;
            // Once at least a day is left the minutes are dropped, so the 1565-minute example
            // reads as 1 day and 2 hours.
            if (days > 0) {
                if (hours > 0) {
                    if (days == 1) {
                        timeUntilString = getString(R.string.days_with_hours, 1, hours);
                    } else {
                        timeUntilString = getString(R.string.multiple_days_with_hours, days, hours);
                    }
                } else {
                    if (days == 1) {
                        timeUntilString = getString(R.string.one_day, 1);
                    } else {
                        timeUntilString = getString(R.string.multiple_days, days);
                    }
                }
            } else {
                if (hours > 0) {
                    if (minutes > 0) {
                        timeUntilString = getString(R.string.hours_with_minutes, hours, minutes);
                    } else {
                        timeUntilString = getString(R.string.multiple_hours, hours);
                    }
                } else {
                    // Below one hour only the minute count is shown.
                    timeUntilString = getString(R.string.multiple_minutes, minutes);
                }
            }

            String fullText = getString(R.string.next_alarm_in, timeUntilString);

            binding.tvActiveAlarmTitle.setText(fullText);
        } else {
            binding.tvActiveAlarmTitle.setText(getString(R.string.title_no_active_alarms));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAlarmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late calls such as updateActiveAlarmTitle see null here and return without touching
        // views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && alarmAdapter != null) {
            // Redraws every row from the items the adapter already holds.
            alarmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes only the posts of this exact runnable that are still waiting on the handler.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.crdAddNew.setOnClickListener(new AddAlarmClickListener(this, 4));


        FragmentActivity activity = requireActivity();
        // The adapter starts with an empty item list and receives the activity and scheduler by
        // direct field assignment.
        AlarmScheduler alarmScheduler = new AlarmScheduler(this);
        AlarmDataAdapter dataAdapter = new AlarmDataAdapter();
        dataAdapter.activity = activity;
        dataAdapter.items = new ArrayList<>();
        dataAdapter.scheduler = alarmScheduler;
        alarmAdapter = dataAdapter;
        binding.rvAllAlarms.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvAllAlarms.setAdapter(alarmAdapter);

        AlarmFragmentCallback resultCallback = new AlarmFragmentCallback((this));

        AlarmViewModelFactory factory = new AlarmViewModelFactory(requireActivity().getApplication());
        // The model is scoped to this fragment through the factory, so a configuration change
        // returns the same model.
        this.viewModel = new ViewModelProvider(this, factory).get(AlarmViewModel.class);
        // Tied to the view's lifecycle owner, so the observer stops when the view is destroyed and
        // a new one is added when the view is created again.
        this.viewModel.allAlarms.observe(getViewLifecycleOwner(), resultCallback);

        // Defaults to true, so a store without this key counts as a first launch.
        boolean isLaunchFirstTime = AppPreferences.instance.preferences.getBoolean("KEY_OPEN_APP_FIRST_LAUNCH", true);
        if (isLaunchFirstTime) {
            // Finds the next 07:00: today if it has not passed, otherwise tomorrow. At 09:30 it
            // becomes tomorrow at 07:00, while at exactly 07:00:00.000 before() is false and today
            // is kept.
            Calendar nextAlarmCal = TimeUtils.getCalendar();
            nextAlarmCal.set(Calendar.HOUR_OF_DAY, 7);
            nextAlarmCal.set(Calendar.MINUTE, 0);
            nextAlarmCal.set(Calendar.SECOND, 0);
            nextAlarmCal.set(Calendar.MILLISECOND, 0);

            if (nextAlarmCal.before(TimeUtils.getCalendar())) {
                nextAlarmCal.add(Calendar.DAY_OF_MONTH, 1);
            }

            ArrayList<AlarmToggleState> repeatDays = AlarmClockAppUtils.createWeekDays(true);
            Uri defaultSoundUri = null;
            String ringtoneName = "";
            String ringtoneUri = "";
            // getDefaultUri can return null when no default alarm sound is set, and the name and
            // URI then stay empty.
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (defaultSoundUri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(requireActivity(), defaultSoundUri);
                // A default sound that cannot be opened gives no ringtone, and so no title.
                ringtoneName = ringtone != null ? ringtone.getTitle(requireActivity()) : "";
                ringtoneUri = String.valueOf(defaultSoundUri);
            }
            // getTitle may return null; both fields are stored as empty text rather than null.
            if (ringtoneName == null || ringtoneName.isEmpty()) {
                ringtoneName = "";
            }
            if (ringtoneUri.isEmpty()) {
                ringtoneUri = "";
            }

            // The default alarm is active and repeats on the list from createWeekDays(true), with
            // sound, vibration and snooze turned on.
            AlarmData alarmData = new AlarmData();
            alarmData.alarmTitle = getString(R.string.str_morning_10k_step_walk);
            alarmData.actualAlarmTimeMillis = nextAlarmCal.getTimeInMillis();
            alarmData.repeatDaysSelectedList = new Gson().toJson(repeatDays);
            alarmData.alarmSoundTitle = ringtoneName;
            alarmData.alarmSoundUri = ringtoneUri;
            alarmData.isAlarmSoundEnable = 1;
            alarmData.isAlarmVibrate = 1;
            alarmData.isAlarmSnoozeEnable = 1;
            alarmData.alarmSnoozeIntervalNoOfMinute = 0;
            alarmData.repeat = 1;
            alarmData.alarmRepeatSnoozeNoOfTimes = 1;
            alarmData.alarmBgIndex = 0;
            alarmData.isAlarmInActive = 1;
            // The insert result goes to the same callback type that observes allAlarms.
            AlarmFragmentCallback insertCallback = new AlarmFragmentCallback(this);
            AlarmRepository repository = this.viewModel.repository;
            // Insert runs on the repository's executor
            ((ExecutorService) repository.target).execute(new DatabaseTask(repository, alarmData, insertCallback, 3));
        }
    }
}
