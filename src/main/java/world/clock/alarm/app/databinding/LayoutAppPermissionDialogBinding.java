/*
 * Binds the views of the layout_app_permission_dialog layout (two cards, an image and two text
 * views under a RelativeLayout root) to typed fields. The inflate overloads inflate the layout
 * detached and hand its root to bind. bind looks up each child by ID and either builds the
 * instance or throws a NullPointerException that names the first missing view.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import world.clock.alarm.app.R;

/**
 * The private constructor is reached only from bind after every lookup succeeds, so the public
 * fields are never null.
 */
public final class LayoutAppPermissionDialogBinding {

    public final MaterialCardView crdBtnNegative;

    public final MaterialCardView crdBtnPositive;

    public final AppCompatImageView imgPermissions;

    public final AppCompatTextView tvDialogMessage;

    public final AppCompatTextView tvPermissionsTitle;

    /**
     * The view passed to bind, cast to RelativeLayout; both root accessors return it.
     */
    private final RelativeLayout rootView;

    private LayoutAppPermissionDialogBinding(final RelativeLayout rootView,
            final MaterialCardView crdBtnNegative, final MaterialCardView crdBtnPositive,
            final AppCompatImageView imgPermissions, final AppCompatTextView tvDialogMessage,
            final AppCompatTextView tvPermissionsTitle) {
        this.rootView = rootView;
        this.crdBtnNegative = crdBtnNegative;
        this.crdBtnPositive = crdBtnPositive;
        this.imgPermissions = imgPermissions;
        this.tvDialogMessage = tvDialogMessage;
        this.tvPermissionsTitle = tvPermissionsTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppPermissionDialogBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this block with id still holding the ID that failed, for
        // the error path below.
        missingId:
        {
            id = R.id.crdBtnNegative;
            final MaterialCardView crdBtnNegative = ViewBindings.findChildViewById(rootView, id);
            if (crdBtnNegative == null) {
                break missingId;
            }

            id = R.id.crdBtnPositive;
            final MaterialCardView crdBtnPositive = ViewBindings.findChildViewById(rootView, id);
            if (crdBtnPositive == null) {
                break missingId;
            }

            id = R.id.imgPermissions;
            final AppCompatImageView imgPermissions = ViewBindings.findChildViewById(rootView, id);
            if (imgPermissions == null) {
                break missingId;
            }

            id = R.id.tvDialogMessage;
            final AppCompatTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            id = R.id.tvPermissionsTitle;
            final AppCompatTextView tvPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionsTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups have succeeded, so a root that is not
            // a RelativeLayout throws ClassCastException only when every child was found.
            return new LayoutAppPermissionDialogBinding((RelativeLayout) rootView, crdBtnNegative,
                    crdBtnPositive, imgPermissions, tvDialogMessage, tvPermissionsTitle);
        }
        // Resolves the ID to its package:type/entry name. If both text views are missing,
        // tvDialogMessage is reported, because it is checked before tvPermissionsTitle.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutAppPermissionDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppPermissionDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated detached so bind receives the layout's own root rather than the
        // parent.
        final View root = inflater.inflate(R.layout.layout_app_permission_dialog, parent, false);
        // A true attachToParent requires a non-null parent, because the root is added to it by
        // hand.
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
