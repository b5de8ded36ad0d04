/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served here): the one player
 * playing at a time, and the one shown full window.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    static StandardGSYVideoPlayer sPlaying;
    static StandardGSYVideoPlayer sFullscreen;

    /** the player that starts playing stops the one playing before */
    public static void setPlaying(StandardGSYVideoPlayer player) {
        if (sPlaying != null && sPlaying != player) {
            sPlaying.release();
        }
        sPlaying = player;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        sFullscreen = player;
    }

    public static void releaseAllVideos() {
        if (sPlaying != null) {
            sPlaying.release();
            sPlaying = null;
        }
    }

    /** leaves full window if a player of that activity shows it; true when it did */
    public static boolean backFromWindowFull(Context context) {
        if (sFullscreen == null || sFullscreen.getContext() != context) {
            return false;
        }
        sFullscreen.backFromFull();
        return true;
    }
}
