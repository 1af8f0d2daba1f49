// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsInitCallback.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
