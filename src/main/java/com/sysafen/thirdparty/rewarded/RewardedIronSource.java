/*
 * Adapts IronSource rewarded video to the RewardedAdSdk contract. initializeSdkImpl checks a
 * manifest flag and the shared IronSource instance, then registers sdkListener so that initialize
 * runs once the shared SDK reports it is initialized, or runs it at once if it already is.
 * initialize installs one IronSource listener that turns SDK events into base-class callbacks and
 * keeps m_isReady current. showRewardedAd needs configuration, readiness, SDK availability and a
 * foreground activity, then shows on the UI thread. getCommonInstance picks the shared instance
 * that configuration, consent and init state all come from.
 */
package com.sysafen.thirdparty.rewarded;

import android.app.Activity;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Rewarded-ad adapter over the IronSource SDK, sharing app key, consent and init state with
 * CommonIronSource. Ready state comes from IronSource listener callbacks and is cleared on show;
 * no load call is made here.
 */
public class RewardedIronSource extends RewardedAdSdk {

    /**
     * Placement of the latest show request. Show-failure and click events report it because
     * IronSource's events carry no Enhance placement. Until the first show it is NEUTRAL.
     */
    private Placement m_shownPlacement = Placement.NEUTRAL;
    /**
     * Set only after the listener is registered in initializeSdkImpl. While false, showRewardedAd
     * fails at once and isAvailable returns false.
     */
    boolean m_isConfigured;
    /**
     * Guards initialize so the IronSource listener is installed once, even if both the direct call
     * and the shared-init callback reach it.
     */
    boolean m_isInitialized;
    boolean m_isShowing;
    /**
     * Cleared on show and set by the SDK's availability and close events. Together with
     * m_isConfigured it is the whole answer of isAvailable.
     */
    boolean m_isReady;

    public RewardedIronSource() {
    }

    /**
     * Registered with the shared instance so that this adapter finishes its setup when the shared
     * IronSource init completes.
     */
    private CommonIronSource.SdkListener sdkListener = new CommonIronSource.SdkListener() {
        @Override
        public void onInitialized() {
            initialize();
        }
    };

    @Override
    protected void initializeSdkImpl() {
        // If the adapter is disabled by metadata, or the shared instance is missing, unconfigured
        // or has no app key, only a log line is written and m_isConfigured stays false.
        if (!RewardedIronSource.getBooleanMetadata("co.enhance.ironsource.rewarded.enabled"))
        {
            logDebug( "interstitials not configured");
        }
        else if (getCommonInstance() == null || !getCommonInstance().isConfigured() || getCommonInstance().getAppKey() == null)
        {
            logDebug("interstitials not configured");
        }
        else
        {
            try {
                // The listener is registered before isInitialized is checked, so initialize is
                // reached whether init finishes before or after this point; the m_isInitialized
                // guard absorbs a second call.
                getCommonInstance().setRewardedListener(sdkListener);
                logDebug("configured");
                m_isConfigured = true;
                if (getCommonInstance().isInitialized()) {
                    initialize();
                }
            } catch ( Exception exception ) {
                // Exceptions and Errors are printed and swallowed; a throw before m_isConfigured
                // is set leaves the adapter unconfigured.
                exception.printStackTrace();
            } catch ( Error error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public boolean autoConfirmDataConsentOptIn()
    {
        return true;
    }

    @Override
    public DataConsent.Status getDataConsentStatus() {
        // Consent status comes from the shared instance, so adapters that share it report the same
        // status.
        return getCommonInstance().getDataConsentStatus();
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldStatus, DataConsent.Status newStatus) {
    }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() {
        return DataConsent.Type.API;
    }

    /**
     * Runs at most once, from initializeSdkImpl or from sdkListener.onInitialized.
     */
    private void initialize() {
        if (m_isInitialized) {
            return;
        }
        m_isInitialized = true;

        try {
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {

                @Override
                public void onRewardedVideoAdOpened() {
                    // not used
                }

                @Override
                public void onRewardedVideoAdStarted() {
                    // not used
                }

                @Override
                public void onRewardedVideoAdEnded() {
                    // not used
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // called after a rewarded ad is dismissed; report ready again if another ad is available
                    onRewardedAdCompleted();
                    if (IronSource.isRewardedVideoAvailable() == true) {
                        m_isReady = true;
                        onRewardedAdReady(Placement.ANY);
                    }
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available)
                {
                    logDebug("onVideoAvailabilityChanged: " + available);
                    // Only this callback and onRewardedVideoAdClosed set m_isReady, and a show
                    // clears it, so availability otherwise depends on the SDK's reports.
                    m_isReady = available;
                    // Example: available=false sets m_isReady to false and announces
                    // unavailability, so isAvailable returns false until the SDK reports true
                    // again.
                    if (m_isReady) {
                        onRewardedAdReady(Placement.ANY);
                    }
                    else {
                        onRewardedAdUnavailable(Placement.ANY);
                    }
                }

                @Override
                public void onRewardedVideoAdRewarded(final com.ironsource.mediationsdk.model.Placement placement)
                {
                    placement.getRewardName();
                    placement.getRewardAmount();
                    logDebug("rewarded: onAdRewardGranted");
                    // The reward is forwarded as amount 0 of type ITEM; the IronSource placement's
                    // values are not passed on.
                    onRewardedAdGranted(0, RewardType.ITEM);
                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError)
                {
                    // The placement stored by the last showRewardedAd call is used here.
                    onRewardedAdFailedToShow(m_shownPlacement);
                }

                @Override
                public void onRewardedVideoAdClicked(com.ironsource.mediationsdk.model.Placement placement)
                {
                    logDebug("rewarded: onAdRewardGranted");
                    onRewardedAdClicked(m_shownPlacement);
                }
            });
            m_isInitialized = true;
        } catch (Exception exception) {
            logError("exception in IronSource: " + exception.toString(), exception);
        } catch (Error error) {
            logError("error in IronSource: " + error.toString(), error);
        }
    }

    @Override
    public void showRewardedAd(RewardCallback callback, Placement placement) {
        // Callbacks are bound first so that every failure path below reaches the caller's
        // callback.
        initCallbacks(callback, placement);

        if (!m_isConfigured) {
            logDebug("not configured");
            onRewardedAdFailedToShow(placement);
        }
        else {
            try {
                final Activity activity = Enhance.getForegroundActivity();
                // All three checks must pass. Example: m_isReady is true but the SDK reports no
                // video, so the else branch fails the show and leaves m_isReady unchanged.
                if (activity != null && m_isReady && IronSource.isRewardedVideoAvailable() == true) {
                    logDebug("rewarded: show");
                    // Stored before the show is posted, so later failure and click events map to
                    // this placement.
                    m_shownPlacement = placement;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                m_isShowing = true;
                                // Readiness is cleared and unavailability announced before the SDK
                                // show, so isAvailable returns false during display and a second
                                // show fails; readiness returns through the closed or availability
                                // events.
                                m_isReady = false;
                                onRewardedAdUnavailable(Placement.ANY);
                                onRewardedAdShowing(placement);
                                IronSource.showRewardedVideo();
                            } catch (Exception exception) {
                                logError("exception in IronSource.showInterstitial: " + exception.toString(), exception);
                                onRewardedAdFailedToShow(placement);
                            } catch (Error error) {
                                logError("error in IronSource.showInterstitial: " + error.toString(), error);
                                onRewardedAdFailedToShow(placement);
                            }
                        }
                    });
                }
                else {
                    logDebug("no rewarded ad is currently available");
                    onRewardedAdFailedToShow(placement);
                }
            } catch (Exception exception) {
                logError("exception showing IronSource rewarded ad: " + exception.toString(), exception);
                onRewardedAdFailedToShow(placement);
            } catch (Error error) {
                logError("error showing IronSource rewarded ad: " + error.toString(), error);
                onRewardedAdFailedToShow(placement);
            }
        }
    }

    @Override
    public boolean isAvailable(Placement placement) {
        try {
            // The placement argument is ignored; readiness is tracked only for Placement.ANY.
            return m_isConfigured && m_isReady;
        }
        catch (Exception | Error exception) {
            return false;
        }
    }

    @Override
    public void forceHide() {
    }

    @Override
    public String getSdkId() {
        return "ironsource";
    }

    @Override
    public String getSdkName() {
        return "IronSource";
    }

    @Override
    public String getSdkVersion() {
        return "6.9.0";
    }

    @Override
    public boolean requiresDataConsent() {
        return true;
    }

    /**
     * Subclasses override this to switch the shared instance; configuration, consent and init
     * wiring in this class all go through it.
     */
    protected CommonIronSource getCommonInstance() {
        return CommonIronSource.getInstance();
    }
}
