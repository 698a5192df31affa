/*
 * Called after the tab-switch transaction is committed, with the fragment that is now current.
 */
package navigation;

import androidx.fragment.app.Fragment;

/**
 * Told each time the tab stack manager shows another fragment, so the host can refresh it.
 */
public interface FragmentHandler {
    void handleFragment(Fragment currentFragment);
}
