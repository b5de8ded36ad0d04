/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; not served here): turns the
 * activity to landscape or back to portrait, by click or, while enabled, following the device's
 * rotation.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mEnable = true;
    private boolean mLandscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation < 30 || rotation > 330) {
                    setLandscape(false);
                } else if (rotation > 60 && rotation < 120 || rotation > 240 && rotation < 300) {
                    setLandscape(true);
                }
            }
        };
        mListener.enable();
    }

    private void setLandscape(boolean landscape) {
        if (mLandscape != landscape) {
            mLandscape = landscape;
            mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** switches between landscape and portrait */
    public void resolveByClick() {
        setLandscape(!mLandscape);
    }

    /** back to portrait; 0 ms to wait for it */
    public int backToProtVideo() {
        setLandscape(false);
        return 0;
    }

    public void releaseListener() {
        mListener.disable();
    }
}
