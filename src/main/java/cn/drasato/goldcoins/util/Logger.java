/*
 * Thin wrapper over android.util.Log. Each public method picks a level and calls printLog, which
 * runs String.format only when arguments are given and appends the throwable's stack trace. The
 * volatile enabled flag gates all output; it starts true, and nothing here changes it.
 */
package cn.drasato.goldcoins.util;

import android.util.Log;

public final class Logger {
    private static volatile boolean enabled = true;

    private static void printLog(int level, String tag,Throwable throwable, String format, Object... objects) {
        // output is written only while the flag is true
        if(enabled) {
            String msg = null;
            // With no arguments, the text is used verbatim, so a literal '%' in a plain message is
            // not read as a format specifier.
            if(objects.length > 0) {
                msg = String.format(format, objects);
            } else {
                msg = format;
            }
            if(throwable != null) {
                // When there is no message text, as with logError, the throwable's own message
                // becomes the first line, followed by a newline and the stack trace.
                msg = String.format("%1$s\n%2$s", msg == null ? throwable.getMessage() : msg, Log.getStackTraceString(throwable));
            }
            Log.println(level, tag, msg);
        }
    }

    public static void logWarn(String tag,String msg, Throwable tr, Object... args) {
        printLog(Log.WARN, tag, tr, msg, args);
    }

    public static void logDebug(String tag,String format, Object... objects) {
        printLog(Log.DEBUG, tag, null, format, objects);
    }

    public static void logError(String tag,Throwable throwable) {
        printLog(Log.ERROR, tag,throwable, null);
    }

    public static void logErrorMessage(String tag,String format, Object... objects) {
        printLog(Log.ERROR, tag,null, format, objects);
    }
}
