/*
 * initCallbacks must run before any of the forwarding methods (granted, completed, failed to
 * show), because they call m_callback without a null check. The state of one show is m_callback
 * plus m_isRewardGranted, and initCallbacks replaces both. The ready, unavailable, showing and
 * clicked events only log under getSdkName() and never reach the callback. Consent, availability
 * and showing are left to subclasses through the abstract methods.
 */
package com.sysafen.enhance.sdks.implementation;

import android.os.Bundle;
import android.util.Log;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

/**
 * Base of the rewarded-ad adapters: binds the caller's callback to the show in progress and
 * turns the adapter's ad events into what the callback is told.
 */
public abstract class RewardedAdSdk {

    private RewardCallback m_callback;
    /**
     * onRewardedAdGranted sets this to true and initCallbacks clears it. onRewardedAdCompleted
     * reads it to tell a grant from a decline.
     */
    private boolean m_isRewardGranted;

    public void initializeSdk() {
        initializeSdkImpl();
    }

    protected abstract void initializeSdkImpl();

    public abstract boolean autoConfirmDataConsentOptIn();

    public abstract DataConsent.Status getDataConsentStatus();

    protected abstract void onDataConsentStatusChange(DataConsent.Status oldStatus, DataConsent.Status newStatus);

    public abstract DataConsent.Type getRecommendedDataConsentType();

    public abstract void showRewardedAd(RewardCallback callback, Placement placement);

    public abstract boolean isAvailable(Placement placement);

    public abstract void forceHide();

    public abstract String getSdkId();

    public abstract String getSdkName();

    public abstract String getSdkVersion();

    public abstract boolean requiresDataConsent();

    /**
     * Gives false when there is no meta-data or no such key. Bundle.getBoolean also gives its
     * default, false, when the key holds a value that is not a boolean.
     */
    protected static boolean getBooleanMetadata(String name) {
        Bundle metadata = Enhance.getMetadata();
        return metadata != null && metadata.getBoolean(name, false);
    }

    protected void logDebug(String message) {
        Log.d(getSdkName(), message);
    }

    protected void logError(String message, Throwable throwable) {
        Log.e(getSdkName(), message, throwable);
    }

    /**
     * Clearing the flag here keeps a grant from an earlier show from silencing this show's
     * decline.
     */
    protected void initCallbacks(RewardCallback callback, Placement placement) {
        m_callback = callback;
        m_isRewardGranted = false;
    }

    protected void onRewardedAdGranted(int rewardValue, RewardType rewardType) {
        // The flag is set before the callback runs, so a completion that arrives later sees the
        // grant.
        m_isRewardGranted = true;
        m_callback.onRewardGranted(rewardValue, rewardType);
    }

    protected void onRewardedAdCompleted() {
        // With granted then completed, the callback hears only "granted". With completed alone, it
        // hears "declined". Completion never reports a grant itself.
        if (!m_isRewardGranted) {
            m_callback.onRewardDeclined();
        }
    }

    protected void onRewardedAdFailedToShow(Placement placement) {
        // Reports unavailable whatever the grant flag holds.
        m_callback.onRewardUnavailable();
    }

    protected void onRewardedAdReady(Placement placement) {
        logDebug("ready: " + placement);
    }

    protected void onRewardedAdUnavailable(Placement placement) {
        logDebug("unavailable: " + placement);
    }

    protected void onRewardedAdShowing(Placement placement) {
        logDebug("showing: " + placement);
    }

    protected void onRewardedAdClicked(Placement placement) {
        logDebug("clicked: " + placement);
    }
}
