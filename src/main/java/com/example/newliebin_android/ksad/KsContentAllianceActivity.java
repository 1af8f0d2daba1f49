/*
 * Full-screen content feed: after the base class reads the intent extras, onCreate loads a content
 * page for the ggid scene, attaches the base listeners, puts the page fragment into the container
 * and shows or hides the title bar. The order matters, since both the listeners and the fragment
 * need mKsContentPage to exist.
 */
package com.example.newliebin_android.ksad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.example.newliebin_android.utils.AD_utls;
import com.kwad.sdk.api.KsScene;
import com.ljb.LiJiBang.R;

public class KsContentAllianceActivity extends KsBaseContentPageActivity {

    public static final String KEY_SHOW_TITLE = "KEY_SHOW_TITLE";

    /**
     * Null until first read; getShowTitle then caches the KEY_SHOW_TITLE extra, which defaults to
     * false.
     */
    private Boolean mShowTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentPage();
        initContentPageListener();
        showContentPage();
        initTitle();
    }
    private void initTitle() {
        ViewGroup mainTitle = findViewById(R.id.ksad_main_title_layout);
        if (getShowTitle()) {
            mainTitle.setVisibility(View.VISIBLE);
            findViewById(R.id.ksad_main_left_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            mainTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean needStartImmersiveMode() {
        // Called from the base onCreate, so immersive mode is used only when no title bar is
        // shown.
        return !getShowTitle();
    }

    public boolean getShowTitle() {
        if (mShowTitle == null) {
            mShowTitle = getIntent().getBooleanExtra(KEY_SHOW_TITLE, false);
        }
        return mShowTitle;
    }

    private void initContentPage() {
        KsScene contentPageScene = AD_utls.createKSSceneBuilder(ggid).build();
        mKsContentPage = AD_utls.getLoadManager().loadContentPage(contentPageScene);

    }
    private void showContentPage() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mKsContentPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_activity_content_page;
    }
}
