/*
 * The day fields start from the calendar passed in and change only through the calendar view's
 * listener, so pressing the positive button without touching the view reports the alarm's current
 * day. The views and buttons exist only after onCreate has run.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import java.util.Calendar;
import java.util.Objects;

import callbacks.DateSelectListener;
import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutDialogSelectDateBinding;

/**
 * Lets the user pick the day of a one-time alarm on a calendar that starts at the alarm's day and
 * offers no day before today. The positive button reports the day to the listener; both buttons
 * close the dialog.
 */
public final class AlarmDateDialog extends Dialog {
    public final Activity activity;
    public final Calendar calendar;
    public final DateSelectListener listener;
    public LayoutDialogSelectDateBinding binding;
    public int year;
    public int month;
    public int dayOfMonth;

    public AlarmDateDialog(Activity activity, Calendar calendar, DateSelectListener listener) {
        super(activity, R.style.dialogThemeVertical);
        this.activity = activity;
        this.calendar = calendar;
        this.listener = listener;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Window features must be requested before content is set, which happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        binding = LayoutDialogSelectDateBinding.inflate(getLayoutInflater());
        binding.crdDialogButtonPositive.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(activity));
        binding.crdDialogButtonNegative.setCardBackgroundColor(ApplicationAlarmClock.getSecondaryThemeAttr(activity));
        // One second before now, so today itself stays within range while earlier days are
        // disabled.
        binding.kalendar.setMinDate(System.currentTimeMillis() - 1000);
        // Shows the alarm's day; the fields were seeded from the same calendar in the constructor,
        // so view and fields agree at start.
        binding.kalendar.setDate(calendar.getTimeInMillis());
        // Month arrives zero-based like Calendar.MONTH, so it later passes to Calendar.set
        // unchanged.
        binding.kalendar.setOnDateChangeListener((view, y, m, d) -> {
            year = y;
            month = m;
            dayOfMonth = d;
        });
        // The listener runs before dismiss, while the dialog is still showing.
        binding.crdDialogButtonPositive.setOnClickListener(v -> {
            listener.onDateSelected(year, month, dayOfMonth);
            dismiss();
        });
        binding.crdDialogButtonNegative.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
