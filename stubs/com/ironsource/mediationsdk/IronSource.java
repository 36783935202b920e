/*
 * Stand-in for the IronSource ad SDK, which no registry here serves: once initialized it keeps
 * one rewarded video loaded and plays it back through the listener's callbacks.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    private static RewardedVideoListener s_listener;
    private static boolean s_isVideoLoaded;

    /**
     * Ignores both the activity and the app key and makes a video available at once, unlike the
     * real SDK, which loads rewarded videos asynchronously after init.
     */
    public static void init(Activity activity, String appKey) {
        loadVideo();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        s_listener = listener;
        if (s_isVideoLoaded) {
            listener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return s_isVideoLoaded;
    }

    public static void showRewardedVideo() {
        if (!s_isVideoLoaded) {
            s_listener.onRewardedVideoAdShowFailed(new IronSourceError());
            return;
        }
        s_isVideoLoaded = false;
        s_listener.onRewardedVideoAvailabilityChanged(false);
        s_listener.onRewardedVideoAdOpened();
        s_listener.onRewardedVideoAdStarted();
        s_listener.onRewardedVideoAdEnded();
        s_listener.onRewardedVideoAdRewarded(new Placement("reward", 1));
        s_listener.onRewardedVideoAdClosed();
        loadVideo();
    }

    private static void loadVideo() {
        s_isVideoLoaded = true;
        if (s_listener != null) {
            s_listener.onRewardedVideoAvailabilityChanged(true);
        }
    }
}
