/*
 * Keeps all of RewardedIronSource's behavior but binds it to the CommonIronSourceMediation shared
 * instance and reports its own id and name.
 */
package com.sysafen.thirdparty.rewarded;

import com.sysafen.thirdparty.common.CommonIronSource;
import com.sysafen.thirdparty.common.CommonIronSourceMediation;

public class RewardedIronSourceMediation extends RewardedIronSource {

    public RewardedIronSourceMediation() {
    }

    @Override
    protected CommonIronSource getCommonInstance() {
        return CommonIronSourceMediation.getInstance();
    }

    @Override
    public String getSdkId() {
        return "ironsource_mediation";
    }

    @Override
    public String getSdkName() {
        return "IronSource Mediation";
    }

    @Override
    public String getSdkVersion() {
        return "6.9.0";
    }
}
