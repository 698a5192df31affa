/*
 * Builds the screen for creating a new alarm. onCreate inflates the layout and wires each card,
 * switch and picker to NewAlarmClickListener or NewAlarmCallbacks, passing this activity and an
 * integer code. It then picks the first free alarm id and starts the time pickers five minutes
 * from now. The public fields hold the draft alarm: sound, vibration, snooze, tone, repeat days
 * and alarmCalendar. The public update methods redraw status text from those fields.
 * updateRepeatCards recolors the weekday cards and ends in updateTimeLabel, and scheduleNextAlarm
 * moves alarmCalendar to the next firing time before refreshing the same label.
 */
package world.clock.alarm.app.activities;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import insets.TopInsetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.alarm.edit.NewAlarmClickListener;
import app.alarm.edit.NewAlarmCallbacks;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.ActivityAddAlarmBinding;
import world.clock.alarm.app.models.AlarmIdKey;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

import viewmodel.AlarmViewModel;
import viewmodel.AlarmViewModelFactory;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import base.AppContext;

public class NewAlarmActivity extends AppContext {
    /**
     * Draft settings for the alarm being built. With vibrate and sound on and no tone name, the
     * vibration and sound rows show the On text when the screen first opens.
     */
    public boolean vibrateOn = true;
    public boolean soundOn = true;
    /**
     * Created in onCreate with the first unused id; only that id is given to it here.
     */
    public AlarmIdKey alarm;

    public ActivityAddAlarmBinding binding;
    public AlarmViewModel viewModel;
    /**
     * Starts empty and is replaced in onCreate by the list from createWeekDays(false). Each
     * entry's alarmId is compared with Calendar.DAY_OF_WEEK values (SUNDAY through SATURDAY) by
     * updateRepeatCards, updateTimeLabel and scheduleNextAlarm.
     */
    public ArrayList<AlarmToggleState> repeatDays = new ArrayList<>();
    public List<AlarmIdKey> alarms;
    public String alarmName = "";
    /**
     * Date and time the new alarm is set for, with seconds and milliseconds held at zero; null
     * until onCreate fills it.
     */
    public Calendar alarmCalendar;


    /**
     * With 5 minutes and 2 repeats both non-zero, updateSnoozeStatus shows snooze as on from the
     * start.
     */
    public int snoozeRepeatCount = 2;
    public int snoozeMinutes = 5;
    public String toneName = "";
    public String toneUri = "";


    /**
     * Closes the screen with finish(); nothing in this class writes the draft out on this path.
     */
    @Override
    public final void onBackAction() {
        finish();
    }

    /**
     * Reports a top inset to topInsetListener once the window is attached, reading the decor
     * view's root insets. On API 28 and later, a cutout with at least one bounding rectangle gives
     * the height of the first rectangle. Otherwise, and on older versions, getStatusBarHeight() is
     * used. Nothing is reported while the listener is null.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Use the notch height when the device reports a display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout =
                    this.getWindow().getDecorView()
                            .getRootWindowInsets().getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                int notchHeight = cutout.getBoundingRects().get(0).height();
                TopInsetListener listener = this.topInsetListener;
                if (listener != null) {
                    listener.onTopInset(notchHeight);
                }
            } else {
                TopInsetListener listener = this.topInsetListener;
                if (listener != null) {
                    listener.onTopInset(getStatusBarHeight());
                }
            }

        } else {
            TopInsetListener listener = this.topInsetListener;
            if (listener != null) {
                listener.onTopInset(getStatusBarHeight());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any update method runs, because every one of them writes
        // into its views.
        binding = ActivityAddAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpActivityStatsBar(binding.rlActivityRoot);


        // The integer selects the action inside the shared listener class. The same number can
        // mean different controls in the two classes: 5 is the Done card for NewAlarmClickListener
        // but the sound switch for NewAlarmCallbacks.
        binding.crdActivityBack.setOnClickListener(new NewAlarmClickListener(this, 0));

        viewModel = new ViewModelProvider(this, new AlarmViewModelFactory(getApplication())).get(AlarmViewModel.class);
        // Kept in a public field; the id search below fetches the stored list again rather than
        // reusing this one.
        alarms = AppPreferences.instance.getExistingAlarmNames();

        // Both calls only redraw switches and status text from the default field values.
        updateVibrationStatus();
        updateSoundStatus();

        binding.switchAlarmVibrate.setChecked(vibrateOn);
        if (vibrateOn)
            binding.tvAlarmVibrationStatus.setText(getString(R.string.string_on));
        else binding.tvAlarmVibrationStatus.setText(getString(R.string.string_off));

        updateSnoozeStatus();
        updateRepeatCards();

        // Weekday cards use click codes 1 and 6 through 11, Sunday first; codes 3 and 4 are shared
        // between a card's click and its switch's check change.
        binding.crdAlarmRepeatAllSunday.setOnClickListener(new NewAlarmClickListener(this, 1));
        binding.crdAlarmRepeatAllMonday.setOnClickListener(new NewAlarmClickListener(this, 6));
        binding.crdAlarmRepeatAllTuesday.setOnClickListener(new NewAlarmClickListener(this, 7));
        binding.crdAlarmRepeatAllWednesday.setOnClickListener(new NewAlarmClickListener(this, 8));
        binding.crdAlarmRepeatAllThursday.setOnClickListener(new NewAlarmClickListener(this, 9));
        binding.crdAlarmRepeatAllFriday.setOnClickListener(new NewAlarmClickListener(this, 10));
        binding.crdAlarmRepeatAllSaturday.setOnClickListener(new NewAlarmClickListener(this, 11));
        binding.crdChooseAlarmDateFromCalendar.setOnClickListener(new NewAlarmClickListener(this, 12));
        binding.crdChnageAlarmTitle.setOnClickListener(new NewAlarmClickListener(this, 13));
        binding.switchAlarmToneSound.setOnCheckedChangeListener(new NewAlarmCallbacks(this, 5));
        binding.crdChangeAlarmToneSound.setOnClickListener(new NewAlarmClickListener(this, 2));
        binding.switchAlarmVibrate.setOnCheckedChangeListener(new NewAlarmCallbacks(this, 3));
        binding.crdChangeAlarmVibrationOnOff.setOnClickListener(new NewAlarmClickListener(this, 3));
        binding.crdChangeAlarmSnoozeTimeAndRepeat.setOnClickListener(new NewAlarmClickListener(this, 4));
        binding.switchAlarmSnoozeTimeAndRepeat.setOnCheckedChangeListener(new NewAlarmCallbacks(this, 4));
        binding.crdActivityDone.setOnClickListener(new NewAlarmClickListener(this, 5));

        // scheduleNextAlarm at the end of onCreate reads this list, so it must be assigned before
        // that call.
        repeatDays = AlarmClockAppUtils.createWeekDays(false);

        // ---------- alarm name ----------
        List<AlarmIdKey> existingAlarmNames =
                AppPreferences.instance.getExistingAlarmNames();

        // Collects the ids in use so the loop can find the smallest positive id not taken. For
        // stored ids 1, 2 and 4 the loop stops at 3, giving the name Alarm3; with no stored alarms
        // it gives 1.
        List<Integer> existingAlarmIds = new ArrayList<>();
        for (AlarmIdKey alarmData : existingAlarmNames) {
            existingAlarmIds.add(alarmData.alarmId);
        }

        int nextAlarmId = 1;
        while (existingAlarmIds.contains(nextAlarmId)) {
            nextAlarmId++;
        }

        alarmName = "Alarm" + nextAlarmId;
        alarm = new AlarmIdKey(nextAlarmId);

        binding.tvAlarmName.setText(alarmName);

        // Starts five minutes ahead with seconds cleared, so 9:58:30 becomes 10:03:00;
        // Calendar.add carries over into the next hour or day.
        alarmCalendar = TimeUtils.getCalendar();
        alarmCalendar.add(Calendar.MINUTE, 5);
        alarmCalendar.set(Calendar.SECOND, 0);
        alarmCalendar.set(Calendar.MILLISECOND, 0);

        binding.alarmHoursPicker.setFormatter(R.string.number_picker_formatter);
        binding.alarmMinutesPicker.setFormatter(R.string.number_picker_formatter);

        // Selected values use the theme color, the others a fixed grey.
        binding.alarmHoursPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(this));
        binding.alarmMinutesPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(this));
        binding.alarmAmPmPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(this));

        binding.alarmHoursPicker.setTextColor(ContextCompat.getColor(this, R.color.textTypeGrey));
        binding.alarmMinutesPicker.setTextColor(ContextCompat.getColor(this, R.color.textTypeGrey));
        binding.alarmAmPmPicker.setTextColor(ContextCompat.getColor(this, R.color.textTypeGrey));

        binding.alarmHoursPicker.setSelectedTextSize(getResources().getDimension(R.dimen.numberPickerStyle_textSize_selected));
        binding.alarmMinutesPicker.setSelectedTextSize(getResources().getDimension(R.dimen.numberPickerStyle_textSize_selected));
        binding.alarmAmPmPicker.setSelectedTextSize(getResources().getDimension(R.dimen.alarm_am_selected_text_size));

        binding.alarmHoursPicker.setTextSize(getResources().getDimension(R.dimen.numberPickerStyle_textSize));
        binding.alarmMinutesPicker.setTextSize(getResources().getDimension(R.dimen.numberPickerStyle_textSize));
        binding.alarmAmPmPicker.setTextSize(getResources().getDimension(R.dimen.alarm_am_text_size));

        // One font is shared by the separator label and all three pickers, for both selected and
        // unselected text.
        Typeface tf = ResourcesCompat.getFont(this, R.font.game_3);
        binding.tvAlarmColumn.setTextColor(ApplicationAlarmClock.getThemeAttr(this));
        binding.tvAlarmColumn.setTypeface(tf);
        binding.alarmHoursPicker.setSelectedTypeface(tf);
        binding.alarmMinutesPicker.setSelectedTypeface(tf);
        binding.alarmAmPmPicker.setSelectedTypeface(tf);
        binding.alarmHoursPicker.setTypeface(tf);
        binding.alarmMinutesPicker.setTypeface(tf);
        binding.alarmAmPmPicker.setTypeface(tf);

        // In 24-hour mode the hour wheel takes HOUR_OF_DAY directly and the AM/PM wheel is hidden,
        // so 08:15 shows as 8 and 15.
        if (TimeUtils.is24HourFormat()) {
            int rawHour = alarmCalendar.get(Calendar.HOUR_OF_DAY);
            int userMinute = alarmCalendar.get(Calendar.MINUTE);
            binding.alarmHoursPicker.setMaxValue(24);
            binding.alarmHoursPicker.setMinValue(1);
            binding.alarmHoursPicker.setValue(rawHour);
            binding.alarmMinutesPicker.setMaxValue(59);
            binding.alarmMinutesPicker.setMinValue(0);
            binding.alarmMinutesPicker.setValue(userMinute);
            binding.alarmAmPmPicker.setVisibility(View.GONE);
        } else {

            // The 12-hour wheel runs 1 to 12: HOUR gives 0 to 11, and 0 is shown as 12.
            int rawHour = alarmCalendar.get(Calendar.HOUR) == 0 ? 12 : alarmCalendar.get(Calendar.HOUR);
            int userMinute = alarmCalendar.get(Calendar.MINUTE);

            binding.alarmHoursPicker.setMaxValue(12);
            binding.alarmHoursPicker.setMinValue(1);
            binding.alarmHoursPicker.setValue(rawHour);

            binding.alarmMinutesPicker.setMaxValue(59);
            binding.alarmMinutesPicker.setMinValue(0);
            binding.alarmMinutesPicker.setValue(userMinute);
            binding.alarmAmPmPicker.setVisibility(View.VISIBLE);
        }

        // The AM/PM wheel is set up in both modes, even when hidden. Calendar.AM is 0 and
        // Calendar.PM is 1, so the AM_PM field maps straight onto the wheel index: 10:03 in the
        // morning gives 0, showing AM.
        String[] amPmValues = new String[]{"AM", "PM"};
        binding.alarmAmPmPicker.setMinValue(0);
        binding.alarmAmPmPicker.setMaxValue(1);
        binding.alarmAmPmPicker.setDisplayedValues(amPmValues);

        int AM = 0;
        int PM = 1;

        int amPmIndex = alarmCalendar.get(Calendar.AM_PM) == AM ? AM : PM;

        binding.alarmAmPmPicker.setValue(amPmIndex);

        binding.alarmHoursPicker.setFadingEdgeEnabled(true);
        binding.alarmMinutesPicker.setFadingEdgeEnabled(true);
        binding.alarmAmPmPicker.setFadingEdgeEnabled(true);

        binding.alarmHoursPicker.setScrollerEnabled(true);
        binding.alarmMinutesPicker.setScrollerEnabled(true);
        binding.alarmAmPmPicker.setScrollerEnabled(true);

        // Wrapping lets minutes roll from 59 back to 0 and hours from the top value back to 1.
        binding.alarmHoursPicker.setWrapSelectorWheel(true);
        binding.alarmMinutesPicker.setWrapSelectorWheel(true);
        binding.alarmAmPmPicker.setWrapSelectorWheel(true);

        binding.alarmHoursPicker.setAccessibilityDescriptionEnabled(true);
        binding.alarmMinutesPicker.setAccessibilityDescriptionEnabled(true);
        binding.alarmAmPmPicker.setAccessibilityDescriptionEnabled(true);

        // Each picker gets its own NewAlarmCallbacks instance, told apart by codes 0, 1 and 2 for
        // hours, minutes and AM/PM.
        binding.alarmHoursPicker.setOnScrollListener(new NewAlarmCallbacks(this, 0));
        binding.alarmMinutesPicker.setOnScrollListener(new NewAlarmCallbacks(this, 1));
        binding.alarmAmPmPicker.setOnScrollListener(new NewAlarmCallbacks(this, 2));

        // Runs last because it reads both alarmCalendar and repeatDays and then redraws the day
        // label.
        scheduleNextAlarm();

    }

    @Override
    public final void onResume() {
        super.onResume();


    }

    /**
     * Treats snooze as off only when both minutes and repeat count are zero. Any other pair turns
     * the switch on and fills the status format with minutes first, then count, so the defaults
     * give 5 and 2.
     */
    public final void updateSnoozeStatus() {
        if (snoozeMinutes == 0 && snoozeRepeatCount == 0) {
            binding.switchAlarmSnoozeTimeAndRepeat.setChecked(false);
            binding.tvSnoozeStatus.setText(getString(R.string.string_off));
        } else {
            binding.switchAlarmSnoozeTimeAndRepeat.setChecked(true);
            binding.tvSnoozeStatus.setText(String.format(getString(R.string.set_snooze_time_repeat_status), snoozeMinutes, snoozeRepeatCount));
        }
    }

    /**
     * A chosen tone name is shown whatever the switch state; only with toneName empty does the
     * label fall back to the On or Off string.
     */
    public final void updateSoundStatus() {
        binding.switchAlarmToneSound.setChecked(soundOn);

        if (soundOn) {
            if (toneName.isEmpty()) {
                binding.tvAlarmSoundStatus.setText(getString(R.string.string_on));
            } else {
                binding.tvAlarmSoundStatus.setText(toneName);
            }
        } else {
            if (toneName.isEmpty()) {
                binding.tvAlarmSoundStatus.setText(getString(R.string.string_off));
            } else {
                binding.tvAlarmSoundStatus.setText(toneName);
            }
        }
    }

    public final void updateVibrationStatus() {
        binding.switchAlarmVibrate.setChecked(vibrateOn);
        if (vibrateOn) {
            binding.tvAlarmVibrationStatus.setText(getString(R.string.string_on));
        } else {
            binding.tvAlarmVibrationStatus.setText(getString(R.string.string_off));
        }
    }

    /**
     * Fills tvAlarmTo from repeatDays in one pass. If every entry is enabled it shows the
     * every-day text, and if some are it joins their short weekday names in the default locale. If
     * none are, it shows TimeUtils.getDayLabel for the one-shot time in alarmCalendar.
     */
    public final void updateTimeLabel() {
        StringBuilder selectedDays = new StringBuilder();

        boolean allDaysSelected = true;
        boolean anyDaySelected = false;

        for (int i = 0; i < repeatDays.size(); i++) {
            AlarmToggleState day = repeatDays.get(i);
            if (day.enabled) {
                anyDaySelected = true;

                // Setting DAY_OF_WEEK on a fresh calendar only serves to format the weekday name;
                // the date it lands on is not used.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, day.alarmId);
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                selectedDays.append(dayFormat.format(calendar.getTime())).append(", ");

            } else {
                allDaysSelected = false;
            }
        }


        if (allDaysSelected) {
            binding.tvAlarmTo.setText(getString(R.string.string_every_day_new_alarm));
        } else if (anyDaySelected) {
            if (selectedDays.length() > 0) {
                // Drops the final ", " so "Mon, Wed, " becomes "Mon, Wed" before it goes into the
                // format string.
                selectedDays.setLength(selectedDays.length() - 2); // Remove trailing comma
            }
            binding.tvAlarmTo.setText(String.format(getString(R.string.string_every_days_new_alarm), selectedDays));
        } else {
            String singleAlarmLabel = TimeUtils.getDayLabel(alarmCalendar.getTimeInMillis());
            binding.tvAlarmTo.setText(singleAlarmLabel);
        }
    }

    /**
     * Colors each weekday card by its enabled flag: theme color with textTypeOne when on,
     * addCardBackground with textTypeTwo when off. Entries whose alarmId matches no case are
     * skipped. It ends with updateTimeLabel, so a caller that toggles a day gets the cards and the
     * summary line redrawn together.
     */
    public final void updateRepeatCards() {

        for (AlarmToggleState day : repeatDays) {
            switch (day.alarmId) {
                case Calendar.SUNDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllSunday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllSunday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllSunday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllSunday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.MONDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllMonday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllMonday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllMonday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllMonday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.TUESDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllTuesday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllTuesday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllTuesday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllTuesday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.WEDNESDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllWednesday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeastAllWednesday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllWednesday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeastAllWednesday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.THURSDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllThursday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllThursday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllThursday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllThursday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.FRIDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllFriday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllFriday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllFriday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllFriday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

                case Calendar.SATURDAY:
                    if (day.enabled) {
                        binding.crdAlarmRepeatAllSaturday.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(this));
                        binding.tvAlarmRepeatAllSaturday.setTextColor(ContextCompat.getColor(this, R.color.textTypeOne));
                    } else {
                        binding.crdAlarmRepeatAllSaturday.setCardBackgroundColor(ContextCompat.getColor(this, R.color.addCardBackground));
                        binding.tvAlarmRepeatAllSaturday.setTextColor(ContextCompat.getColor(this, R.color.textTypeTwo));
                    }
                    break;

            }
        }

        updateTimeLabel();

    }

    /**
     * Moves alarmCalendar to its next firing time, keeping its hour and minute. If a repeat day is
     * enabled, it uses the first matching day from today through seven days ahead whose time is
     * still after now, so today's weekday whose time has passed comes back next week. For
     * example, on Wed at 22:00 with a 07:00 alarm and Thu enabled, the result
     * is Thu 07:00.
     */
    public final void scheduleNextAlarm() {
        // now comes from TimeUtils and is used only for the one-shot comparison below; the repeat
        // search uses the system clock held in current.
        Calendar now = TimeUtils.getCalendar();

        alarmCalendar.set(Calendar.SECOND, 0);
        alarmCalendar.set(Calendar.MILLISECOND, 0);

        long currentTime = System.currentTimeMillis();
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentTime);

        // Hour and minute are read before the loop because alarmCalendar is overwritten with the
        // result.
        int hour = alarmCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = alarmCalendar.get(Calendar.MINUTE);

        long nextAlarmTime = -1;

        // Look up to a week ahead for the next enabled repeat day still in the future
        for (int i = 0; i <= 7; i++) {
            // i runs to 7 inclusive so today's weekday is checked again one week later. On a
            // Wednesday past the alarm time with only Wednesday enabled, i = 7 gives next
            // Wednesday.
            Calendar dayCalendar = (Calendar) current.clone();
            dayCalendar.add(Calendar.DAY_OF_YEAR, i);

            int dayOfWeek = dayCalendar.get(Calendar.DAY_OF_WEEK);

            for (AlarmToggleState day : repeatDays) {
                if (day.alarmId == dayOfWeek && day.enabled) {
                    dayCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    dayCalendar.set(Calendar.MINUTE, minute);
                    dayCalendar.set(Calendar.SECOND, 0);
                    dayCalendar.set(Calendar.MILLISECOND, 0);

                    // Must be strictly later than now: a time equal to the current millisecond
                    // counts as passed.
                    if (dayCalendar.getTimeInMillis() > currentTime) {
                        nextAlarmTime = dayCalendar.getTimeInMillis();
                        break;
                    }
                }
            }
            // Stops at the first day found, so the earliest matching day wins.
            if (nextAlarmTime != -1) break;
        }

        if (nextAlarmTime != -1) {
            alarmCalendar.setTimeInMillis(nextAlarmTime);
        } else {
            // With no enabled day the alarm is one-shot. If its time is at or before now it moves
            // forward one day, so at 22:00 a 07:00 alarm today becomes 07:00 tomorrow; a time
            // later today is kept.
            if (alarmCalendar.compareTo(now) <= 0) {
                alarmCalendar.add(Calendar.DATE, 1);

            }
        }
        // Redraws the day label, which for a one-shot alarm depends on the date just chosen.
        updateTimeLabel();


    }

}
