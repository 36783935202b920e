/*
 * Checks that the mediation adapter and the plain IronSource adapter stay separate. The meta-data
 * holds only the mediation app key, so only the mediation adapter reports an ad and shows it. Each
 * adapter then reports the consent status held by its own shared instance.
 */
package com.sysafen.thirdparty.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.common.CommonIronSourceMediation;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedIronSourceMediationTest {

    @Test
    public void mediationUsesItsOwnAppKeyAndConsent() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("co.enhance.ironsource.rewarded.enabled", true);
        metaData.putString("co.enhance.ironsource_mediation.appkey", "mediation-key");
        Host.start(metaData);
        // With no "co.enhance.ironsource.appkey" in the meta-data, this returns early and the
        // plain instance stays uninitialized.
        CommonIronSource.getInstance().initialize();
        // The mediation key is present, so this instance does initialize.
        CommonIronSourceMediation.getInstance().initialize();
        RewardedIronSource rewarded = new RewardedIronSource();
        rewarded.initializeSdk();
        RewardedIronSourceMediation mediation = new RewardedIronSourceMediation();
        mediation.initializeSdk();
        Host.RecordingCallback callback = new Host.RecordingCallback();

        assertFalse(rewarded.isAvailable(Placement.NEUTRAL));
        assertTrue(mediation.isAvailable(Placement.NEUTRAL));
        mediation.showRewardedAd(callback, Placement.NEUTRAL);
        // One show gives exactly one grant event and no decline or unavailable event.
        assertEquals(Arrays.asList("granted 0 ITEM"), callback.m_events);

        // The two singletons are given opposite statuses, so each of the asserts below can only
        // pass if each adapter reads its own instance.
        CommonIronSource.getInstance().setDataConsentStatus(DataConsent.Status.OPT_OUT);
        CommonIronSourceMediation.getInstance().setDataConsentStatus(DataConsent.Status.OPT_IN);
        assertEquals(DataConsent.Status.OPT_OUT, rewarded.getDataConsentStatus());
        assertEquals(DataConsent.Status.OPT_IN, mediation.getDataConsentStatus());
    }
}
