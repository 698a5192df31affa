package app.alarm.edit;

import java.util.function.Consumer;

import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.models.AlarmTonesData;

/**
 * Clears the playing flag on each AlarmTonesData it receives. Every mode value does the same
 * thing.
 */
public final class AlarmTonesDeselectConsumer implements Consumer {
    public final int mode;

    public AlarmTonesDeselectConsumer(int i) {
        this.mode = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                int i = AlarmSoundActivity.DEFAULT_INDEX;
                ((AlarmTonesData) obj).setPlaying(false);
                return;
        }
    }
}
