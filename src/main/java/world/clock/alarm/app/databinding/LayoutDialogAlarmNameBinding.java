/*
 * Binds the views of the layout_dialog_alarm_name layout (two cards, a text field and two labels
 * under a LinearLayoutCompat root) to typed fields. The inflate overloads inflate the layout
 * detached, optionally attach it, and pass the root to bind. bind finds each child by ID in a
 * fixed order. It returns a complete instance or throws a NullPointerException that names the
 * first missing view.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import world.clock.alarm.app.R;

/**
 * Instances exist only through bind, so every public field is non-null once created.
 */
public final class LayoutDialogAlarmNameBinding {

    public final MaterialCardView crdDialogButtonNegative;

    public final MaterialCardView crdDialogButtonPositive;

    public final AppCompatEditText edtAlarmTitle;

    /**
     * Not a child: bind assigns the root here, so this is the same object that getRoot returns.
     */
    public final LinearLayoutCompat rlActivityRoot;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvNext;

    private final LinearLayoutCompat rootView;

    private LayoutDialogAlarmNameBinding(final LinearLayoutCompat rootView,
            final MaterialCardView crdDialogButtonNegative,
            final MaterialCardView crdDialogButtonPositive, final AppCompatEditText edtAlarmTitle,
            final LinearLayoutCompat rlActivityRoot, final AppCompatTextView tvCancel,
            final AppCompatTextView tvNext) {
        this.rootView = rootView;
        this.crdDialogButtonNegative = crdDialogButtonNegative;
        this.crdDialogButtonPositive = crdDialogButtonPositive;
        this.edtAlarmTitle = edtAlarmTitle;
        this.rlActivityRoot = rlActivityRoot;
        this.tvCancel = tvCancel;
        this.tvNext = tvNext;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogAlarmNameBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Breaking out of the labeled block skips construction and leaves id at the lookup that
        // failed.
        missingId:
        {
            id = R.id.crdDialogButtonNegative;
            final MaterialCardView crdDialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
            if (crdDialogButtonNegative == null) {
                break missingId;
            }

            id = R.id.crdDialogButtonPositive;
            final MaterialCardView crdDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
            if (crdDialogButtonPositive == null) {
                break missingId;
            }

            id = R.id.edtAlarmTitle;
            final AppCompatEditText edtAlarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtAlarmTitle == null) {
                break missingId;
            }

            // No lookup happens here; the root is cast, so a root of another type throws
            // ClassCastException before tvCancel and tvNext are searched for.
            final LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

            id = R.id.tvCancel;
            final AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvNext;
            final AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The two cards and the two labels each share a type, so arguments swapped within a
            // pair would compile but would bind the wrong views; the order must match the
            // constructor.
            return new LayoutDialogAlarmNameBinding((LinearLayoutCompat) rootView,
                    crdDialogButtonNegative, crdDialogButtonPositive, edtAlarmTitle, rlActivityRoot,
                    tvCancel, tvNext);
        }
        // Gives the package:type/entry name of the failed ID. If both tvCancel and tvNext are
        // missing, tvCancel is named, because it is checked first.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutDialogAlarmNameBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogAlarmNameBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so that root is the layout's own root, which bind casts and searches.
        final View root = inflater.inflate(R.layout.layout_dialog_alarm_name, parent, false);
        // The root is added by hand, so passing true for attachToParent with a null parent is not
        // allowed.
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
