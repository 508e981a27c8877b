// Stand-in for the JPush client's Logger (cn.jpush.android.helper): the app's jpush.MyReceiver logs
// through it; here each level goes to android.util.Log.
package cn.jpush.android.helper;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
