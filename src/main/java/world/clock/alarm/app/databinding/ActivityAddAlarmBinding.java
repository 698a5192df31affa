/*
 * Binds the add-alarm screen's layout to typed fields. The layout is inflated, or an existing root
 * is taken, and every required child view is found by id: three number pickers, cards for
 * navigation, weekday repeats and alarm settings, switches, and text views. The result is one
 * immutable holder whose fields are never null. If any required view is absent, binding fails with
 * an exception that names the first missing view's resource id. The root view doubles as the
 * rlActivityRoot field.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;
import world.clock.alarm.app.customViews.ClockAppSwitchView;

public final class ActivityAddAlarmBinding {
  /**
   * Top view of the inflated layout. It is the same object that rlActivityRoot holds.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three pickers for AM/PM, hour and minute. This binding only holds them; it sets no ranges
   * or values.
   */
  @NonNull
  public final NumberPicker alarmAmPmPicker;

  @NonNull
  public final NumberPicker alarmHoursPicker;

  @NonNull
  public final NumberPicker alarmMinutesPicker;

  /**
   * Back and done cards in the toolbar area.
   */
  @NonNull
  public final MaterialCardView crdActivityBack;

  @NonNull
  public final MaterialCardView crdActivityDone;

  /**
   * Seven cards, one named for each weekday. Each weekday also has a matching tvAlarmRepeatAll
   * label field further down.
   */
  @NonNull
  public final MaterialCardView crdAlarmRepeatAllFriday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllMonday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllSaturday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllSunday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllThursday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllTuesday;

  @NonNull
  public final MaterialCardView crdAlarmRepeatAllWednesday;

  /**
   * Cards for the snooze, tone, vibration, title and calendar-date settings.
   */
  @NonNull
  public final MaterialCardView crdChangeAlarmSnoozeTimeAndRepeat;

  @NonNull
  public final MaterialCardView crdChangeAlarmToneSound;

  @NonNull
  public final MaterialCardView crdChangeAlarmVibrationOnOff;

  @NonNull
  public final MaterialCardView crdChnageAlarmTitle;

  @NonNull
  public final MaterialCardView crdChooseAlarmDateFromCalendar;

  @NonNull
  public final AppCompatImageView imgCalendar;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayoutCompat rlActivityRoot;

  @NonNull
  public final RelativeLayout rlActivityToolbar;

  /**
   * Switches of the app's own ClockAppSwitchView type for snooze, tone sound and vibration.
   */
  @NonNull
  public final ClockAppSwitchView switchAlarmSnoozeTimeAndRepeat;

  @NonNull
  public final ClockAppSwitchView switchAlarmToneSound;

  @NonNull
  public final ClockAppSwitchView switchAlarmVibrate;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  @NonNull
  public final AppCompatTextView tvAlarmColumn;

  @NonNull
  public final AppCompatTextView tvAlarmName;

  /**
   * Wednesday's label keeps the spelling of its layout id. View-binding field names follow the
   * ids, so renaming one means renaming the other.
   */
  @NonNull
  public final AppCompatTextView tvAlarmRepeastAllWednesday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllFriday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllMonday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllSaturday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllSunday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllThursday;

  @NonNull
  public final AppCompatTextView tvAlarmRepeatAllTuesday;

  @NonNull
  public final AppCompatTextView tvAlarmSoundStatus;

  @NonNull
  public final AppCompatTextView tvAlarmTo;

  @NonNull
  public final AppCompatTextView tvAlarmVibrationStatus;

  @NonNull
  public final AppCompatTextView tvSnoozeStatus;

  private ActivityAddAlarmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberPicker alarmAmPmPicker, @NonNull NumberPicker alarmHoursPicker,
      @NonNull NumberPicker alarmMinutesPicker, @NonNull MaterialCardView crdActivityBack,
      @NonNull MaterialCardView crdActivityDone, @NonNull MaterialCardView crdAlarmRepeatAllFriday,
      @NonNull MaterialCardView crdAlarmRepeatAllMonday,
      @NonNull MaterialCardView crdAlarmRepeatAllSaturday,
      @NonNull MaterialCardView crdAlarmRepeatAllSunday,
      @NonNull MaterialCardView crdAlarmRepeatAllThursday,
      @NonNull MaterialCardView crdAlarmRepeatAllTuesday,
      @NonNull MaterialCardView crdAlarmRepeatAllWednesday,
      @NonNull MaterialCardView crdChangeAlarmSnoozeTimeAndRepeat,
      @NonNull MaterialCardView crdChangeAlarmToneSound,
      @NonNull MaterialCardView crdChangeAlarmVibrationOnOff,
      @NonNull MaterialCardView crdChnageAlarmTitle,
      @NonNull MaterialCardView crdChooseAlarmDateFromCalendar,
      @NonNull AppCompatImageView imgCalendar, @NonNull LinearLayoutCompat rlActivityRoot,
      @NonNull RelativeLayout rlActivityToolbar,
      @NonNull ClockAppSwitchView switchAlarmSnoozeTimeAndRepeat,
      @NonNull ClockAppSwitchView switchAlarmToneSound,
      @NonNull ClockAppSwitchView switchAlarmVibrate, @NonNull AppCompatTextView tvActivityTitle,
      @NonNull AppCompatTextView tvAlarmColumn, @NonNull AppCompatTextView tvAlarmName,
      @NonNull AppCompatTextView tvAlarmRepeastAllWednesday,
      @NonNull AppCompatTextView tvAlarmRepeatAllFriday,
      @NonNull AppCompatTextView tvAlarmRepeatAllMonday,
      @NonNull AppCompatTextView tvAlarmRepeatAllSaturday,
      @NonNull AppCompatTextView tvAlarmRepeatAllSunday,
      @NonNull AppCompatTextView tvAlarmRepeatAllThursday,
      @NonNull AppCompatTextView tvAlarmRepeatAllTuesday,
      @NonNull AppCompatTextView tvAlarmSoundStatus, @NonNull AppCompatTextView tvAlarmTo,
      @NonNull AppCompatTextView tvAlarmVibrationStatus,
      @NonNull AppCompatTextView tvSnoozeStatus) {
    this.rootView = rootView;
    this.alarmAmPmPicker = alarmAmPmPicker;
    this.alarmHoursPicker = alarmHoursPicker;
    this.alarmMinutesPicker = alarmMinutesPicker;
    this.crdActivityBack = crdActivityBack;
    this.crdActivityDone = crdActivityDone;
    this.crdAlarmRepeatAllFriday = crdAlarmRepeatAllFriday;
    this.crdAlarmRepeatAllMonday = crdAlarmRepeatAllMonday;
    this.crdAlarmRepeatAllSaturday = crdAlarmRepeatAllSaturday;
    this.crdAlarmRepeatAllSunday = crdAlarmRepeatAllSunday;
    this.crdAlarmRepeatAllThursday = crdAlarmRepeatAllThursday;
    this.crdAlarmRepeatAllTuesday = crdAlarmRepeatAllTuesday;
    this.crdAlarmRepeatAllWednesday = crdAlarmRepeatAllWednesday;
    this.crdChangeAlarmSnoozeTimeAndRepeat = crdChangeAlarmSnoozeTimeAndRepeat;
    this.crdChangeAlarmToneSound = crdChangeAlarmToneSound;
    this.crdChangeAlarmVibrationOnOff = crdChangeAlarmVibrationOnOff;
    this.crdChnageAlarmTitle = crdChnageAlarmTitle;
    this.crdChooseAlarmDateFromCalendar = crdChooseAlarmDateFromCalendar;
    this.imgCalendar = imgCalendar;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.switchAlarmSnoozeTimeAndRepeat = switchAlarmSnoozeTimeAndRepeat;
    this.switchAlarmToneSound = switchAlarmToneSound;
    this.switchAlarmVibrate = switchAlarmVibrate;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAlarmColumn = tvAlarmColumn;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmRepeastAllWednesday = tvAlarmRepeastAllWednesday;
    this.tvAlarmRepeatAllFriday = tvAlarmRepeatAllFriday;
    this.tvAlarmRepeatAllMonday = tvAlarmRepeatAllMonday;
    this.tvAlarmRepeatAllSaturday = tvAlarmRepeatAllSaturday;
    this.tvAlarmRepeatAllSunday = tvAlarmRepeatAllSunday;
    this.tvAlarmRepeatAllThursday = tvAlarmRepeatAllThursday;
    this.tvAlarmRepeatAllTuesday = tvAlarmRepeatAllTuesday;
    this.tvAlarmSoundStatus = tvAlarmSoundStatus;
    this.tvAlarmTo = tvAlarmTo;
    this.tvAlarmVibrationStatus = tvAlarmVibrationStatus;
    this.tvSnoozeStatus = tvSnoozeStatus;
  }

  /**
   * Returns the layout's top view, the one to place in a window or hierarchy.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout params are therefore not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards. This keeps the returned root
   * as the layout's own view rather than the parent, while the parent, when given, still shapes
   * the layout params.
   */
  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_alarm, parent, false);
    // attachToParent true with a null parent throws here, because addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child under the given root and builds the binding. The root must be a
   * LinearLayoutCompat, and each found view must match its declared type; otherwise the implicit
   * casts throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityAddAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the return and falls through to the error path. The return at
    // the end is reached only when no lookup failed.
    missingId: {
      // Lookups run in a fixed order. For example, if both alarm_hours_picker and tvSnoozeStatus
      // are absent, only alarm_hours_picker is reported, because the hours picker is checked
      // first.
      id = R.id.alarm_am_pm_picker;
      NumberPicker alarmAmPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmAmPmPicker == null) {
        break missingId;
      }

      id = R.id.alarm_hours_picker;
      NumberPicker alarmHoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmHoursPicker == null) {
        break missingId;
      }

      id = R.id.alarm_minutes_picker;
      NumberPicker alarmMinutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmMinutesPicker == null) {
        break missingId;
      }

      // Toolbar cards for leaving and confirming the screen.
      id = R.id.crdActivityBack;
      MaterialCardView crdActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (crdActivityBack == null) {
        break missingId;
      }

      id = R.id.crdActivityDone;
      MaterialCardView crdActivityDone = ViewBindings.findChildViewById(rootView, id);
      if (crdActivityDone == null) {
        break missingId;
      }

      // The weekday cards are looked up in alphabetical order of their ids (Friday, Monday,
      // Saturday, Sunday, Thursday, Tuesday, Wednesday), not calendar order. When several are
      // missing, the first one alphabetically is reported.
      id = R.id.crdAlarmRepeatAllFriday;
      MaterialCardView crdAlarmRepeatAllFriday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllFriday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllMonday;
      MaterialCardView crdAlarmRepeatAllMonday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllMonday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllSaturday;
      MaterialCardView crdAlarmRepeatAllSaturday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllSaturday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllSunday;
      MaterialCardView crdAlarmRepeatAllSunday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllSunday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllThursday;
      MaterialCardView crdAlarmRepeatAllThursday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllThursday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllTuesday;
      MaterialCardView crdAlarmRepeatAllTuesday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllTuesday == null) {
        break missingId;
      }

      id = R.id.crdAlarmRepeatAllWednesday;
      MaterialCardView crdAlarmRepeatAllWednesday = ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmRepeatAllWednesday == null) {
        break missingId;
      }

      // Setting cards, again in alphabetical id order. crdChnageAlarmTitle keeps its id's
      // spelling.
      id = R.id.crdChangeAlarmSnoozeTimeAndRepeat;
      MaterialCardView crdChangeAlarmSnoozeTimeAndRepeat = ViewBindings.findChildViewById(rootView, id);
      if (crdChangeAlarmSnoozeTimeAndRepeat == null) {
        break missingId;
      }

      id = R.id.crdChangeAlarmToneSound;
      MaterialCardView crdChangeAlarmToneSound = ViewBindings.findChildViewById(rootView, id);
      if (crdChangeAlarmToneSound == null) {
        break missingId;
      }

      id = R.id.crdChangeAlarmVibrationOnOff;
      MaterialCardView crdChangeAlarmVibrationOnOff = ViewBindings.findChildViewById(rootView, id);
      if (crdChangeAlarmVibrationOnOff == null) {
        break missingId;
      }

      id = R.id.crdChnageAlarmTitle;
      MaterialCardView crdChnageAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (crdChnageAlarmTitle == null) {
        break missingId;
      }

      id = R.id.crdChooseAlarmDateFromCalendar;
      MaterialCardView crdChooseAlarmDateFromCalendar = ViewBindings.findChildViewById(rootView, id);
      if (crdChooseAlarmDateFromCalendar == null) {
        break missingId;
      }

      // The calendar icon is the last lookup before the root cast.
      id = R.id.img_calendar;
      AppCompatImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      // No lookup here. The root itself serves as this field, so id still holds img_calendar's
      // value, and a root of another type fails this cast with ClassCastException.
      LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

      // Toolbar container that holds the back and done cards.
      id = R.id.rlActivityToolbar;
      RelativeLayout rlActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      // The three switches follow, ordered by id.
      id = R.id.switch_alarm_snooze_time_and_repeat;
      ClockAppSwitchView switchAlarmSnoozeTimeAndRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmSnoozeTimeAndRepeat == null) {
        break missingId;
      }

      id = R.id.switch_alarm_tone_sound;
      ClockAppSwitchView switchAlarmToneSound = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmToneSound == null) {
        break missingId;
      }

      id = R.id.switch_alarm_vibrate;
      ClockAppSwitchView switchAlarmVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmVibrate == null) {
        break missingId;
      }

      // Text views follow, ordered by field name. That is why the activity title, alarm column and
      // alarm name come before the weekday labels.
      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_column;
      AppCompatTextView tvAlarmColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmColumn == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      AppCompatTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      // Wednesday's label is checked before the other weekday labels because "Repeast" sorts ahead
      // of "Repeat".
      id = R.id.tvAlarmRepeastAllWednesday;
      AppCompatTextView tvAlarmRepeastAllWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeastAllWednesday == null) {
        break missingId;
      }

      // The remaining weekday labels follow alphabetically: Friday, Monday, Saturday, Sunday,
      // Thursday, Tuesday.
      id = R.id.tvAlarmRepeatAllFriday;
      AppCompatTextView tvAlarmRepeatAllFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllFriday == null) {
        break missingId;
      }

      id = R.id.tvAlarmRepeatAllMonday;
      AppCompatTextView tvAlarmRepeatAllMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllMonday == null) {
        break missingId;
      }

      id = R.id.tvAlarmRepeatAllSaturday;
      AppCompatTextView tvAlarmRepeatAllSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllSaturday == null) {
        break missingId;
      }

      id = R.id.tvAlarmRepeatAllSunday;
      AppCompatTextView tvAlarmRepeatAllSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllSunday == null) {
        break missingId;
      }

      id = R.id.tvAlarmRepeatAllThursday;
      AppCompatTextView tvAlarmRepeatAllThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllThursday == null) {
        break missingId;
      }

      id = R.id.tvAlarmRepeatAllTuesday;
      AppCompatTextView tvAlarmRepeatAllTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRepeatAllTuesday == null) {
        break missingId;
      }

      // Status labels for sound, vibration and snooze. tv_alarm_to falls between them in
      // field-name order.
      id = R.id.tvAlarmSoundStatus;
      AppCompatTextView tvAlarmSoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSoundStatus == null) {
        break missingId;
      }

      id = R.id.tv_alarm_to;
      AppCompatTextView tvAlarmTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTo == null) {
        break missingId;
      }

      id = R.id.tvAlarmVibrationStatus;
      AppCompatTextView tvAlarmVibrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVibrationStatus == null) {
        break missingId;
      }

      id = R.id.tvSnoozeStatus;
      AppCompatTextView tvSnoozeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeStatus == null) {
        break missingId;
      }

      // Reached only after all 36 lookups found a view. The constructor receives the root twice,
      // once as rootView and once as rlActivityRoot.
      return new ActivityAddAlarmBinding((LinearLayoutCompat) rootView, alarmAmPmPicker,
          alarmHoursPicker, alarmMinutesPicker, crdActivityBack, crdActivityDone,
          crdAlarmRepeatAllFriday, crdAlarmRepeatAllMonday, crdAlarmRepeatAllSaturday,
          crdAlarmRepeatAllSunday, crdAlarmRepeatAllThursday, crdAlarmRepeatAllTuesday,
          crdAlarmRepeatAllWednesday, crdChangeAlarmSnoozeTimeAndRepeat, crdChangeAlarmToneSound,
          crdChangeAlarmVibrationOnOff, crdChnageAlarmTitle, crdChooseAlarmDateFromCalendar,
          imgCalendar, rlActivityRoot, rlActivityToolbar, switchAlarmSnoozeTimeAndRepeat,
          switchAlarmToneSound, switchAlarmVibrate, tvActivityTitle, tvAlarmColumn, tvAlarmName,
          tvAlarmRepeastAllWednesday, tvAlarmRepeatAllFriday, tvAlarmRepeatAllMonday,
          tvAlarmRepeatAllSaturday, tvAlarmRepeatAllSunday, tvAlarmRepeatAllThursday,
          tvAlarmRepeatAllTuesday, tvAlarmSoundStatus, tvAlarmTo, tvAlarmVibrationStatus,
          tvSnoozeStatus);
    }
    // Reached only through a break. getResourceName gives the package-qualified form, so a missing
    // hours picker is reported by a name ending in id/alarm_hours_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception that surfaces at bind time whenever the layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
