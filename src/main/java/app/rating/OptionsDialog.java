/*
 * Shows a single-choice settings dialog in one of two layouts chosen by mode. Mode 0 lists six
 * silent-after rows: the one bound as Never plus rows labeled with 1, 5, 10, 15 and 30. Any other
 * mode lists three time formats: system, 24-hour and 12-hour. The chosen row is kept as an index
 * in selectedOption; SilentAfterClickListener instances wired in onCreate change that index and
 * call updateSelection to redraw the check marks. Only the positive button passes selectedOption
 * to the callback, and the negative button dismisses without reporting anything. The layout
 * binding is created in applyButtonColors, so that method must run before updateSelection or any
 * other use of binding.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import listeners.OnOptionSelectedListener;
import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutDialogAlarmSilentAfterBinding;
import world.clock.alarm.app.databinding.LayoutDialogTimeFormatBinding;
import world.clock.alarm.app.fragments.SettingSelectionListener;

public final class OptionsDialog extends Dialog {

  public static final int DEFAULT_MODE = 0;
  public final Activity activity;
  /**
   * Receives the selected index when the positive button is pressed. It is typed as
   * OnOptionSelectedListener, but the click handler casts it to SettingSelectionListener, which
   * the constructor guarantees.
   */
  public final OnOptionSelectedListener callback;
  public final int mode;
  /**
   * Index of the checked row. It starts from the value passed in and changes on each row click.
   * Mode 0 uses 0 to 5 and other modes use 0 to 2; any value outside that range draws the first
   * row as checked.
   */
  public int selectedOption;

  /**
   * Holds a LayoutDialogAlarmSilentAfterBinding in mode 0 and a LayoutDialogTimeFormatBinding
   * otherwise; it is null until applyButtonColors runs.
   */
  public Object binding;

  public OptionsDialog(FragmentActivity activity, int currentOption,
      SettingSelectionListener selectionListener, int mode) {
    super(activity, R.style.dialogThemeVertical);
    this.mode = mode;

    // Both branches store the same state. mode only matters later, when choosing the layout and
    // interpreting clicks.
    switch (mode) {
      default:
        this.activity = activity;

        // For example, passing 2 in mode 0 opens the dialog with the five-minute row checked.
        selectedOption = currentOption;
        callback = selectionListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        break;
      case 1:
        this.activity = activity;
        selectedOption = currentOption;
        callback = selectionListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        break;
    }
  }

  /**
   * Sets exactly one check icon and clears every other row, so a previous choice never stays
   * checked. For example, selectedOption 3 in mode 0 checks the 10-minute row, while an unmatched
   * value such as 0 or 9 checks the Never row.
   */
  public void updateSelection() {
    // ic_checked marks the selected row, ic_unchecked the unselected ones
    switch (mode) {
      // Indices follow the row order: 0 Never, 1 one minute, 2 five, 3 ten, 4 fifteen, 5 thirty.
      // This is the same numbering as the actions given to the row listeners in onCreate.
      case 0:
        switch (selectedOption) {
          case 1:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_unchecked);
            break;
          case 2:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_unchecked);
            break;
          case 3:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_unchecked);
            break;
          case 4:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_unchecked);
            break;
          case 5:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_checked);
            break;
          // Covers index 0 and any index outside 1 to 5.
          default:
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfterNever.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter1Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter5Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter10Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter15Min.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogAlarmSilentAfterBinding) binding).imgCheckedAlarmSilentAfter30Min.setImageResource(
                R.drawable.ic_unchecked);
            break;
        }

        break;
      // Time format mapping: 1 is 24-hour, 2 is 12-hour, and 0 or any other value is the system
      // format.
      default:
        switch (selectedOption) {
          case 1:
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormatSystem.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat24Hours.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat12Hours.setImageResource(
                R.drawable.ic_unchecked);
            break;
          case 2:
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormatSystem.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat24Hours.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat12Hours.setImageResource(
                R.drawable.ic_checked);
            break;
          default:
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormatSystem.setImageResource(
                R.drawable.ic_checked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat24Hours.setImageResource(
                R.drawable.ic_unchecked);
            ((LayoutDialogTimeFormatBinding) binding).imgAppTimeFormat12Hours.setImageResource(
                R.drawable.ic_unchecked);
            break;
        }
    }
  }

  /**
   * Inflates the layout for the mode, stores it in binding and sets it as the content view, then
   * colors the buttons: the positive card gets the theme color and the negative card the secondary
   * theme color. Each call replaces binding with a fresh layout, so any listeners or check marks
   * set on the old one are lost.
   */
  public void applyButtonColors() {
    switch (mode) {
      case 0:
        // Clears the window background so that only the inflated layout is drawn, with no window
        // fill around it.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(
            android.R.color.transparent);
        binding = LayoutDialogAlarmSilentAfterBinding.inflate(getLayoutInflater());
        setContentView(((LayoutDialogAlarmSilentAfterBinding) binding).getRoot());

        ((LayoutDialogAlarmSilentAfterBinding) binding).crdDialogButtonPositive.setCardBackgroundColor(
            ApplicationAlarmClock.getThemeAttr(activity));

        ((LayoutDialogAlarmSilentAfterBinding) binding).crdDialogButtonNegative.setCardBackgroundColor(
            ApplicationAlarmClock.getSecondaryThemeAttr(activity));

        break;
      default:
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(
            android.R.color.transparent);
        binding = LayoutDialogTimeFormatBinding.inflate(getLayoutInflater());
        setContentView(((LayoutDialogTimeFormatBinding) binding).getRoot());

        ((LayoutDialogTimeFormatBinding) binding).crdDialogButtonPositive.setCardBackgroundColor(
            ApplicationAlarmClock.getThemeAttr(activity));

        ((LayoutDialogTimeFormatBinding) binding).crdDialogButtonNegative.setCardBackgroundColor(
            ApplicationAlarmClock.getSecondaryThemeAttr(activity));
    }
  }

  /**
   * The order inside each branch matters: applyButtonColors creates binding, and both
   * updateSelection and the listener wiring that follows dereference it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    switch (mode) {
      case 0:
        super.onCreate(savedInstanceState);

        // Must come before updateSelection; swapping the two would throw a NullPointerException on
        // first creation, because binding would still be null.
        applyButtonColors();
        // After the check marks are drawn, the five timed rows get their text by formatting 1, 5,
        // 10, 15 and 30 into the same string resource. Each row card gets a listener whose action
        // equals its index, so tapping the 15-minute row sets selectedOption to 4. Actions 6 and 7
        // go to the negative and positive buttons.
        updateSelection();

        ((LayoutDialogAlarmSilentAfterBinding) binding).tvAfter1Min.setText(
            activity.getString(R.string.app_off_delay_label, 1));
        ((LayoutDialogAlarmSilentAfterBinding) binding).tvAfter5Min.setText(
            activity.getString(R.string.app_off_delay_label, 5));
        ((LayoutDialogAlarmSilentAfterBinding) binding).tvAfter10Min.setText(
            activity.getString(R.string.app_off_delay_label, 10));
        ((LayoutDialogAlarmSilentAfterBinding) binding).tvAfter15Min.setText(
            activity.getString(R.string.app_off_delay_label, 15));
        ((LayoutDialogAlarmSilentAfterBinding) binding).tvAfter30Min.setText(
            activity.getString(R.string.app_off_delay_label, 30));

        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfterNever.setOnClickListener(
            new SilentAfterClickListener(this, 0));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfter1Min.setOnClickListener(
            new SilentAfterClickListener(this, 1));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfter5Min.setOnClickListener(
            new SilentAfterClickListener(this, 2));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfter10Min.setOnClickListener(
            new SilentAfterClickListener(this, 3));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfter15Min.setOnClickListener(
            new SilentAfterClickListener(this, 4));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdAlarmSilentAfter30Min.setOnClickListener(
            new SilentAfterClickListener(this, 5));

        ((LayoutDialogAlarmSilentAfterBinding) binding).crdDialogButtonNegative.setOnClickListener(
            new SilentAfterClickListener(this, 6));
        ((LayoutDialogAlarmSilentAfterBinding) binding).crdDialogButtonPositive.setOnClickListener(
            new SilentAfterClickListener(this, 7));
        break;
      // The time format rows use actions 0 to 2, matching the indices in updateSelection. The
      // buttons take 3 (negative: dismiss) and 4 (positive: report and dismiss).
      // SilentAfterClickListener reads these numbers differently from mode 0 because it also
      // checks the dialog's mode.
      default:
        super.onCreate(savedInstanceState);

        applyButtonColors();
        // Draws the initial check mark from the index passed to the constructor; an index of 1,
        // for example, starts with 24-hour checked.
        updateSelection();

        ((LayoutDialogTimeFormatBinding) binding).crdSystemFormat.setOnClickListener(
            new SilentAfterClickListener(this, 0));
        ((LayoutDialogTimeFormatBinding) binding).crd24Hours.setOnClickListener(
            new SilentAfterClickListener(this, 1));
        ((LayoutDialogTimeFormatBinding) binding).crd12Hours.setOnClickListener(
            new SilentAfterClickListener(this, 2));

        ((LayoutDialogTimeFormatBinding) binding).crdDialogButtonNegative.setOnClickListener(
            new SilentAfterClickListener(this, 3));
        ((LayoutDialogTimeFormatBinding) binding).crdDialogButtonPositive.setOnClickListener(
            new SilentAfterClickListener(this, 4));
        break;
    }
  }
}
