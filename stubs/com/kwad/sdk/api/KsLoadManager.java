// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsLoadManager.
package com.kwad.sdk.api;

import android.net.Uri;

public class KsLoadManager {

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene, 0);
    }

    /** Opens at the item named by a share url (ksad://content/share?posId=..&item=N); else the first. */
    public KsContentPage loadContentPageBySchema(KsScene scene, String schema) {
        int start = 0;
        try {
            start = Integer.parseInt(Uri.parse(schema).getQueryParameter("item"));
        } catch (RuntimeException e) {
            // null, opaque or non-numeric schema: first item
        }
        return new KsContentPage(scene, start);
    }
}
