/*
 * Keeps the host as AppContext on attach; activity is null before attachment.
 */
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;


/**
 * Base of the main screen's tab fragments. It keeps the hosting screen, whose result launcher the
 * tabs use to start other screens.
 */
public abstract class BaseFragment extends Fragment {
    public AppContext activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppContext makes this cast throw ClassCastException.
        activity = (AppContext) context;
    }
}
