/*
 * Shows a ringing alarm over the whole screen. onCreate makes the window edge-to-edge and
 * immersive, lets it show over the lock screen and turn the screen on from API 27, and registers a
 * local receiver for the close action. It then loads the alarm whose id arrives in the intent
 * through AlarmViewModel and passes the result to FullScreenAlarmCallback. setUpActivityStatsBar
 * installs topInsetListener, which onAttachedToWindow later feeds with the cutout or status bar
 * height. onDestroy unregisters the receiver.
 */
package world.clock.alarm.app.activities;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import insets.TopInsetListener;

import base.AppBackPressedCallback;

import app.alarm.edit.FullScreenAlarmCallback;
import app.alarm.edit.FullScreenSystemUiListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.ActivityFullscreenAlarmBinding;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.services.CloseAlarmReceiver;
import world.clock.alarm.app.utility.LocaleHelper;

import viewmodel.AlarmViewModel;
import viewmodel.AlarmViewModelFactory;

import callbacks.AppCallbacks;

public class FullScreenAlarmActivity extends AppCompatActivity {

    public AppBackPressedCallback backPressedCallback;
    public AlarmData alarm;
    public ActivityFullscreenAlarmBinding binding;
    public String snoozeCountKey = "";
    public long snoozeIntervalMillis = 0;
    public int snoozeCount = 0;
    public TopInsetListener topInsetListener;

    /**
     * Built with this activity and registered in onCreate for
     * ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY.
     */
    public final CloseAlarmReceiver closeReceiver = new CloseAlarmReceiver(this, 4);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            DisplayCutout cutout = getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();

            // From API 28 on, the first cutout rectangle's height is the inset; with no cutout,
            // the status bar height is looked up as in the branch below.
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                int cutoutHeight = cutout.getBoundingRects().get(0).height();

                if (topInsetListener != null) {
                    topInsetListener.applyTopInset(cutoutHeight);
                }
            } else if (topInsetListener != null) {
                Resources resources = getResources();
                // getIdentifier returns 0 when the dimension is not found, and the inset then
                // stays 0.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                        "android");
                int statusBarHeight = 0;

                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                }
                topInsetListener.applyTopInset(statusBarHeight);
            }
        } else if (topInsetListener != null) {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                    "android");
            int statusBarHeight = 0;

            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            topInsetListener.applyTopInset(statusBarHeight);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Lets the window extend beyond the screen decorations, so content can draw under both
        // bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Immersive sticky mode hides the navigation bar; a swipe shows the bars only briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        decorView.setOnSystemUiVisibilityChangeListener(new FullScreenSystemUiListener(this,
                decorView));

        binding = ActivityFullscreenAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpActivityStatsBar(binding.rlActivityRoot);

        LocaleHelper localeHelper = LocaleHelper.instance;
        localeHelper.getClass();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Registered before the alarm id is checked, so even the early return below leaves a
        // receiver for onDestroy to remove.
        manager.registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);

            // requestDismissKeyguard with a null callback asks the system to dismiss the lock
            // screen; a secure lock still asks the user to unlock.
            Object keyguardManager = getSystemService(KEYGUARD_SERVICE);

            if (keyguardManager != null) {
                ((KeyguardManager) keyguardManager).requestDismissKeyguard(this, null);
            }
        }

        Intent intent = getIntent();
        localeHelper.getClass();

        int alarmId = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID",
                -1);

        // -1 is the default for a missing extra; the method then shows a toast and stops before
        // any view model is created.
        if (alarmId == -1) {
            Toast.makeText(ApplicationAlarmClock.instance.getApplicationContext(),
                    ApplicationAlarmClock.instance.getString(R.string.alarm_loading_failed),
                    Toast.LENGTH_LONG).show();

            return;
        }
        AlarmViewModelFactory viewModelFactory = new AlarmViewModelFactory(getApplication());

        // The view model is scoped to this activity and kept across recreation, but getAlarmById is
        // called again on every onCreate.
        AlarmViewModel alarmViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AlarmViewModel.class);

        // The loaded alarm is delivered to FullScreenAlarmCallback, which holds this activity.
        alarmViewModel.getAlarmById(alarmId, new FullScreenAlarmCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // An IllegalArgumentException from unregistering is ignored so destruction continues.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Clears translucent status, draws transparent system bar backgrounds, requests dark bar icons
     * and keyboard resize, then creates topInsetListener for the given root view;
     * onAttachedToWindow applies no inset unless this has already run.
     */
    public void setUpActivityStatsBar(View relativeLayout) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.
                FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // ORed onto the current value, so the immersive flags set in onCreate are kept.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView()
                .getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView()
                .getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        topInsetListener = new AppCallbacks(4, this,
                relativeLayout);
    }
}
