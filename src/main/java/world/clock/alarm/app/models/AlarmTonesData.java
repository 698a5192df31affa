/*
 * Alarm tone entry holding a title and uri plus a playing flag, which every new instance starts as
 * false and only setPlaying changes; Serializable, so entries can be passed between components.
 */
package world.clock.alarm.app.models;

import java.io.Serializable;

public class AlarmTonesData implements Serializable {

    String alarmToneTitle;
    String alarmToneUri;
    boolean isAlarmTonePlaying;

    public AlarmTonesData(String alarmToneTitle, String alarmToneUri) {
        this.alarmToneTitle = alarmToneTitle;
        this.alarmToneUri = alarmToneUri;
        this.isAlarmTonePlaying = false;
    }

    public final String getTitle() {
        return alarmToneTitle;
    }

    public final String getUri() {
        return alarmToneUri;
    }

    public final boolean isPlaying() {
        return isAlarmTonePlaying;
    }

    public final void setPlaying(boolean alarmTonePlaying) {
        isAlarmTonePlaying = alarmTonePlaying;
    }
}
