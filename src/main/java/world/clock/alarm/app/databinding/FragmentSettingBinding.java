/*
 * Binds the views of the fragment_setting layout to typed fields: ten cards, a switch, several
 * labels, a toolbar and the root. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and pass the root to bind. bind searches for each required child by ID in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
 * Only when all are found does it call the private constructor, so an instance always holds a
 * complete set of non-null references.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import world.clock.alarm.app.R;
import world.clock.alarm.app.customViews.ClockAppSwitchView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * once and is non-null.
 */
public final class FragmentSettingBinding {

    /**
     * This card and the nine card fields after it share one type and are each found by their own
     * ID under the root.
     */
    public final MaterialCardView crdAbout;

    public final MaterialCardView crdAlarmSilentAfter;

    public final MaterialCardView crdAppTheme;

    public final MaterialCardView crdAppTimeFormat;

    public final MaterialCardView crdChangeAppLanguage;

    public final MaterialCardView crdFeedback;

    public final MaterialCardView crdIncreaseVolume;

    public final MaterialCardView crdPrivacyPolicy;

    public final MaterialCardView crdRateUp;

    public final MaterialCardView crdShareApp;

    /**
     * Refers to the root itself rather than a child, so it is the same object that getRoot
     * returns.
     */
    public final LinearLayoutCompat rlActivityRoot;

    public final RelativeLayout rlActivityToolbar;

    /**
     * Found by ID like the other children; bind fails if the layout lacks it.
     */
    public final ClockAppSwitchView switchViewAlarmIncreaseVolume;

    public final AppCompatTextView tvActivityTitle;

    public final AppCompatTextView tvAlarmSilentTimeLabel;

    public final AppCompatTextView tvAppVersion;

    public final AppCompatTextView tvLanguageLabel;

    public final AppCompatTextView tvThemeLabel;

    public final AppCompatTextView tvTimeFormatLabel;

    /**
     * Holds the view passed to bind, cast to LinearLayoutCompat, and is returned by both root
     * accessors.
     */
    private final LinearLayoutCompat rootView;

    /**
     * The parameters are stored field by field with no checks; bind has already made sure none is
     * null.
     */
    private FragmentSettingBinding(final LinearLayoutCompat rootView,
            final MaterialCardView crdAbout, final MaterialCardView crdAlarmSilentAfter,
            final MaterialCardView crdAppTheme, final MaterialCardView crdAppTimeFormat,
            final MaterialCardView crdChangeAppLanguage, final MaterialCardView crdFeedback,
            final MaterialCardView crdIncreaseVolume, final MaterialCardView crdPrivacyPolicy,
            final MaterialCardView crdRateUp, final MaterialCardView crdShareApp,
            final LinearLayoutCompat rlActivityRoot, final RelativeLayout rlActivityToolbar,
            final ClockAppSwitchView switchViewAlarmIncreaseVolume,
            final AppCompatTextView tvActivityTitle,
            final AppCompatTextView tvAlarmSilentTimeLabel, final AppCompatTextView tvAppVersion,
            final AppCompatTextView tvLanguageLabel, final AppCompatTextView tvThemeLabel,
            final AppCompatTextView tvTimeFormatLabel) {
        this.rootView = rootView;
        this.crdAbout = crdAbout;
        this.crdAlarmSilentAfter = crdAlarmSilentAfter;
        this.crdAppTheme = crdAppTheme;
        this.crdAppTimeFormat = crdAppTimeFormat;
        this.crdChangeAppLanguage = crdChangeAppLanguage;
        this.crdFeedback = crdFeedback;
        this.crdIncreaseVolume = crdIncreaseVolume;
        this.crdPrivacyPolicy = crdPrivacyPolicy;
        this.crdRateUp = crdRateUp;
        this.crdShareApp = crdShareApp;
        this.rlActivityRoot = rlActivityRoot;
        this.rlActivityToolbar = rlActivityToolbar;
        this.switchViewAlarmIncreaseVolume = switchViewAlarmIncreaseVolume;
        this.tvActivityTitle = tvActivityTitle;
        this.tvAlarmSilentTimeLabel = tvAlarmSilentTimeLabel;
        this.tvAppVersion = tvAppVersion;
        this.tvLanguageLabel = tvLanguageLabel;
        this.tvThemeLabel = tvThemeLabel;
        this.tvTimeFormatLabel = tvTimeFormatLabel;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets a failed lookup leave early with id still set to the ID that
        // failed, which the error path below then names.
        missingId:
        {
            // The lookups run in this order, and it decides which view is reported when several
            // are missing.
            id = R.id.crdAbout;
            final MaterialCardView crdAbout = ViewBindings.findChildViewById(rootView, id);
            if (crdAbout == null) {
                break missingId;
            }

            id = R.id.crdAlarmSilentAfter;
            final MaterialCardView crdAlarmSilentAfter = ViewBindings.findChildViewById(rootView, id);
            if (crdAlarmSilentAfter == null) {
                break missingId;
            }

            id = R.id.crdAppTheme;
            final MaterialCardView crdAppTheme = ViewBindings.findChildViewById(rootView, id);
            if (crdAppTheme == null) {
                break missingId;
            }

            id = R.id.crdAppTimeFormat;
            final MaterialCardView crdAppTimeFormat = ViewBindings.findChildViewById(rootView, id);
            if (crdAppTimeFormat == null) {
                break missingId;
            }

            id = R.id.crdChangeAppLanguage;
            final MaterialCardView crdChangeAppLanguage = ViewBindings.findChildViewById(rootView, id);
            if (crdChangeAppLanguage == null) {
                break missingId;
            }

            id = R.id.crdFeedback;
            final MaterialCardView crdFeedback = ViewBindings.findChildViewById(rootView, id);
            if (crdFeedback == null) {
                break missingId;
            }

            id = R.id.crdIncreaseVolume;
            final MaterialCardView crdIncreaseVolume = ViewBindings.findChildViewById(rootView, id);
            if (crdIncreaseVolume == null) {
                break missingId;
            }

            id = R.id.crdPrivacyPolicy;
            final MaterialCardView crdPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (crdPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.crdRateUp;
            final MaterialCardView crdRateUp = ViewBindings.findChildViewById(rootView, id);
            if (crdRateUp == null) {
                break missingId;
            }

            id = R.id.crdShareApp;
            final MaterialCardView crdShareApp = ViewBindings.findChildViewById(rootView, id);
            if (crdShareApp == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of another type throws
            // ClassCastException here, before the toolbar and later lookups run.
            final LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

            id = R.id.rlActivityToolbar;
            final RelativeLayout rlActivityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlActivityToolbar == null) {
                break missingId;
            }

            id = R.id.switchViewAlarmIncreaseVolume;
            final ClockAppSwitchView switchViewAlarmIncreaseVolume = ViewBindings.findChildViewById(rootView, id);
            if (switchViewAlarmIncreaseVolume == null) {
                break missingId;
            }

            id = R.id.tvActivityTitle;
            final AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tvAlarmSilentTimeLabel;
            final AppCompatTextView tvAlarmSilentTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmSilentTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            final AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvLanguageLabel;
            final AppCompatTextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageLabel == null) {
                break missingId;
            }

            id = R.id.tvThemeLabel;
            final AppCompatTextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeLabel == null) {
                break missingId;
            }

            id = R.id.tvTimeFormatLabel;
            final AppCompatTextView tvTimeFormatLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeFormatLabel == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The ten cards share one
            // type, so swapping two of them would still compile but would wire the wrong card to a
            // field.
            return new FragmentSettingBinding((LinearLayoutCompat) rootView, crdAbout,
                    crdAlarmSilentAfter, crdAppTheme, crdAppTimeFormat, crdChangeAppLanguage,
                    crdFeedback, crdIncreaseVolume, crdPrivacyPolicy, crdRateUp, crdShareApp,
                    rlActivityRoot, rlActivityToolbar, switchViewAlarmIncreaseVolume,
                    tvActivityTitle, tvAlarmSilentTimeLabel, tvAppVersion, tvLanguageLabel,
                    tvThemeLabel, tvTimeFormatLabel);
        }
        // getResourceName gives the name in package:type/entry form. For example, if only
        // tvThemeLabel and tvTimeFormatLabel are absent, the message names tvThemeLabel, because
        // it is checked first.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, no layout params are created for the root from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated detached, so root is the layout's own root view. Inflating
        // attached would return the parent, which bind could not use as the root.
        final View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // Because attaching happens here by hand, a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // The same root, typed as a plain View.
    public View getRootView() {
        // Delegates to getRoot, so both accessors always return the same object.
        return getRoot();
    }
}
