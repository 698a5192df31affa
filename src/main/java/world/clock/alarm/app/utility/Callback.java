/*
 * Single-method callback that receives one untyped value.
 */
package world.clock.alarm.app.utility;

public interface Callback {
    void accept(Object value);
}
