/*
 * Immutable key wrapping one alarm id, equal to another key only when the ids match.
 */
package world.clock.alarm.app.models;

public final class AlarmIdKey {

  public final int alarmId;
  public AlarmIdKey(int alarmId) { this.alarmId = alarmId; }

  @Override
  public final boolean equals(Object obj) {
    if (obj != null && AlarmIdKey.class == obj.getClass()) {
      return java.util.Arrays.equals(new Object[] {this.alarmId}, new Object[] {((AlarmIdKey)obj).alarmId});
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: id 5 gives Arrays.hashCode 31*1+5 = 36, so 1116 plus the class hash; equal ids
    // always give equal hashes.
    return 31 * java.util.Arrays.hashCode(new Object[] {this.alarmId}) + AlarmIdKey.class.hashCode();
  }

  @Override
  public final String toString()
  {
    // The single name token a is paired with args[0], so id 5 prints AlarmIdKey[a=5].
    Object[] args = new Object[] {alarmId};
    String methods = "a";
    java.util.StringTokenizer tok = new java.util.StringTokenizer(methods, ";");
    String[] names = new String[tok.countTokens()];
    for (int i = 0; i < names.length; i++) {
      names[i] = tok.nextToken();
    }
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append(AlarmIdKey.class.getSimpleName());
    sb.append('[');
    for (int i = 0; i < names.length; i++) {
      sb.append(names[i]);
      sb.append('=');
      sb.append(args[i]);
      if (i != names.length - 1) {
        sb.append(", ");
      }
    }
    sb.append(']');

    return sb.toString();
  }
}
