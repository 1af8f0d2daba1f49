/*
 * Opens a content page from a share link. launch pulls the media share URL from the share data and
 * starts this activity with it and the position id. onCreate then loads a content page by that
 * schema and shows its fragment in the container.
 */
package com.example.newliebin_android.ksad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.example.newliebin_android.ksad.utils.KsShareData;
import com.example.newliebin_android.utils.AD_utls;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.ljb.LiJiBang.R;

public class KsMediaShareActivity extends FragmentActivity {
    public static final String TAG = "TestMediaShareActivity";
    private Intent intent;
    private KsContentPage mContentPage;

    public static void launch(Context context, long posId, KsShareData shareData) {
        String shareSchema = shareData.getMediaShareUrl();
        // An empty or null share URL logs an error and starts nothing.
        if (TextUtils.isEmpty(shareSchema)) {
            Log.e(TAG, "shareSchema is null");
            return;
        }
        Intent intent = new Intent(context, KsMediaShareActivity.class);
        intent.putExtra("posId", posId);
        intent.putExtra("shareSchema", shareSchema);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_content_page);
        intent = getIntent();
        // Defaults to 0 if the extra is missing; the scene is built from it with the same helper
        // that KsContentAllianceActivity uses.
        long posId = intent.getLongExtra("posId", 0);
        String shareSchema = intent.getStringExtra("shareSchema");
        KsScene contentPageScene = AD_utls.createKSSceneBuilder(posId).build();
        mContentPage = AD_utls.getLoadManager().loadContentPageBySchema(contentPageScene, shareSchema);

        Log.d(TAG, "TestMediaShareActivity shareSchema= " + shareSchema);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, though
        // such a change is not restored with that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mContentPage.getFragment()).commitAllowingStateLoss();
    }
}
