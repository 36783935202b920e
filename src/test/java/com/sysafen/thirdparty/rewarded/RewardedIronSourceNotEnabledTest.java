/*
 * Checks that, with an app key but without the rewarded-enabled flag, the adapter reports no ad
 * even after the shared SDK is initialized. A show then tells the callback only "unavailable".
 */
package com.sysafen.thirdparty.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.thirdparty.common.CommonIronSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedIronSourceNotEnabledTest {

    @Test
    public void withoutTheRewardedFlagNothingShows() {
        Bundle metaData = new Bundle();
        metaData.putString("co.enhance.ironsource.appkey", "app-key");
        Host.start(metaData);
        // The app key is present, so this initialize does run. That leaves the missing flag as the
        // only thing that differs from a working setup.
        CommonIronSource.getInstance().initialize();
        RewardedIronSource rewarded = new RewardedIronSource();
        rewarded.initializeSdk();
        Host.RecordingCallback callback = new Host.RecordingCallback();

        assertFalse(rewarded.isAvailable(Placement.NEUTRAL));
        rewarded.showRewardedAd(callback, Placement.NEUTRAL);
        assertEquals(Arrays.asList("unavailable"), callback.m_events);
    }
}
