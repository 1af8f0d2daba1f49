/*
 * Base for these activities: onCreate inflates the layout a subclass names in getLayoutId and then
 * starts immersive mode, light unless isDarkImmersiveMode is true, if needStartImmersiveMode
 * allows it.
 */
package com.example.newliebin_android.ksad;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.newliebin_android.ksad.utils.AppImmersiveUtils;

public abstract class KsBaseActivity extends FragmentActivity {
    /**
     * Set to this activity in onCreate, so it is null before then.
     */
    public Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());

        if (needStartImmersiveMode()) {
            AppImmersiveUtils.startImmersiveMode(this, 0, !isDarkImmersiveMode());
        }
    }

    protected abstract int getLayoutId();

    public boolean needStartImmersiveMode(){
        return true;
    }

    protected boolean isDarkImmersiveMode() {
        return false;
    }
}
