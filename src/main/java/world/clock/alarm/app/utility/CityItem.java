/*
 * A city entry with a fixed name and a mutable selection flag, decoded from JSON in preferences.
 */
package world.clock.alarm.app.utility;

public final class CityItem {
    public boolean selected;
    public final String name;

    public CityItem(String name) {
        this.name = name;
    }
}
