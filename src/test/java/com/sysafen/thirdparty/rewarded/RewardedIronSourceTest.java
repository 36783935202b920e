/*
 * Checks call order: the adapter is set up before the shared SDK is initialized. Until then it
 * reports no ad and answers a show with "unavailable". Once CommonIronSource.initialize runs, the
 * same adapter reports an ad without being set up again. It grants on show and is still available
 * afterwards.
 */
package com.sysafen.thirdparty.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.thirdparty.common.CommonIronSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedIronSourceTest {

    @Test
    public void setUpBeforeTheSharedSdkShowsOnceItIsInitialized() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("co.enhance.ironsource.rewarded.enabled", true);
        metaData.putString("co.enhance.ironsource.appkey", "app-key");
        Host.start(metaData);
        RewardedIronSource rewarded = new RewardedIronSource();
        rewarded.initializeSdk();
        Host.RecordingCallback callback = new Host.RecordingCallback();

        assertFalse(rewarded.isAvailable(Placement.NEUTRAL));
        rewarded.showRewardedAd(callback, Placement.NEUTRAL);
        assertEquals(Arrays.asList("unavailable"), callback.m_events);

        // The adapter is not set up again after this, so it must pick up the init on its own.
        CommonIronSource.getInstance().initialize();
        assertTrue(rewarded.isAvailable(Placement.NEUTRAL));
        // Cleared so that the next assert sees only this show's events.
        callback.m_events.clear();
        rewarded.showRewardedAd(callback, Placement.NEUTRAL);
        assertEquals(Arrays.asList("granted 0 ITEM"), callback.m_events);
        assertTrue(rewarded.isAvailable(Placement.NEUTRAL));
    }
}
