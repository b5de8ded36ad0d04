/*
 * Stand-in for iFlytek MSC SpeechUtility (com.iflytek.cloud, shipped as Msc.jar plus native
 * libraries, not on any registry). The real one logs in to iFlytek's cloud with the app id; here
 * there is no cloud: the recogniser stand-in (SpeechRecognizer) hears what a setting gives it.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
