/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served here): the process-wide
 * scaling of the picture: 0 keeps the video's aspect inside the view, -4 fills the view.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_MATCH_FULL = -4;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
