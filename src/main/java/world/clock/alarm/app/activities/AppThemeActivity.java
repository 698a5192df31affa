/*
 * Lets the user pick a colour theme (Pulse, Autumn or Blossom) and a night mode (system, light or
 * dark). currentTheme and currentMode start from preferences, and each theme and mode row gets its
 * own AppThemeClickListener code. applyThemeSelection redraws the theme rows and then calls
 * applyModeSelection, which redraws the mode rows in the theme's colours. applyNightMode saves
 * currentMode and sets AppCompat's default night mode from it, using the same mapping as the
 * application's start-up.
 */
package world.clock.alarm.app.activities;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import app.alarm.edit.AppThemeClickListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.ActivityThemeBinding;
import world.clock.alarm.app.utility.AppPreferences;
import base.AppContext;

public class AppThemeActivity extends AppContext {

    public static final int DEFAULT_INDEX = 0;
    public ActivityThemeBinding binding;
    /**
     * Theme name from KEY_APP_THEME, or "Pulse" when none is stored; rows and colours are chosen
     * by comparing it to the literal names.
     */
    public String currentTheme;
    /**
     * Mode value as the app stores it: applyModeSelection marks 1 as light, 2 as dark and -1 as
     * system.
     */
    public int currentMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpActivityStatsBar(binding.rlActivityRoot);

        currentTheme = AppPreferences.instance.preferences.getString("KEY_APP_THEME", "Pulse");
        currentMode = AppPreferences.instance.getAppMode();


        // This also runs applyModeSelection, which only marks the rows; Done stores and applies.
        applyThemeSelection();

        binding.crdActivityBack.setOnClickListener(new AppThemeClickListener(this, DEFAULT_INDEX));

        // Codes 1 to 3 go to the theme rows, 4 to 6 to the mode rows and 7 to Done, with 0 for
        // back.
        binding.llThemePulse.setOnClickListener(new AppThemeClickListener(this, 1));
        binding.llThemeAutumn.setOnClickListener(new AppThemeClickListener(this, 2));
        binding.llThemeBlossom.setOnClickListener(new AppThemeClickListener(this, 3));

        binding.llModeSystem.setOnClickListener(new AppThemeClickListener(this, 4));
        binding.llModeLight.setOnClickListener(new AppThemeClickListener(this, 5));
        binding.llModeDark.setOnClickListener(new AppThemeClickListener(this, 6));

        binding.crdActivityDone.setOnClickListener(new AppThemeClickListener(this, 7));
    }

    /**
     * Same inset rule as the other screens: the first cutout's height from Android P on, otherwise
     * the status bar height, skipped when no topInsetListener is set.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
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

    /**
     * Done: the mode is saved first and then read back, so the mapping below uses the stored
     * value. Applying it recreates the running screens in that mode.
     */
    public final void applyNightMode() {
        AppPreferences.instance.saveInt(currentMode, "KEY_APP_MODE");
        int appMode = AppPreferences.instance.getAppMode();
        // This must match the mapping in the application's onCreate: 1 maps to MODE_NIGHT_NO, 2 to
        // MODE_NIGHT_YES, and anything else to MODE_NIGHT_FOLLOW_SYSTEM.
        if (appMode != 1) {
            if (appMode == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Marks the row for currentMode with the icon and background of the current theme. Example:
     * theme "Autumn" and mode 2 give the dark row bg_bold_check on bg_theme_selected and a
     * theme_three tint. Any mode other than 1, 2 or -1, such as 0, leaves every row unmarked,
     * although the start-up mapping treats 0 as follow-system; the tint is applied in every case.
     */
    public final void applyModeSelection() {
        // Every row is reset first, so only the row matched below ends up marked.
        binding.imgCheckedModeSystem.setImageResource(R.drawable.bg_check_outline);
        binding.llModeSystem.setBackgroundResource(R.drawable.bg_theme_unselected);

        binding.imgCheckedModeDark.setImageResource(R.drawable.bg_check_outline);
        binding.llModeDark.setBackgroundResource(R.drawable.bg_theme_unselected);

        binding.imgCheckedModeLight.setImageResource(R.drawable.bg_check_outline);
        binding.llModeLight.setBackgroundResource(R.drawable.bg_theme_unselected);

        //Applying Colour
        int iconRes, bgRes;
        int modeColor;

        // Any name other than Autumn or Blossom falls back to the Pulse resources.
        switch (currentTheme) {
            case "Autumn":
                iconRes = R.drawable.bg_bold_check;
                bgRes = R.drawable.bg_theme_selected;
                modeColor = R.color.theme_three;
                break;
            case "Blossom":
                iconRes = R.drawable.bg_bold_selected;
                bgRes = R.drawable.bg_theme_selected_two;
                modeColor = R.color.theme_four;
                break;
            default: //Pulse
                iconRes = R.drawable.bg_bold_selected_one;
                bgRes = R.drawable.bg_theme_selected_one;
                modeColor = R.color.theme_one;
                break;
        }

        switch (currentMode) {
            case 1: // Light
                binding.imgCheckedModeLight.setImageResource(iconRes);
                binding.llModeLight.setBackgroundResource(bgRes);
                break;
            case 2: // Dark
                binding.imgCheckedModeDark.setImageResource(iconRes);
                binding.llModeDark.setBackgroundResource(bgRes);
                break;
            case -1: // System
                binding.imgCheckedModeSystem.setImageResource(iconRes);
                binding.llModeSystem.setBackgroundResource(bgRes);
                break;
        }

        // The theme colour is resolved without a Theme and tints all six llSystem, llDark and
        // llLight views, whether their row is selected or not.
        ColorStateList colorStateList = ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), modeColor, null));
        binding.llSystemOne.setBackgroundTintList(colorStateList);
        binding.llSystemTwo.setBackgroundTintList(colorStateList);
        binding.llDarkOne.setBackgroundTintList(colorStateList);
        binding.llDarkTwo.setBackgroundTintList(colorStateList);
        binding.llLightOne.setBackgroundTintList(colorStateList);
        binding.llLightTwo.setBackgroundTintList(colorStateList);
    }

    /**
     * Highlights the row for currentTheme and outlines the other two. Only "Pulse" and "Autumn"
     * are tested; any other value, including unknown ones, marks Blossom here, while
     * applyModeSelection uses the Pulse colours for it.
     */
    public final void applyThemeSelection() {
        if (currentTheme.equals("Pulse")) {
            binding.llThemePulse.setBackgroundResource(R.drawable.bg_theme_selected_one);
            binding.llThemeAutumn.setBackgroundResource(R.drawable.bg_theme_unselected);
            binding.llThemeBlossom.setBackgroundResource(R.drawable.bg_theme_unselected);

            binding.imgCheckedThemeOne.setImageResource(R.drawable.bg_bold_selected_one);
            binding.imgCheckedThemeTwo.setImageResource(R.drawable.bg_check_outline);
            binding.imgCheckedThemeThree.setImageResource(R.drawable.bg_check_outline);
        } else if (currentTheme.equals("Autumn")) {
            binding.llThemeAutumn.setBackgroundResource(R.drawable.bg_theme_selected);
            binding.llThemePulse.setBackgroundResource(R.drawable.bg_theme_unselected);
            binding.llThemeBlossom.setBackgroundResource(R.drawable.bg_theme_unselected);

            binding.imgCheckedThemeTwo.setImageResource(R.drawable.bg_bold_check);
            binding.imgCheckedThemeOne.setImageResource(R.drawable.bg_check_outline);
            binding.imgCheckedThemeThree.setImageResource(R.drawable.bg_check_outline);
        } else {
            binding.llThemeBlossom.setBackgroundResource(R.drawable.bg_theme_selected_two);
            binding.llThemePulse.setBackgroundResource(R.drawable.bg_theme_unselected);
            binding.llThemeAutumn.setBackgroundResource(R.drawable.bg_theme_unselected);

            binding.imgCheckedThemeThree.setImageResource(R.drawable.bg_bold_selected);
            binding.imgCheckedThemeOne.setImageResource(R.drawable.bg_check_outline);
            binding.imgCheckedThemeTwo.setImageResource(R.drawable.bg_check_outline);
        }
        // Called last so the mode rows are redrawn in the colours of the theme just marked.
        applyModeSelection();
    }
}
