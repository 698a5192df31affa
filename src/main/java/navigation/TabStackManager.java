/*
 * Stacks hold tags, not fragments; a tag resolves through a weak cache and falls back to
 * FragmentManager, so fragments are still found after the cache loses them. currentStack and
 * currentFragment name what is shown, and switchTab builds one transaction that takes the leaving
 * fragment out and brings the target in before telling fragmentHandler. navigationStacks needs one
 * stack per tab before any switch, and navigationListener must be set before a switch to an empty
 * tab.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import base.BaseFragment;

import world.clock.alarm.app.R;

/**
 * Keeps one stack of fragment tags per tab in R.id.contentContainer. The host fills the stacks
 * with the root fragments (or restores them) and switches tabs with switchTab(int).
 */
public final class TabStackManager {

    /**
     * Each key is prefixed with the class name so it cannot collide with other saved-state
     * entries.
     */
    public static final String KEY_FRAGMENT_COUNTER = TabStackManager.class.getName() + ":KEY_FRAGMENT_COUNTER";
    public static final String KEY_CURRENT_TAG = TabStackManager.class.getName() + ":KEY_CURRENT_TAG";
    public static final String KEY_STACKS = TabStackManager.class.getName() + ":KEY_STACKS";
    public static final String KEY_CURRENT_STACK = TabStackManager.class.getName() + ":KEY_CURRENT_STACK";

    public final FragmentManager fragmentManager;
    public final int containerId = R.id.contentContainer;
    /**
     * Indexed by tab; the top tag of each stack is the fragment that tab shows.
     */
    public final ArrayList<Stack<String>> navigationStacks = new ArrayList<>();
    /**
     * Weak values let a fragment the FragmentManager has released be collected; lookups then fall
     * back to the manager.
     */
    public final Map<String, WeakReference<Fragment>> fragmentCache = new HashMap<>();
    public FragmentHandler fragmentHandler;
    public NavigationListener navigationListener;
    /**
     * True: every tab gets its root fragment at once. false: only the first.
     */
    public boolean multiStack;
    /**
     * What happens to the fragment left on a tab switch: 0 detach, 3 remove, anything else hide.
     */
    public int transactionMode;
    /**
     * Incremented before each new root is tagged, so two roots of the same class still get
     * distinct tags.
     */
    public int fragmentCounter;
    /**
     * Starts at 0, so switchTab(0) returns at once until another tab has been chosen.
     */
    public int currentStack;
    public Fragment currentFragment;

    public TabStackManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public BaseFragment getRootFragment(int index) {
        return navigationListener.getRootFragment(index);
    }

    /**
     * The fragment on top of the current tab's stack, or null before any was added.
     */
    public Fragment getCurrentFragment() {
        // The cached fragment is returned only while added and not detached; otherwise the current
        // stack's top tag is resolved again.
        if (currentFragment != null && currentFragment.isAdded() && !currentFragment.isDetached()) {
            return currentFragment;
        }
        if (currentStack < 0 || currentStack >= navigationStacks.size()) {
            return null;
        }
        Stack<String> stack = navigationStacks.get(currentStack);
        if (!stack.isEmpty()) {
            Fragment fragment = findFragmentByTag(stack.peek());
            // When the lookup finds nothing, currentFragment is kept as it was.
            if (fragment != null) {
                currentFragment = fragment;
            }
        }
        return currentFragment;
    }

    public Fragment findFragmentByTag(String tag) {
        // A missing entry or a cleared weak reference counts as a miss.
        WeakReference<Fragment> reference = fragmentCache.get(tag);
        if (reference != null && reference.get() != null) {
            return reference.get();
        }
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Switches to the tab at index: the fragment now shown is detached, removed or hidden by
     * transactionMode, and the top of the new tab's stack is shown again (its root is created if
     * the stack is empty).
     */
    public void switchTab(int index) {
        // Tabs are never created here; an index outside the filled stack list throws.
        if (index < 0 || index >= navigationStacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized");
        }
        if (index == currentStack) {
            return;
        }
        // One transaction carries both the leaving and the arriving change, so they take effect in
        // a single commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment leaving = getCurrentFragment();
        if (leaving != null) {
            if (transactionMode == 0) {
                transaction.detach(leaving);
            } else if (transactionMode == 3) {
                transaction.remove(leaving);
            } else {
                transaction.hide(leaving);
            }
        }
        currentStack = index;
        Stack<String> stack = navigationStacks.get(index);
        Fragment fragment = stack.isEmpty() ? null : findFragmentByTag(stack.peek());
        if (fragment != null) {
            // The arriving fragment gets the counterpart of what was done on leaving: attach after
            // detach, add after remove, show after hide.
            if (transactionMode == 0) {
                transaction.attach(fragment);
            } else if (transactionMode != 3) {
                transaction.show(fragment);
            } else {
                transaction.add(containerId, fragment, stack.peek());
            }
        } else {
            fragment = getRootFragment(index);
            // Class name plus counter; with the counter at 2 the tag ends in 3, because the
            // increment happens before concatenation.
            String tag = fragment.getClass().getName() + ++fragmentCounter;
            // Clearing drops any tags that no longer resolve, so the new root is the stack's only
            // entry.
            stack.clear();
            stack.push(tag);
            fragmentCache.put(tag, new WeakReference<>(fragment));
            transaction.add(containerId, fragment, tag);
        }
        // commit is asynchronous, so currentFragment may name a fragment the FragmentManager has
        // not yet added.
        transaction.commit();
        currentFragment = fragment;
        if (fragmentHandler != null) {
            fragmentHandler.handleFragment(currentFragment);
        }
    }
}
