/*
 * Process-wide holder of the shared IronSource state: the app key from manifest meta-data, the
 * init flag and a consent status. initialize calls IronSource.init at most once per instance, and
 * only once an app key is present. After init it notifies the single rewarded listener. A listener
 * set after initialize has run is not called back, so isInitialized is the way to learn the state
 * later. CommonIronSourceMediation keeps its own instance, so its key, flag and consent are
 * separate.
 */
package com.sysafen.thirdparty.common;

import android.os.Bundle;

import co.enhance.core.DataConsent;

import com.ironsource.mediationsdk.IronSource;
import com.sysafen.enhance.Enhance;

/**
 * The IronSource SDK shared by the adapters: its app key, consent and init state. An adapter set
 * up before initialize() is told through its SdkListener once the SDK is initialized.
 */
public class CommonIronSource {

    public interface SdkListener {
        void onInitialized();
    }

    private static CommonIronSource s_instance;

    /**
     * Holds one listener only; setting another replaces the first.
     */
    private SdkListener m_rewardedListener;
    private boolean m_isInitialized;
    /**
     * Held in memory for each instance and starts as UNKNOWN.
     */
    private DataConsent.Status m_dataConsentStatus = DataConsent.Status.UNKNOWN;

    /**
     * Protected so that a subclass can create its own separate instance.
     */
    protected CommonIronSource() {
    }

    /**
     * CommonIronSourceMediation.getInstance hides this static method, so each class hands out its
     * own singleton.
     */
    public static synchronized CommonIronSource getInstance() {
        if (s_instance == null) {
            s_instance = new CommonIronSource();
        }
        return s_instance;
    }

    public String getAppKey() {
        Bundle metadata = Enhance.getMetadata();
        return metadata == null ? null : metadata.getString("co.enhance.ironsource.appkey");
    }

    public boolean isConfigured() {
        return getAppKey() != null;
    }

    public boolean isInitialized() {
        return m_isInitialized;
    }

    public void setRewardedListener(SdkListener listener) {
        m_rewardedListener = listener;
    }

    public void initialize() {
        // Without an app key this returns with the flag still false, so a later call can still
        // succeed once meta-data appears. After a successful call, any further call returns early.
        if (!isConfigured() || m_isInitialized) {
            return;
        }
        IronSource.init(Enhance.getForegroundActivity(), getAppKey());
        // The flag is set before the listener runs, so the listener sees isInitialized as true.
        m_isInitialized = true;
        if (m_rewardedListener != null) {
            m_rewardedListener.onInitialized();
        }
    }

    public DataConsent.Status getDataConsentStatus() {
        return m_dataConsentStatus;
    }

    public void setDataConsentStatus(DataConsent.Status status) {
        m_dataConsentStatus = status;
    }
}
