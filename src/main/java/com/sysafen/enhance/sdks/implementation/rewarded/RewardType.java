/*
 * Kind of reward passed to RewardCallback.onRewardGranted.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

public enum RewardType {
    ITEM
}
