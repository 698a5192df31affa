/*
 * Picks the kind of Play update flow that InAppUpdatesHandler starts.
 */
package world.clock.alarm.app.inAppUpdate;

/**
 * FLEXIBLE and IMMEDIATE are the only two update modes.
 */
public enum UpdateMode {
  /**
   * FLEXIBLE downloads in the background; IMMEDIATE takes over the screen until installed.
   */
  FLEXIBLE, IMMEDIATE
}
