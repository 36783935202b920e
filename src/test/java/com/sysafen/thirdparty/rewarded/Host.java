package com.sysafen.thirdparty.rewarded;

import android.app.Activity;
import android.os.Bundle;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The host app's part in the tests: a foreground activity whose application carries the given
 * meta-data, and a callback that records what it is told.
 */
final class Host {

    static void start(Bundle metaData) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tests expect Enhance.getMetadata to return this bundle.
        activity.getApplicationInfo().metaData = metaData;
        Enhance.setForegroundActivity(activity);
    }

    static class RecordingCallback implements RewardCallback {
        /**
         * Events in call order as strings, such as "granted 0 ITEM"; the tests compare the whole
         * list.
         */
        final List<String> m_events = new ArrayList<>();

        @Override
        public void onRewardGranted(int rewardValue, RewardType rewardType) {
            m_events.add("granted " + rewardValue + " " + rewardType);
        }

        @Override
        public void onRewardDeclined() {
            m_events.add("declined");
        }

        @Override
        public void onRewardUnavailable() {
            m_events.add("unavailable");
        }
    }
}
