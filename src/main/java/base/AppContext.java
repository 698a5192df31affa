/*
 * Screens extend this class and call setUpActivityStatsBar with their root view; layout then runs
 * behind the status bar, and the AppCallbacks inset listener pads the root by the top inset. Back
 * reaches handleBackPress on screens that implement BackPressHandler, and onBackClick, then
 * onBackAction, on all others.
 */
package base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;


import insets.TopInsetListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.utility.AppPreferences;

import callbacks.AppCallbacks;

/**
 * Base of the app's screens: applies the stored colour theme, draws behind a transparent status
 * bar, routes Back to one hook and starts other screens for a result.
 */
public class AppContext extends AppCompatActivity {

    /**
     * Set by setUpActivityStatsBar; until then onAttachedToWindow reports nothing.
     */
    public TopInsetListener topInsetListener;

    /**
     * Registered at construction, so it exists before the screen is started.
     */
    public final ResultLauncher activityLauncher = new ResultLauncher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The colour theme stored by the theme screen, applied before any layout is inflated so
        // main_theme_type and mainThemeType resolve from it.
        String theme = AppPreferences.instance.preferences.getString("KEY_APP_THEME", "Pulse");
        // Any other stored name, including the default "Pulse", falls to the Pulse style.
        if ("Autumn".equals(theme)) {
            setTheme(R.style.AppTheme_Autumn);
        } else if ("Blossom".equals(theme)) {
            setTheme(R.style.AppTheme_Blossom);
        } else {
            setTheme(R.style.AppTheme_Pulse);
        }
        super.onCreate(savedInstanceState);
        // The system Back reaches the same hook as the screen's back button; the main screen
        // handles it itself.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The instanceof test runs on every press, so a subclass that implements
                // BackPressHandler never reaches onBackClick through system Back.
                if (AppContext.this instanceof BackPressHandler) {
                    ((BackPressHandler) AppContext.this).handleBackPress();
                } else {
                    onBackClick();
                }
            }
        });
    }

    /**
     * What the screen's back button calls.
     */
    public void onBackClick() {
        // Overriding this changes the back button and, on screens without BackPressHandler, system
        // Back too; onBackAction is the step both paths end in.
        onBackAction();
    }

    /**
     * Leaving the screen; screens that must release something first override it.
     */
    public void onBackAction() {
        finish();
    }

    /**
     * Makes the app draw a transparent status bar with layout behind it, asks for dark bar icons,
     * and creates the top inset listener for the given layout.
     */
    public void setUpActivityStatsBar(View rootView) {
        Window window = getWindow();
        // Translucent mode is cleared and system bar background drawing is turned on so the
        // transparent colour set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays the content out under the status bar, which is
        // why the root view needs top padding from the inset listener.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens instead of panning.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // AppCallbacks type 4 sets the root view's top padding to the reported inset and keeps its
        // other paddings.
        topInsetListener = new AppCallbacks(4, this, rootView);
    }

    /**
     * The system status_bar_height dimen, or 0 when the system has none.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier looks the dimen up by name in the android package and returns 0 when it is
        // absent, hence the positive check.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the store page of the given package.
     */
    public void openPlayStoreToRate(String packageName) {
        try {
            // The market: scheme needs an installed store app; with none, startActivity throws
            // ActivityNotFoundException and a message is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ui.UiUtils.showMessage(getString(R.string.error_play_store_not_installed));
        }
    }

    /**
     * Shares the app's store link with the given message through the system chooser.
     */
    public void shareApp(int messageRes) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The text is a blank line, the given string, an empty line, then the store link built
            // from this package name.
            intent.putExtra(Intent.EXTRA_TEXT, "\n" + getString(messageRes) + "\n\n"
                    + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
