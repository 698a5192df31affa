/*
 * Keeps AlarmNameDialog's positive button in step with the title text after each edit.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.rating.AlarmNameDialog;

/**
 * Watches the title field of AlarmNameDialog and enables the positive button only while the text
 * is not blank.
 */
public final class TitleWatcher implements TextWatcher {
    public final int type;
    public final AlarmNameDialog dialog;

    public TitleWatcher(AlarmNameDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming first makes whitespace-only text count as blank, so "  " disables the button
        // and " a" enables it.
        dialog.updateButtonState(!s.toString().trim().isEmpty());
    }
}
