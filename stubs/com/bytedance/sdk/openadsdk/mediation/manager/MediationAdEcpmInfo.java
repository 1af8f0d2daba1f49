// Stand-in for the CSJ ad SDK's MediationAdEcpmInfo: the price of the shown ad, taken from the one
// eCPM set on TTAdSdk.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MediationAdEcpmInfo {

    public String getEcpm() {
        return TTAdSdk.getEcpm();
    }
}
