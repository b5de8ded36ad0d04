/*
 * Stand-in for JPush JPushInterface (cn.jpush.android.api; JPush's Android client is not on any
 * registry). There is no push service here: messages reach the app's push receiver only as the
 * broadcasts that a test or the start command sends it (the cn.jpush.android.intent.* actions
 * with the cn.jpush.android.* extras the receiver reads). Nothing is sent over the network.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
        // the real client connects to the push service here; there is none
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // the real client registers the alias with the push service; there is none
    }
}
