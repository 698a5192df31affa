/*
 * Routes one of several small callbacks to the screen or callback held in target, and type picks
 * the branch. It serves as an item-click handler, a splash keep-on-screen condition and a
 * DialogOptionListener. Each entry point casts target to the class its branch expects, so an
 * object must be built with the target matching how it will be called. The fields are fixed at
 * construction and nothing else is kept between calls.
 */
package splash;

import android.view.View;


import viewmodel.DialogOptionListener;

import world.clock.alarm.app.activities.AddWorldClockCityActivity;
import world.clock.alarm.app.activities.AppLanguageActivity;
import world.clock.alarm.app.activities.LauncherActivity;
import world.clock.alarm.app.fragments.ConfirmCallback;

/**
 * One class for several small callbacks of the app; type selects what target is and what is done:
 * 18 a city row tapped on AddWorldClockCityActivity, 19 a language row tapped on
 * AppLanguageActivity, 20 the splash condition of LauncherActivity, 23 the delete result handed
 * to a ConfirmCallback.
 */
public final class KeepOnScreenConditionProvider implements KeepOnScreenCondition, DialogOptionListener {
    /**
     * Read only by onItemClick; the other two entry points ignore it and rely on target's class
     * alone.
     */
    public final int type;
    /**
     * Cast on every call, so a wrong class shows up as a ClassCastException at call time, not at
     * construction.
     */
    public final Object target;

    public KeepOnScreenConditionProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * A row of the list at position was tapped; the row handler has already updated the row.
     */
    public final void onItemClick(int position) {
        // Only 18 is matched; every other value, 19 included, takes the language branch.
        switch (this.type) {
            case 18:
                ((AddWorldClockCityActivity) this.target).cityAdapter.notifyItemChanged(position);
                return;
            default:
                // The chosen index is kept on the activity; it is not written to preferences here.
                AppLanguageActivity languageActivity = (AppLanguageActivity) this.target;
                // Done starts hidden while no language is stored; a chosen row makes it usable.
                languageActivity.currentLanguageIndex = position;
                languageActivity.binding.crdActivityDone.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Holds the splash while the launcher routes to the next screen and finishes.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        // The splash stays on screen while this reads true, so the launcher must clear the flag
        // once it has routed.
        return ((LauncherActivity) this.target).isFreshLaunch;
    }

    /**
     * Hands the number of deleted rows (delivered on the main thread) to the ConfirmCallback.
     */
    @Override
    public final void onAlarmsDeleted(int count) {
        ((ConfirmCallback) this.target).onAlarmsDeleted(count);
    }
}
