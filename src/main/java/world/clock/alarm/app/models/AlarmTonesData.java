package world.clock.alarm.app.models;

import java.io.Serializable;

/**
 * Title and URI have no setters after construction; only the playing flag changes, and it always
 * starts false.
 */
public class AlarmTonesData implements Serializable {

    String alarmToneTitle;
    String alarmToneUri;
    boolean isAlarmTonePlaying;

    public AlarmTonesData(String alarmToneTitle, String alarmToneUri) {
        this.alarmToneTitle = alarmToneTitle;
        this.alarmToneUri = alarmToneUri;
        this.isAlarmTonePlaying = false;
    }

    public final String getAlarmToneTitle() {
        return alarmToneTitle;
    }

    public final String getAlarmToneUri() {
        return alarmToneUri;
    }

    public final boolean isAlarmTonePlaying() {
        return isAlarmTonePlaying;
    }

    public final void setAlarmTonePlaying(boolean alarmTonePlaying) {
        isAlarmTonePlaying = alarmTonePlaying;
    }
}
