/*
 * Maps each CityItem to its name field; any other element type fails the cast.
 */
package app.alarm.edit;

import java.util.function.Function;

import world.clock.alarm.app.utility.CityItem;

public final class WorldClockCityMapper implements Function {
    @Override
    public final Object apply(Object city) {
        return ((CityItem) city).name;
    }
}
