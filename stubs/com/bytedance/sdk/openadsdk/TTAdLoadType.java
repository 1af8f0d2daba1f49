// Stand-in for the CSJ ad SDK's TTAdLoadType: what a request is for.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
