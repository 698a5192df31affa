package app.alarm.edit;

import java.util.function.Consumer;

import world.clock.alarm.app.models.AlarmTonesData;

/**
 * Clears the playing flag on each AlarmTonesData it receives. Every mode value does the same
 * thing.
 */
public final class AlarmTonesDeselectConsumer implements Consumer {
    public final int mode;

    public AlarmTonesDeselectConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object tone) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                ((AlarmTonesData) tone).setPlaying(false);
                return;
        }
    }
}
