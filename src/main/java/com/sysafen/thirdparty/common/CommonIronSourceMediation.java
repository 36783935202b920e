package com.sysafen.thirdparty.common;

import android.os.Bundle;

import com.sysafen.enhance.Enhance;

/**
 * The IronSource SDK shared by the mediation adapters, with its own instance and app key.
 */
public class CommonIronSourceMediation extends CommonIronSource {

    /**
     * Hides the base s_instance, so the two getInstance methods give separate objects.
     */
    private static CommonIronSourceMediation s_instance;

    public static synchronized CommonIronSourceMediation getInstance() {
        if (s_instance == null) {
            s_instance = new CommonIronSourceMediation();
        }
        return s_instance;
    }

    @Override
    public String getAppKey() {
        Bundle metadata = Enhance.getMetadata();
        return metadata == null ? null : metadata.getString("co.enhance.ironsource_mediation.appkey");
    }
}
