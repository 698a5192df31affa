/*
 * Lets the user choose the app language from AlarmClockAppUtils.getLanguages. The index stored
 * under KEY_APP_CURRENT_LAN_INDEX preselects a row and decides whether Done is shown. Row taps go
 * to KeepOnScreenConditionProvider code 19, and back and Done go to AppLanguageClickListener codes
 * 0 and 1. The EXTRA_PASS_FLAG_SET_NEW_LANGUAGE extra is kept in languageChanged.
 */
package world.clock.alarm.app.activities;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;

import splash.KeepOnScreenConditionProvider;

import app.alarm.edit.AppLanguageClickListener;

import world.clock.alarm.app.adapters.LanguageAdapter;
import world.clock.alarm.app.databinding.ActivityAppLanguageBinding;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import base.AppContext;

public class AppLanguageActivity extends AppContext {

    public static final int DEFAULT_INDEX = 0;

    public ActivityAppLanguageBinding binding;
    public LanguageAdapter languageAdapter;
    /**
     * -1 means no language index is stored yet.
     */
    public int currentLanguageIndex = -1;

    public boolean languageChanged;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpActivityStatsBar(binding.rlActivityRoot);

        binding.crdActivityBack.setOnClickListener(new AppLanguageClickListener(this, DEFAULT_INDEX));
        // False when the extra is absent.
        languageChanged = getIntent().getBooleanExtra("EXTRA_PASS_FLAG_SET_NEW_LANGUAGE", false);

        currentLanguageIndex = AppPreferences.instance.preferences.getInt("KEY_APP_CURRENT_LAN_INDEX", -1);
        // Done is hidden when no index is stored and shown otherwise.
        binding.crdActivityDone.setVisibility(currentLanguageIndex == -1 ? View.GONE : View.VISIBLE);

        LanguageAdapter adapter = new LanguageAdapter();
        adapter.items = AlarmClockAppUtils.getLanguages();
        // The stored index goes to the adapter unchanged, so -1 reaches it when nothing is stored.
        adapter.selectedPosition = currentLanguageIndex;
        adapter.listener = new KeepOnScreenConditionProvider(this, 19);
        // The field is set only after the adapter is configured, and the same instance is attached
        // to the RecyclerView.
        languageAdapter = adapter;
        binding.rvLanguage.setAdapter(adapter);

        binding.crdActivityDone.setOnClickListener(new AppLanguageClickListener(this, 1));
    }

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

    @Override
    public final void onBackAction() {
        // Back only finishes; this method saves nothing.
        finish();
    }
}
