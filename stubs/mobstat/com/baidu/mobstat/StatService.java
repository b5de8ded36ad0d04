/*
 * Stand-in for Baidu Mobile Statistics StatService (com.baidu.mobstat; shipped as a jar or Gradle
 * plugin, not on any registry). The real one records app use and uploads it to Baidu; this one
 * records and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
