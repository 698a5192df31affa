/*
 * Runs the first-run setup screen: an underlined privacy link, an agree button, a notification
 * permission check, and a request for the draw-over-other-apps permission through the system
 * settings screen under request code 2803. onActivityResult and requestOverlayPermission call
 * openNextScreen once notification permissions are held and overlays are allowed. openNextScreen
 * goes to language selection if no language has been set, otherwise to DeskActivity, and closes
 * this screen. languageStarted limits that navigation to once per instance. overlayHelper carries
 * the pending flag and the target activity, which are shared with the background task started
 * during the request.
 */
package world.clock.alarm.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.DisplayCutout;

import alarmtask.DeferredTask;
import callbacks.AppCallbacks;
import callbacks.PendingRequest;

import insets.TopInsetListener;

import app.alarm.edit.SetupClickListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.ActivitySetupBinding;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.NotificationPermissionHelper;
import app.rating.AlarmNameDialog;
import base.AppBackPressedCallback;
import base.AppContext;

public class SetupActivity extends AppContext {
    public ActivitySetupBinding binding;
    public AppBackPressedCallback backCallback;
    /**
     * target is this activity, cast back to Activity for the overlay check and the settings
     * launch; pending is true while the settings screen is expected to return.
     */
    public PendingRequest overlayHelper;
    /**
     * Guards openNextScreen; reset in onCreate so each new instance can navigate once.
     */
    public boolean languageStarted = false;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2803 is the overlay permission request
        if (requestCode == 2803) {
            // Undoes the pending = true set just before the settings screen was launched.
            overlayHelper.pending = false;
        }

        // Continues only if overlays are now allowed and every notification permission is granted;
        // otherwise the screen stays as it is.
        if (requestCode == 2803) {
            if (Settings.canDrawOverlays((Activity) overlayHelper.target)) {
                NotificationPermissionHelper permissionHelper = NotificationPermissionHelper.getInstance();

                NotificationPermissionHelper.getInstance().getClass();
                String[] permissions = NotificationPermissionHelper.getNotificationPermissions();

                permissionHelper.getClass();
                boolean allGranted = NotificationPermissionHelper.hasPermissions(this, permissions);

                if (allGranted) {
                    openNextScreen();
                }
            }

        }
    }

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
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        languageStarted = false;


        // Below Android 13 notifications have no runtime permission, so its label is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.llNotificationPermissionLable.setVisibility(android.view.View.GONE);
        }

        overlayHelper = new PendingRequest(this);

        setUpActivityStatsBar(binding.rlActivityRoot);
        backCallback = new AppBackPressedCallback(2, this, true);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        String notice = getString(R.string.privacy_notice);
        SpannableString spannable = new SpannableString(notice);
        // Both spans cover the whole notice, underlining it and coloring it with the theme color.
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        int themeColor = ApplicationAlarmClock.getThemeAttr(this);
        spannable.setSpan(new ForegroundColorSpan(themeColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvPrivacyLink.setText(spannable);

        // Code 0 handles the privacy link and code 1 the agree card.
        binding.tvPrivacyLink.setOnClickListener(new SetupClickListener(this, 0));

        binding.crdAgreeAndContinue.setOnClickListener(new SetupClickListener(this, 1));

    }

    @Override
    public final void onPause() {
        super.onPause();

    }


    /**
     * Reapplies the app language on every resume. When notification permissions are held but
     * overlays are not allowed, it goes straight to the overlay request.
     */
    @Override
    public final void onResume() {
        super.onResume();

        AlarmHelper.applyAppLanguage(this);
        NotificationPermissionHelper permissionHelper = NotificationPermissionHelper.getInstance();

        NotificationPermissionHelper.getInstance().getClass();
        String[] permissions = NotificationPermissionHelper.getNotificationPermissions();

        permissionHelper.getClass();
        boolean allGranted = NotificationPermissionHelper.hasPermissions(this, permissions);

        if (allGranted && !Settings.canDrawOverlays((Activity) overlayHelper.target)) {
            requestOverlayPermission();
        }
    }

    /**
     * Does nothing until every notification permission is granted. If overlays are already allowed
     * it moves on at once. Otherwise it sets pending, opens this package's overlay settings page
     * for a result under 2803, and starts DeferredTask on a new thread with the same helper and
     * 25.
     */
    public final void requestOverlayPermission() {
        NotificationPermissionHelper permissionHelper = NotificationPermissionHelper.getInstance();

        NotificationPermissionHelper.getInstance().getClass();
        String[] permissions = NotificationPermissionHelper.getNotificationPermissions();

        permissionHelper.getClass();
        boolean allGranted = NotificationPermissionHelper.hasPermissions(this, permissions);

        if (!allGranted) {
            return;
        }


        if (!Settings.canDrawOverlays((Activity) overlayHelper.target)) {
            PendingRequest helper = overlayHelper;

            helper.pending = true;

            Activity activity = (Activity) helper.target;
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));

            // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivityForResult(intent, 2803);

            new Thread(new DeferredTask(helper, 25)).start();
        } else {
            openNextScreen();
        }

    }

    /**
     * The first call sets languageStarted, so a later call on the same instance returns without
     * starting another screen.
     */
    public final void openNextScreen() {

        if (languageStarted) return;

        languageStarted = true;


        Intent intent;


        // A missing flag reads as false, so a first run goes to AppLanguageActivity with the
        // new-language extra set to true.
        boolean isLanguageSet =
                AppPreferences.instance.preferences.getBoolean("KEY_APP_LANGUAGE_SET_FLAG", false);

        if (!isLanguageSet) {
            intent = new Intent(this, AppLanguageActivity.class);

            intent.putExtra("EXTRA_PASS_FLAG_SET_NEW_LANGUAGE",
                    true);
        } else {

            intent = new Intent(this, DeskActivity.class);
        }

        // NEW_TASK with CLEAR_TASK empties the task, so going back from the next screen does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns when all notification permissions are held. Otherwise it shows AlarmNameDialog with
     * the permission-required text and attaches AppCallbacks code 6 as its listener after show().
     */
    public final void showPermissionDialog() {

        NotificationPermissionHelper permissionHelper = NotificationPermissionHelper.getInstance();

        NotificationPermissionHelper.getInstance().getClass();
        String[] permissions = NotificationPermissionHelper.getNotificationPermissions();

        permissionHelper.getClass();
        boolean allGranted = NotificationPermissionHelper.hasPermissions(this, permissions);

        if (allGranted) return;


        AlarmNameDialog dialog = new AlarmNameDialog(this, getString(R.string.string_some_permission_required));
        dialog.create();
        dialog.show();
        dialog.listener = new AppCallbacks(6, this, dialog);
    }

}
