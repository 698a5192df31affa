/*
 * TabStackManager.switchTab asks it only when a tab's stack yields no live fragment.
 */
package navigation;

import base.BaseFragment;

/**
 * Gives the tab stack manager the root fragment of each tab.
 */
public interface NavigationListener {
    BaseFragment getRootFragment(int index);
}
