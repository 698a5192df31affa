/*
 * Binds the views of the fragment_clock layout to typed fields, so callers need no ID lookups of
 * their own. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * finds each required child by ID and calls the private constructor only when every one is
 * present; otherwise it throws a NullPointerException that names the first missing view. The
 * resulting object holds fixed references to the root and its children, which callers read
 * directly or through getRoot and getRootView.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import world.clock.alarm.app.R;
import world.clock.alarm.app.customViews.MainClassicClockView;

/**
 * The constructor is private and is reached only from bind after every lookup succeeds, so no
 * public view field of an instance is ever null.
 */
public final class FragmentClockBinding {

    public final MaterialCardView crdAddNew;

    public final MainClassicClockView imgCurrentClock;

    public final LinearLayout llNoAlarm;

    /**
     * Not a child: bind assigns the root itself here, so this is the same object that getRoot
     * returns.
     */
    public final LinearLayoutCompat rlActivityRoot;

    public final RelativeLayout rlActivityToolbar;

    public final RecyclerView rvAllAddedCityRegions;

    public final AppCompatTextView tvActivityTitle;

    public final AppCompatTextView tvCurrentDate;

    public final AppCompatTextView tvCurrentStandardTime;

    public final AppCompatTextView tvCurrentTime;

    /**
     * Holds the view passed to bind, cast to LinearLayoutCompat, and backs both root accessors.
     */
    private final LinearLayoutCompat rootView;

    private FragmentClockBinding(final LinearLayoutCompat rootView,
            final MaterialCardView crdAddNew, final MainClassicClockView imgCurrentClock,
            final LinearLayout llNoAlarm, final LinearLayoutCompat rlActivityRoot,
            final RelativeLayout rlActivityToolbar, final RecyclerView rvAllAddedCityRegions,
            final AppCompatTextView tvActivityTitle, final AppCompatTextView tvCurrentDate,
            final AppCompatTextView tvCurrentStandardTime,
            final AppCompatTextView tvCurrentTime) {
        this.rootView = rootView;
        this.crdAddNew = crdAddNew;
        this.imgCurrentClock = imgCurrentClock;
        this.llNoAlarm = llNoAlarm;
        this.rlActivityRoot = rlActivityRoot;
        this.rlActivityToolbar = rlActivityToolbar;
        this.rvAllAddedCityRegions = rvAllAddedCityRegions;
        this.tvActivityTitle = tvActivityTitle;
        this.tvCurrentDate = tvCurrentDate;
        this.tvCurrentStandardTime = tvCurrentStandardTime;
        this.tvCurrentTime = tvCurrentTime;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClockBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, while id
        // still holds the ID that was being searched for.
        missingId:
        {
            id = R.id.crdAddNew;
            final MaterialCardView crdAddNew = ViewBindings.findChildViewById(rootView, id);
            if (crdAddNew == null) {
                break missingId;
            }

            id = R.id.imgCurrentClock;
            final MainClassicClockView imgCurrentClock = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrentClock == null) {
                break missingId;
            }

            id = R.id.llNoAlarm;
            final LinearLayout llNoAlarm = ViewBindings.findChildViewById(rootView, id);
            if (llNoAlarm == null) {
                break missingId;
            }

            // Nothing is searched for here; if the root is not a LinearLayoutCompat, this cast
            // throws ClassCastException before the remaining lookups run.
            final LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

            id = R.id.rlActivityToolbar;
            final RelativeLayout rlActivityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlActivityToolbar == null) {
                break missingId;
            }

            id = R.id.rvAllAddedCityRegions;
            final RecyclerView rvAllAddedCityRegions = ViewBindings.findChildViewById(rootView, id);
            if (rvAllAddedCityRegions == null) {
                break missingId;
            }

            id = R.id.tvActivityTitle;
            final AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tvCurrentDate;
            final AppCompatTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = R.id.tvCurrentStandardTime;
            final AppCompatTextView tvCurrentStandardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStandardTime == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            final AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            return new FragmentClockBinding((LinearLayoutCompat) rootView, crdAddNew,
                    imgCurrentClock, llNoAlarm, rlActivityRoot, rlActivityToolbar,
                    rvAllAddedCityRegions, tvActivityTitle, tvCurrentDate, tvCurrentStandardTime,
                    tvCurrentTime);
        }
        // Turns the numeric ID into its resource name, in the form package:type/entry. If both
        // tvCurrentDate and tvCurrentTime are absent, only tvCurrentDate is reported, because it
        // is checked first.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentClockBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClockBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the returned view is the
        // layout's own root, which bind expects. Inflating with attach set to true would return
        // the parent instead.
        final View root = inflater.inflate(R.layout.fragment_clock, parent, false);
        // Attaching is done by hand, so passing true for attachToParent requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // The same root, typed as a plain View.
    public View getRootView() {
        return getRoot();
    }
}
