/*
 * Screen for editing a stored alarm. onCreate inflates the add-alarm layout, titles it as an
 * update and asks AlarmViewModel for the alarm whose id arrives as an intent extra, handing it to
 * an AlarmEditListener; without an id it shows an error toast and closes. The public fields hold
 * the editable state (switches, snooze values, tone, repeat days, alarmTime), and the update
 * methods copy that state onto the views. updateRepeatDayCards recolours the weekday cards and
 * updateAlarmTimeForRepeat moves alarmTime to the next enabled weekday; both end by refreshing the
 * repeat summary.
 */
package world.clock.alarm.app.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.ContextCompat;

import insets.TopInsetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.alarm.edit.AlarmEditClickListener;
import app.alarm.edit.AlarmEditListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.ActivityAddAlarmBinding;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

import base.AppContext;

import viewmodel.AlarmViewModel;
import viewmodel.AlarmViewModelFactory;

public class UpdateAlarmActivity extends AppContext {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Inflated in onCreate; every update method writes through it, so none of them may run before
     * onCreate.
     */
    public ActivityAddAlarmBinding binding;
    public boolean vibrateEnabled = false;
    public boolean soundEnabled = false;
    /**
     * One entry per weekday toggle; alarmId holds a Calendar.DAY_OF_WEEK constant (SUNDAY = 1
     * through SATURDAY = 7), which both the card switch and the next-date search match against.
     */
    public ArrayList<AlarmToggleState> repeatDays = new ArrayList<>();
    public AlarmViewModel viewModel;
    public int backgroundIndex;
    /**
     * Together with snoozeInterval, both zero means snooze is shown as off; any other pair is
     * formatted into the snooze status text.
     */
    public int snoozeRepeatCount;
    public int snoozeInterval;
    public String alarmName = "";
    /**
     * An empty label makes updateSoundView fall back to the generic on/off text.
     */
    public String toneLabel = "";
    public String toneUri = "";
    /**
     * Must be set before updateRepeatSummary reaches its no-day branch or updateAlarmTimeForRepeat
     * runs, since both read it without a null check.
     */
    public Calendar alarmTime;
    public AlarmData alarmData;

    @Override
    public final void onBackAction() {
        finish();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // From API 28 the height of the first cutout rectangle is reported as the top inset; with
        // no cutout, or on older versions, the status bar height is used. A null listener means
        // nothing is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Read here rather than in onCreate because getRootWindowInsets only has insets once
            // the decor view is attached to a window.
            DisplayCutout displayCutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null && !displayCutout.getBoundingRects().isEmpty()) {
                Rect cutout = displayCutout.getBoundingRects().get(0);
                TopInsetListener listener = topInsetListener;
                if (listener != null) {
                    listener.onTopInset(cutout.height());
                }
            } else {
                TopInsetListener listener = topInsetListener;
                if (listener != null) {
                    listener.onTopInset(getStatusBarHeight());
                }
            }
        } else {
            TopInsetListener listener = topInsetListener;
            if (listener != null) {
                listener.onTopInset(getStatusBarHeight());
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpActivityStatsBar(binding.rlActivityRoot);
// 🔹 Back Button
        binding.crdActivityBack.setOnClickListener(new AlarmEditClickListener(this, 0));

        // 🔹 ViewModel setup
        AlarmViewModelFactory factory = new AlarmViewModelFactory(getApplication());
        // Scoping the view model to this activity keeps the same instance across configuration
        // changes; the factory supplies the Application it needs.
        viewModel = new ViewModelProvider(this, factory).get(AlarmViewModel.class);
        binding.tvActivityTitle.setText(getString(R.string.update_alarm));
        // 🔹 Alarm ID pass-through
        Intent intent = getIntent();
        LocaleHelper.instance.getClass();
        // -1 marks a missing extra and is checked before any lookup, so the view model is never
        // queried with it.
        int id = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID",-1);
        if(id!=-1) {
            viewModel.getAlarmById(id, new AlarmEditListener(this,0) );
        } else {
            // With no id there is nothing to edit, so the generic error toast is shown through the
            // application context and the screen closes.
            Toast.makeText(ApplicationAlarmClock.instance.getApplicationContext(), ApplicationAlarmClock.instance.getString(R.string.common_action_error_toast), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on every resume, not only once at creation, so the language is set again
        // whenever the screen returns to the foreground.
        AlarmHelper.applyAppLanguage(this);
    }


    /**
     * A non-empty toneLabel is shown in both switch states; the generic on/off text appears only
     * when the label is empty.
     */
    public final void updateSoundView() {
        binding.switchAlarmToneSound.setChecked(soundEnabled);

        if (soundEnabled) {
            if (toneLabel.isEmpty()) {
                binding.tvAlarmSoundStatus.setText(getString(R.string.common_switch_status_on));
            } else {
                binding.tvAlarmSoundStatus.setText(toneLabel);
            }
        } else {
            if (toneLabel.isEmpty()) {
                binding.tvAlarmSoundStatus.setText(getString(R.string.common_switch_status_off));
            } else {
                binding.tvAlarmSoundStatus.setText(toneLabel);
            }
        }
    }


    public final void updateSnoozeView() {
        // Snooze counts as off only when both values are zero; for example interval 5 with repeat
        // count 0 still checks the switch and formats 5 and 0 into the status text.
        if (snoozeInterval == 0 && snoozeRepeatCount == 0) {
            binding.switchAlarmSnoozeTimeAndRepeat.setChecked(false);
            binding.tvSnoozeStatus.setText(getString(R.string.common_switch_status_off));
        } else {
            binding.switchAlarmSnoozeTimeAndRepeat.setChecked(true);
            binding.tvSnoozeStatus.setText(String.format(getString(R.string.add_alarm_activity_alarm_snooze_status), snoozeInterval, snoozeRepeatCount));
        }
    }

    public final void updateVibrateView() {
        // Switch and status text are set from the same flag, so they cannot disagree.
        binding.switchAlarmVibrate.setChecked(vibrateEnabled);
        if (vibrateEnabled) {
            binding.tvAlarmVibrationStatus.setText(getString(R.string.common_switch_status_on));
        } else {
            binding.tvAlarmVibrationStatus.setText(getString(R.string.common_switch_status_off));
        }
    }
    /**
     * An empty repeatDays list leaves allSelected true, so it shows "every day". When no day is
     * enabled, alarmTime must already be set, because its date becomes the label.
     */
    public final void updateRepeatSummary() {
        StringBuilder selectedDays = new StringBuilder();
        // allSelected is cleared by any disabled day and anySelected is set by any enabled day,
        // which yields three cases below: all on, some on, none on.
        boolean allSelected = true;
        boolean anySelected = false;

        for (AlarmToggleState day : repeatDays) {
            if (day.enabled) {
                anySelected = true;
                // Setting DAY_OF_WEEK on today's date moves it to that weekday; only the short
                // weekday name formatted with EEE in the default locale is used, e.g. enabled
                // Monday and Friday build "Mon, Fri, ".
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_WEEK, day.alarmId);
                SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                selectedDays.append(sdf.format(cal.getTime())).append(", ");
            } else {
                allSelected = false;
            }
        }

        if (allSelected) {
            binding.tvAlarmTo.setText(getString(R.string.add_alarm_activity_repeat_every_day));
        } else if (anySelected) {
            if (selectedDays.length() > 0) {
                // When anySelected is true at least one ", " was appended, so cutting two
                // characters leaves "Mon, Fri" for the example above.
                selectedDays.setLength(selectedDays.length() - 2); // remove last ", "
            }
            binding.tvAlarmTo.setText(String.format(getString(R.string.add_alarm_activity_repeat_every_week), selectedDays));
        } else {
            // With no day enabled the label comes from alarmTime's date through
            // TimeUtils.getDayLabel instead of weekday names.
            TimeUtils.instance.getClass();
            String dayLabel = TimeUtils.getDayLabel(alarmTime.getTimeInMillis());
            binding.tvAlarmTo.setText(dayLabel);
        }
    }


    /**
     * Each toggle's alarmId picks its weekday card: enabled days get the theme colour with white
     * text, disabled days gray with black text. Ids outside SUNDAY through SATURDAY match no case
     * and are skipped.
     */
    public final void updateRepeatDayCards() {
        for (AlarmToggleState day : repeatDays) {
            switch (day.alarmId) {
                case Calendar.SUNDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllSunday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllSunday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllSunday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllSunday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.MONDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllMonday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllMonday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllMonday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllMonday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.TUESDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllTuesday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllTuesday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllTuesday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllTuesday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.WEDNESDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllWednesday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeastAllWednesday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllWednesday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeastAllWednesday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.THURSDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllThursday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllThursday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllThursday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllThursday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.FRIDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllFriday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllFriday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllFriday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllFriday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
                case Calendar.SATURDAY:
                    if (day.enabled) {
                        ApplicationAlarmClock.instance.getClass();
                        binding.crdAlarmRepeatAllSaturday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllSaturday.setTextColor(ContextCompat.getColor(this, R.color.white_100));
                    } else {
                        binding.crdAlarmRepeatAllSaturday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray_300));
                        binding.tvAlarmRepeatAllSaturday.setTextColor(ContextCompat.getColor(this, R.color.black_100));
                    }
                    break;
            }
        }
        // Refreshed after the cards so the summary text matches the colours just applied.
        updateRepeatSummary();
    }
    /**
     * Only the hour and minute of alarmTime are kept. The date moves to the first enabled
     * weekday, from today through seven days ahead, whose time is later than now.
     */
    public final void updateAlarmTimeForRepeat() {
        TimeUtils.instance.getClass();
        // Captured before alarmTime is changed; it is only used by the fallback comparison at the
        // end.
        Calendar now = TimeUtils.getCalendar();

        // ✅ Step 1: Clear seconds and milliseconds of the selected time
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        long currentTime = System.currentTimeMillis(); // 🕒 Current moment
        Calendar currentCalendar = Calendar.getInstance();  // Create a Calendar object for current time
        currentCalendar.setTimeInMillis(currentTime);       // Set current time


        // Read after seconds are cleared; these two values are the only parts of alarmTime that
        // survive when a match is found.
        int selectedHour = alarmTime.get(Calendar.HOUR_OF_DAY);
        int selectedMinute = alarmTime.get(Calendar.MINUTE);

        // -1 means no enabled weekday has yet produced a time later than now.
        long finalAlarmTime = -1L;

        // ✅ Step 2: Loop through today and the next 7 days to find nearest valid alarm time
        for (int i = 0; i <= 7; i++) {
            // Cloned so each pass starts from the current moment without changing currentCalendar.
            // Going up to 7 checks today's weekday again a week later: if only Tuesday is enabled,
            // today is Tuesday and 07:00 has passed, i = 0 fails and i = 7 gives next Tuesday
            // 07:00.
            Calendar checkDay = (Calendar) currentCalendar.clone();
            checkDay.add(Calendar.DAY_OF_YEAR, i);

            int dayOfWeek = checkDay.get(Calendar.DAY_OF_WEEK);

            for (AlarmToggleState day : repeatDays) {
                if (day.alarmId == dayOfWeek && day.enabled) {
                    // Set alarm time to selected hour and minute
                    checkDay.set(Calendar.HOUR_OF_DAY, selectedHour);
                    checkDay.set(Calendar.MINUTE, selectedMinute);
                    checkDay.set(Calendar.SECOND, 0);
                    checkDay.set(Calendar.MILLISECOND, 0);

                    // ✅ Best Match Found — time > current time
                    if (checkDay.getTimeInMillis() > currentTime) {
                        finalAlarmTime = checkDay.getTimeInMillis();
                        break;
                    }
                }
            }

            // Days are scanned in increasing order, so stopping at the first match keeps the
            // earliest one.
            if (finalAlarmTime != -1L) break;
        }

        // ✅ Step 3: If a valid alarm time is found, use it
        if (finalAlarmTime != -1L) {
            alarmTime.setTimeInMillis(finalAlarmTime);
        } else {
            // Fallback: move to the next day if the time has already passed
            if (alarmTime.compareTo(now) <= 0) {
                alarmTime.add(Calendar.DATE, 1);
            }
        }

        // ✅ Step 4: Update UI
        updateRepeatSummary();
    }



}
