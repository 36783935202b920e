package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * Handed in by the caller of showRewardedAd; told how the show ended.
 */
public interface RewardCallback {
    void onRewardGranted(int rewardValue, RewardType rewardType);

    /**
     * Sent when a show completes without any grant.
     */
    void onRewardDeclined();

    void onRewardUnavailable();
}
