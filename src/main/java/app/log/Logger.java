/*
 * Static log calls for four levels, each taking a tag or owner object and a message text;
 * SerializableCookie and ServerConfigRetry call them, and a null in either argument makes the
 * Kotlin check throw.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

/** Logging facade; the calls only check their arguments. */
public final class Logger {
  public static final void logVerbose(Object obj, String msg) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  public static final void logDebug(Object obj, String msg) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  public static final void logInfo(Object obj, String msg) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  public static final void logError(Object obj, String msg) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }
}
