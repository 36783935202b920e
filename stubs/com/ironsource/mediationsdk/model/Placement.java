/* Stand-in for the IronSource ad SDK: the reward of a shown rewarded video. */
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String m_rewardName;
    private final int m_rewardAmount;

    public Placement(String rewardName, int rewardAmount) {
        m_rewardName = rewardName;
        m_rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return m_rewardName;
    }

    public int getRewardAmount() {
        return m_rewardAmount;
    }
}
