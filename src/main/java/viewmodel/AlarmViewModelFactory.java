/*
 * Factory that answers any requested class with an AlarmViewModel built on the stored application.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the AlarmViewModel for the application.
 */
public final class AlarmViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public AlarmViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A modelClass that AlarmViewModel cannot be cast to throws ClassCastException here.
        return modelClass.cast(new AlarmViewModel(this.application));
    }
}
