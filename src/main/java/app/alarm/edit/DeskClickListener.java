/*
 * Handles clicks on DeskActivity's tab buttons and its update button, with the action number fixed
 * at construction.
 */
package app.alarm.edit;

import android.view.View;

import world.clock.alarm.app.activities.DeskActivity;

/**
 * Actions 0–2 switch to the tab with the same index. Any other value goes to appUpdateManager.
 */
public final class DeskClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final DeskActivity activity;

    public DeskClickListener(DeskActivity deskActivity, int action) {
        this.action = action;
        this.activity = deskActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeskActivity deskActivity = this.activity;
        switch (this.action) {
            case 0:
                // The tab is highlighted and then stackManager switches to it, both with the same
                // index, so the highlight and the shown tab stay in step.
                deskActivity.highlightTab(0);
                deskActivity.stackManager.switchTab(0);
                return;
            case 1:
                deskActivity.highlightTab(1);
                deskActivity.stackManager.switchTab(1);
                return;
            case 2:
                deskActivity.highlightTab(2);
                deskActivity.stackManager.switchTab(2);
                return;
            default:
                deskActivity.appUpdateManager.updateManager.completeUpdate();
                return;
        }
    }
}
