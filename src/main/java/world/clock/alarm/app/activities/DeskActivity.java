/*
 * Runs the main screen with three bottom tabs, each backed by its own tag stack in the shared
 * TabStackManager. onCreate wires the tab buttons and configures the shared in-app update handler.
 * It then either rebuilds the stacks from the JSON that onSaveInstanceState wrote, or adds one
 * root fragment per stack in a single transaction. It also bumps a launch counter kept under a key
 * that includes AlarmClockAppUtils.getCurrentDate(). handleBackPress reads that same counter to
 * decide whether to offer a rating dialog; otherwise it needs two presses within two seconds to
 * exit. handleFragment refreshes whichever tab fragment becomes current, and highlightTab, called
 * from onCreate and onResume, keeps the tab bar in step.
 */
package world.clock.alarm.app.activities;

import navigation.FragmentHandler;
import navigation.NavigationListener;
import navigation.TabStackManager;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import updates.InAppUpdatesHandler;
import updates.UpdateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;

import app.alarm.edit.DeskClickListener;

import callbacks.PendingRequest;

import world.clock.alarm.app.R;
import world.clock.alarm.app.adapters.AlarmDataAdapter;
import world.clock.alarm.app.databinding.ActivityDeskBinding;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.fragments.AlarmListFragment;
import world.clock.alarm.app.fragments.SettingsFragment;
import world.clock.alarm.app.inAppUpdate.UpdateMode;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.AlarmHelper;

import app.rating.RatingDialog;

import base.AppContext;
import base.BackPressHandler;
import base.BaseFragment;

public class DeskActivity extends AppContext implements
        BackPressHandler,
        FragmentHandler,
        NavigationListener,
        UpdateListener {

    public ActivityDeskBinding binding;
    public InAppUpdatesHandler appUpdateManager;
    /**
     * Built during construction from this activity's support FragmentManager; onCreate sets its
     * handler, listener and mode before any stack is filled.
     */
    public final TabStackManager stackManager = new TabStackManager(getSupportFragmentManager());

    /**
     * Time in milliseconds of the last back press that only showed the exit hint; starting at 0
     * means the first press can never exit.
     */
    public long lastBackPressTime = 0;

    @Override
    public final void handleBackPress() {

        AppPreferences appPreferences = AppPreferences.instance;
        // The rating dialog is considered only while KEY_APP_RATE_FLAG is false and a network is
        // connected; otherwise control goes straight to the double-press exit check.
        if (!appPreferences.preferences.getBoolean("KEY_APP_RATE_FLAG", false)) {
            NetworkInfo activeNetwork = ((ConnectivityManager)
                    getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Same date-specific key that onCreate increments, so on any day it already holds
                // at least 1 by the time back is pressed.
                int openCount = appPreferences.preferences.getInt("KEY_APP_OPEN_COUNT_FLAG_"
                        + AlarmClockAppUtils.getCurrentDate(), 0);
                // Offer the rating dialog on the second and fourth launch only
                if (openCount == 2 || openCount == 4) {
                    RatingDialog ratingDialog = new RatingDialog(this, R.style.dialogThemeVertical);
                    ratingDialog.hostContext = this;
                    ratingDialog.show();
                    // Returning here skips the exit check, so this press neither exits nor arms
                    // the two-second window.
                    return;
                }
            }
        }
        // Example: a hint press at t=10000 stores 10000; a press at 11500 passes 12000 > 11500 and
        // exits, while a press at 12500 shows the hint again and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
            // Ends the whole process at once after the task's activities are finished, not just
            // this activity.
            Runtime.getRuntime().exit(0);
        } else {
            ui.UiUtils.showMessage(getString(R.string.press_again_to_exit));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // From API 28 on, the top inset is the height of the first cutout rectangle when one
        // exists, else the status bar height; topInsetListener is an inherited field and nothing
        // is applied while it is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            DisplayCutout cutout = getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();

            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                int cutoutHeight = cutout.getBoundingRects().get(0).height();

                if (topInsetListener != null) {
                    topInsetListener.applyTopInset(cutoutHeight);
                }
            } else if (topInsetListener != null) {
                topInsetListener.applyTopInset(getStatusBarHeight());
            }
        } else if (topInsetListener != null) {
            topInsetListener.applyTopInset(getStatusBarHeight());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDeskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpActivityStatsBar(binding.rlActivityRoot);

        // The indexes given to DeskClickListener match the tab positions used by highlightTab and
        // getRootFragment.
        binding.llAlarm.setOnClickListener(new DeskClickListener(this, 0));
        binding.llClock.setOnClickListener(new DeskClickListener(this, 1));
        binding.llSetting.setOnClickListener(new DeskClickListener(this, 2));

        // Tab 0 is highlighted before any restore; onResume later re-highlights from the actual
        // current fragment.
        highlightTab(0);

        // The handler is a shared static, created with this activity only the first time and
        // reused afterwards.
        if (InAppUpdatesHandler.instance == null) {
            InAppUpdatesHandler.instance = new InAppUpdatesHandler(this);
        }
        InAppUpdatesHandler updatesHandler = InAppUpdatesHandler.instance;
        updatesHandler.updatesEnabled = true;
        updatesHandler.updateMode = UpdateMode.FLEXIBLE;
        updatesHandler.updateTitle = getString(R.string.app_name);
        updatesHandler.refreshPrompt();
        updatesHandler.updateMessage = getString(R.string.update_app_message);
        updatesHandler.refreshPrompt();
        updatesHandler.updateListener = this;

        appUpdateManager = updatesHandler;
        updatesHandler.updateManager.getAppUpdateInfo().addOnSuccessListener(new PendingRequest(updatesHandler, true));

        TabStackManager tabStackManager = stackManager;

        // Both must be set before the restore and fresh paths below, since each reaches
        // handleFragment through fragmentHandler.
        tabStackManager.fragmentHandler = this;
        tabStackManager.navigationListener = this;

        // multiStack makes the fresh path add a root fragment for every stack; transactionMode 2
        // takes the hide branch for the non-current roots, where 0 would detach and 3 remove.
        tabStackManager.multiStack = true;
        tabStackManager.transactionMode = 2;

        ArrayList<Stack<String>> stacksHolder = tabStackManager.navigationStacks;

        // Becomes true only when the JSON restore finishes; any throw leaves it false so the fresh
        // setup runs.
        boolean restored = false;

        if (savedInstanceState != null) {

            // Restoring the counter keeps new tags, built as class name plus counter, from
            // colliding with tags of restored fragments.
            tabStackManager.fragmentCounter = savedInstanceState
                    .getInt(TabStackManager.KEY_FRAGMENT_COUNTER, 0);

            String currentTag = savedInstanceState.getString(TabStackManager.KEY_CURRENT_TAG);
            if (currentTag != null) {
                tabStackManager.currentFragment = tabStackManager.findFragmentByTag(currentTag);
            }

            try {
                String stacksJson = savedInstanceState.getString(TabStackManager.KEY_STACKS);
                // Malformed JSON throws here and lands in the catch, which discards the partial
                // restore.
                JSONArray stacksArray = new JSONArray(stacksJson);

                for (int i = 0, size = stacksArray.length(); i < size; i++) {
                    JSONArray stackArray = stacksArray.getJSONArray(i);
                    Stack<String> stack = new Stack<>();

                    int length = stackArray.length();
                    ArrayList<String> tmp = new ArrayList<>(length);
                    for (int k = 0; k < length; k++) {
                        // getString turns JSON null entries into the text "null"; for example
                        // ["A1", "", "null"] restores only A1.
                        tmp.add(stackArray.getString(k));
                    }

                    // Empty entries and the literal "null" are not restored
                    ArrayList<String> filtered = new ArrayList<>();
                    for (String val : tmp) {
                        if (val != null && val.length() != 0 && !"null".equalsIgnoreCase(val)) {
                            filtered.add(val);
                        }
                    }

                    for (String val : filtered) {
                        if (val != null) {
                            stack.add(val);
                        }
                    }

                    // Stacks are appended in saved order, so stack i again belongs to tab i.
                    stacksHolder.add(stack);
                }

                // getInt gives 0 when the key is absent; values outside 0 to 19 leave currentStack
                // unchanged and skip handleFragment, yet the restore still counts as done.
                int currentStack = savedInstanceState.getInt(TabStackManager.KEY_CURRENT_STACK);

                if (currentStack >= 0 && currentStack < 20) {
                    tabStackManager.currentStack = currentStack;

                    FragmentHandler fragmentHandler = tabStackManager.fragmentHandler;
                    if (fragmentHandler != null) {
                        ((DeskActivity) fragmentHandler).handleFragment(tabStackManager.currentFragment);
                    }
                }
                restored = true;
            } catch (Throwable t) {

                // The reset means the fresh path below starts from counter 0 and no stacks.
                tabStackManager.fragmentCounter = 0;
                tabStackManager.currentFragment = null;
                stacksHolder.clear();
            }
        }

        if (!restored) {
            stacksHolder.clear();
            // One empty stack per tab, three in all.
            for (int i = 0; i < 3; i++) {
                stacksHolder.add(new Stack<>());
            }
            tabStackManager.currentStack = 0;
            if (stacksHolder.size() < 0) {
                throw new IndexOutOfBoundsException("Starting index cannot be larger than the number of stacks");
            }
            tabStackManager.currentStack = 0;

            // Drop every fragment left over in the manager before adding the root fragments
            FragmentManager fragmentManager = tabStackManager.fragmentManager;
            ArrayList<Fragment> existingFragments = new ArrayList<>();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null) {
                    existingFragments.add(fragment);
                }
            }
            Map<String, WeakReference<Fragment>> fragmentCache = tabStackManager.fragmentCache;
            if (!existingFragments.isEmpty()) {
                // All leftover fragments go in one transaction. Their tags leave fragmentCache so
                // stale weak references are not looked up later. commit() does not
                // allow state loss.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : existingFragments) {
                    String tag = fragment.getTag();
                    if (tag != null) {
                        fragmentCache.remove(tag);
                    }
                    transaction.remove(fragment);
                }
                transaction.commit();
            }

            // Dialogs are dismissed from the current fragment's child manager when that fragment
            // is added, otherwise from the activity's own manager.
            Fragment currentFragment = tabStackManager.getCurrentFragment();
            FragmentManager childFragmentManager;
            if (currentFragment != null && currentFragment.isAdded()) {
                childFragmentManager = currentFragment.getChildFragmentManager();
            } else {
                childFragmentManager = fragmentManager;
            }
            for (Fragment fragment : childFragmentManager.getFragments()) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // With multiStack false only the root of stack 0 would be created.
            int stackCount = tabStackManager.multiStack ? stacksHolder.size() : 1;
            for (int i = 0; i < stackCount; i++) {
                // currentStack follows the loop so the push below lands on stack i.
                tabStackManager.currentStack = i;
                BaseFragment rootFragment = tabStackManager.getRootFragment(i);
                // The counter is incremented before use; starting from 0 the tags end in 1, 2 and
                // 3, e.g. world.clock.alarm.app.fragments.AlarmFragment1 for tab 0.
                String tag = rootFragment.getClass().getName() + ++tabStackManager.fragmentCounter;
                stacksHolder.get(tabStackManager.currentStack).push(tag);
                fragmentCache.put(tag, new WeakReference<>(rootFragment));
                transaction.add(tabStackManager.containerId, rootFragment, tag);
                // Only the root of stack 0 stays shown and becomes currentFragment.
                if (i != 0) {
                    int mode = tabStackManager.transactionMode;
                    if (mode == 0) {
                        transaction.detach(rootFragment);
                    } else if (mode == 3) {
                        transaction.remove(rootFragment);
                    } else {
                        transaction.hide(rootFragment);
                    }
                } else {
                    tabStackManager.currentFragment = rootFragment;
                }
            }
            tabStackManager.currentStack = 0;
            // commit() runs the transaction later, so handleFragment can receive the root before
            // its view exists; its binding null checks skip that case.
            transaction.commit();

            FragmentHandler fragmentHandler = tabStackManager.fragmentHandler;
            if (fragmentHandler != null) {
                ((DeskActivity) fragmentHandler).handleFragment(tabStackManager.getCurrentFragment());
            }
        }

        AlarmClockAppUtils appUtils = AlarmClockAppUtils.instance;
        appUtils.getClass();

        AppPreferences appPreferences = AppPreferences.instance;

        // A stored 0 means the first launch time is unset, so it is written once and kept
        // afterwards.
        if (appPreferences.preferences.getLong(appUtils.firstLaunchDateKey, 0) == 0) {
            appPreferences.editor.putLong(appUtils.firstLaunchDateKey,
                    System.currentTimeMillis()).commit();
        }

        appUtils.getClass();

        // Incremented on every onCreate, including recreation after a configuration change; on a
        // new date the key is absent, reads 0 and is saved as 1.
        int count = appPreferences.preferences.getInt("KEY_APP_OPEN_COUNT_FLAG_"
                + AlarmClockAppUtils.getCurrentDate(), 0);
        appUtils.getClass();

        appPreferences.saveInt(++count, "KEY_APP_OPEN_COUNT_FLAG_"
                + AlarmClockAppUtils.getCurrentDate());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The app language is reapplied on every resume.
        AlarmHelper.applyAppLanguage(this);

        TabStackManager tabStackManager = stackManager;
        if (tabStackManager != null) {
            // The highlight follows the current fragment's type; a null fragment or any other type
            // leaves the tab bar as it was.
            Fragment currentFragment = tabStackManager.getCurrentFragment();
            if (currentFragment == null) {
                return;
            }

            if (currentFragment instanceof AlarmFragment) {
                highlightTab(0);
            } else if (currentFragment instanceof AlarmListFragment) {
                highlightTab(1);
            } else if (currentFragment instanceof SettingsFragment) {
                highlightTab(2);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        TabStackManager tabStackManager = stackManager;
        // Writes the keys onCreate reads back; the current tag is omitted when there is no current
        // fragment, which makes onCreate skip the lookup.
        outState.putInt(TabStackManager.KEY_FRAGMENT_COUNTER, tabStackManager.fragmentCounter);
        outState.putInt(TabStackManager.KEY_CURRENT_STACK, tabStackManager.currentStack);

        Fragment currentFragment = tabStackManager.getCurrentFragment();
        if (currentFragment != null) {
            outState.putString(TabStackManager.KEY_CURRENT_TAG, currentFragment.getTag());
        }

        try {
            JSONArray stacksArray = new JSONArray();
            // Each stack becomes an inner array of tags in tab order; any exception leaves
            // KEY_STACKS unwritten.
            for (Stack<String> stack : tabStackManager.navigationStacks) {
                JSONArray stackArray = new JSONArray();
                for (String tag : stack) {
                    stackArray.put(tag);
                }
                stacksArray.put(stackArray);
            }

            outState.putString(TabStackManager.KEY_STACKS, stacksArray.toString());
        } catch (Throwable ignored) {
        }
    }

    /**
     * The root fragment of each tab: 0 alarms, 1 world clock, 2 settings.
     */
    @Override
    public final BaseFragment getRootFragment(int index) {
        // Any index other than 1 or 2, including out-of-range values, yields an AlarmFragment.
        switch (index) {
            case 1:
                return new AlarmListFragment();
            case 2:
                return new SettingsFragment();
            default:
                return new AlarmFragment();
        }
    }

    @Override
    public final void handleFragment(Fragment currentFragment) {
        // A null fragment is ignored, so callers may pass the result of a failed tag lookup.
        if (currentFragment == null) {
            return;
        }

        if (!(currentFragment instanceof AlarmFragment)) {
            if (currentFragment instanceof AlarmListFragment) {
                ((AlarmListFragment) currentFragment).updateAlarmList();
            } else if (currentFragment instanceof SettingsFragment) {
                SettingsFragment settingsFragment = (SettingsFragment) currentFragment;
                // The four settings labels are refreshed only once the fragment's binding exists.
                if (settingsFragment.binding != null) {
                    settingsFragment.updateSilentTimeLabel();
                    settingsFragment.updateTimeFormatLabel();
                    settingsFragment.updateLanguageLabel();
                    settingsFragment.updateThemeLabel();
                }
            }
        } else {
            AlarmFragment alarmFragment = (AlarmFragment) currentFragment;
            if (alarmFragment.binding != null) {
                // Redraws every alarm row, and only when both the binding and the adapter exist.
                AlarmDataAdapter adapter = alarmFragment.alarmAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * All three tabs are reset first, so exactly one ends highlighted for 0 to 2, and none for any
     * other position.
     */
    public final void highlightTab(int position) {

        binding.llAlarm.setBackgroundResource(0);
        binding.llClock.setBackgroundResource(0);
        binding.llSetting.setBackgroundResource(0);

        binding.imgAlarm.setImageResource(R.drawable.ic_unselected_nav_alarm);
        binding.imgClock.setImageResource(R.drawable.ic_unselected_nav_clock);
        binding.imgSetting.setImageResource(R.drawable.ic_unselected_nav_settings);

        switch (position) {

            case 0:
                binding.llAlarm.setBackgroundResource(R.drawable.ic_nav_tab_background);
                binding.imgAlarm.setImageResource(R.drawable.ic_selected_nav_alarm);
                break;

            case 1:
                binding.llClock.setBackgroundResource(R.drawable.ic_nav_tab_background);
                binding.imgClock.setImageResource(R.drawable.ic_selected_nav_clock);
                break;

            case 2:
                binding.llSetting.setBackgroundResource(R.drawable.ic_nav_tab_background);
                binding.imgSetting.setImageResource(R.drawable.ic_selected_nav_settings);
                break;
        }
    }
}
