/*
 * Immutable key for an alarm sound, where two keys are equal only when title, uri and type all
 * match. Arrays.equals compares elements with null checks, so two null titles or two null uris
 * count as equal.
 */
package world.clock.alarm.app.models;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class AlarmSoundKey {
    public final String title;
    public final String uri;
    public final int type;

    /**
     * The constructor takes type before uri, unlike the field order used in equals, hashCode and
     * toString.
     */
    public AlarmSoundKey(String title, int type, String uri) {
        this.title = title;
        this.uri = uri;
        this.type = type;
    }

    public final boolean equals(@Nullable Object obj) {
        if (obj != null && AlarmSoundKey.class == obj.getClass()) {
            AlarmSoundKey other = (AlarmSoundKey) obj;
            return java.util.Arrays.equals(new Object[]{this.title, this.uri, this.type}, new Object[]{other.title, other.uri, other.type});
        }
        return false;
    }

    public final int hashCode() {
        return 31 * Arrays.hashCode(new Object[]{this.title, this.uri, this.type}) + AlarmSoundKey.class.hashCode();
    }

    public final String toString()
  {
    // Names a, b and c pair with title, uri and type in that order, so a key built as ("Beep", 2,
    // null) prints AlarmSoundKey[a=Beep, b=null, c=2].
    Object[] args = new Object[] {title, uri, type};
    String methods = "a;b;c";
    java.util.StringTokenizer tok = new java.util.StringTokenizer(methods, ";");
    String[] names = new String[tok.countTokens()];
    for (int i = 0; i < names.length; i++) {
      names[i] = tok.nextToken();
    }
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append(AlarmSoundKey.class.getSimpleName());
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
