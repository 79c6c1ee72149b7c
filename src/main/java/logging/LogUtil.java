/*
 * Wraps android.util.Log. Each call turns the name into a prefixed tag, checks Log.isLoggable for
 * that level, and only formats the message when the check passes.
 */
package logging;

import android.os.Build;
import android.util.Log;

public final class LogUtil {
  private static final String GLIDE_TAG_PREFIX = "TRuntime.";
  private static final int MAX_TAG_LENGTH = 23;

  public static void w(String name, String format, Object arg) {
    String tag = tag(name);
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, String.format(format, arg));
    }
  }

  /**
   * Varargs form of d: the whole argument array is passed to String.format.
   */
  public static void dArgs(String name, String format, Object... args) {
    String tag = tag(name);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, args));
    }
  }

  public static void i(String name, String format, Object arg) {
    String tag = tag(name);
    if (Log.isLoggable(tag, Log.INFO)) {
      Log.i(tag, String.format(format, arg));
    }
  }

  /**
   * Before Android O the prefixed tag is cut to MAX_TAG_LENGTH by truncateTag. From O on, the full
   * prefixed name is used.
   */
  private static String tag(String tag) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? truncateTag(GLIDE_TAG_PREFIX, tag) : (GLIDE_TAG_PREFIX + tag);
  }

  private static String truncateTag(String prefix, String tag) {
    String result = prefix + tag;
    // Example: the 9-character prefix plus a 20-character name gives 29 characters, so only the
    // first 23 are kept.
    return result.length() > MAX_TAG_LENGTH ? result.substring(0, MAX_TAG_LENGTH) : result;
  }

  /**
   * Unlike the other methods, this one logs the message as given, without String.format.
   */
  public static void e(String name, String message, Throwable throwable) {
    String tag = tag(name);
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, throwable);
    }
  }

  public static void d(String name, String format, Object arg) {
    String tag = tag(name);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, arg));
    }
  }
}
