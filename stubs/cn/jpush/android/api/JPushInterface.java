// Push stand-in for JPush (not rebuilt): no push service; calls do nothing but log the alias they are given.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "setAlias " + alias);
    }
}
