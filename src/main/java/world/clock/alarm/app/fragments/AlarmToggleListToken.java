/*
 * Captures the generic type ArrayList of AlarmToggleState for Gson deserialization.
 */
package world.clock.alarm.app.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import world.clock.alarm.app.models.AlarmToggleState;

class AlarmToggleListToken extends TypeToken<ArrayList<AlarmToggleState>> {
}
