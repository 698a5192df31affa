/*
 * Lets the user choose a snooze interval and how many times the snooze repeats. The current values
 * come from intent extras, with 0 replaced by defaults. Each list gets a SnoozeIntervalAdapter
 * with its own option list and ChangeSnoozeDataCallback code, and back and Done go to
 * ChangeSnoozeDataClickListener codes 0 and 1.
 */
package world.clock.alarm.app.activities;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;

import java.util.Arrays;
import java.util.List;

import app.alarm.edit.ChangeSnoozeDataCallback;
import app.alarm.edit.ChangeSnoozeDataClickListener;

import world.clock.alarm.app.adapters.SnoozeIntervalAdapter;
import world.clock.alarm.app.databinding.ActivityChangeSnoozeDataBinding;
import world.clock.alarm.app.utility.AlarmHelper;
import base.AppContext;

public class ChangeSnoozeDataActivity extends AppContext {

    public static final int DEFAULT_INDEX = 0;
    public ActivityChangeSnoozeDataBinding binding;
    /**
     * Zero until onCreate reads the extras and replaces 0 with a default.
     */
    public int snoozeRepeat = 0;
    public int snoozeInterval = 0;
    /**
     * Fixed choices; Arrays.asList gives a fixed-size list, so adding options means editing these
     * literals.
     */
    public final List<Integer> intervalOptions = Arrays.asList(1, 5, 10, 15, 20, 25, 30);
    public final List<Integer> repeatOptions = Arrays.asList(2, 3, 5, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeSnoozeDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.crdActivityBack.setOnClickListener(new ChangeSnoozeDataClickListener(this, DEFAULT_INDEX));

        setUpActivityStatsBar(binding.rlActivityRoot);

        snoozeRepeat = getIntent().getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 0);
        snoozeInterval = getIntent().getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 0);

        // A missing extra and a stored 0 both read as 0 and become the defaults, 2 repeats and an
        // interval of 5, which are both in the option lists. A nonzero value outside the lists,
        // such as 7, is passed to the adapter as is.
        if (snoozeRepeat == 0) {
            snoozeRepeat = 2;
        }
        if (snoozeInterval == 0) {
            snoozeInterval = 5;
        }

        // The two adapters differ by their index argument (0 for intervals, 1 for repeats), option
        // list, current value and callback code.
        binding.rvInterval.setAdapter(new SnoozeIntervalAdapter(this,DEFAULT_INDEX, intervalOptions, snoozeInterval, new ChangeSnoozeDataCallback(this, 0)));
        binding.rvNoOfTimes.setAdapter(new SnoozeIntervalAdapter(this,1, repeatOptions, snoozeRepeat, new ChangeSnoozeDataCallback(this, 1)));

        binding.crdActivityDone.setOnClickListener(new ChangeSnoozeDataClickListener(this, 1));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // From Android P on, the first cutout's height is the top inset; otherwise, or with no
        // cutout, the status bar height is used, and nothing happens without a topInsetListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                final Rect cutoutRect = cutout.getBoundingRects().get(0);
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(cutoutRect.height());
                }
            } else {
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(getStatusBarHeight());
                }
            }
        } else {
            if (topInsetListener != null) {
                topInsetListener.setTopInset(getStatusBarHeight());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The app language is reapplied on every resume.
        AlarmHelper.applyAppLanguage(this);
    }

    @Override
    public final void onBackAction() {
        finish();
    }
}
