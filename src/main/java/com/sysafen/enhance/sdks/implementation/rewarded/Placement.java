/*
 * Where a rewarded ad is meant to be shown, as passed to showRewardedAd and isAvailable.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

public enum Placement {
    NEUTRAL,
    ANY
}
