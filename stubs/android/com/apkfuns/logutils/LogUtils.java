/*
 * Stand-in for the LogUtils logging library, which no package registry serves: the members the app calls,
 * written over android.util.Log. A message with arguments is formatted with String.format; a Throwable is
 * logged with its stack trace.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final Printer DEFAULT = new Printer("LogUtils");

    private LogUtils() {
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static void v(Object msg, Object... args) {
        DEFAULT.v(msg, args);
    }

    public static void d(Object msg, Object... args) {
        DEFAULT.d(msg, args);
    }

    public static void i(Object msg, Object... args) {
        DEFAULT.i(msg, args);
    }

    public static void w(Object msg, Object... args) {
        DEFAULT.w(msg, args);
    }

    public static void e(Object msg, Object... args) {
        DEFAULT.e(msg, args);
    }

    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void v(Object msg, Object... args) {
            Log.v(tag, format(msg, args));
        }

        public void d(Object msg, Object... args) {
            Log.d(tag, format(msg, args));
        }

        public void i(Object msg, Object... args) {
            Log.i(tag, format(msg, args));
        }

        public void w(Object msg, Object... args) {
            Log.w(tag, format(msg, args));
        }

        public void e(Object msg, Object... args) {
            Log.e(tag, format(msg, args));
        }
    }

    static String format(Object msg, Object[] args) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        String text = String.valueOf(msg);
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
