/*
 * Compares only the name field, so "paris" and "Paris" compare equal and type plays no part in the
 * order.
 */
package comparators;

import java.util.Comparator;

import world.clock.alarm.app.utility.CityItem;

/**
 * Orders cities by name, ignoring case, so all names with one initial letter stay together.
 */
public final class ItemComparator implements Comparator<CityItem> {
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(CityItem first, CityItem second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
    }
}
