/*
 * Shows a system re-login dialog through the AnyLayer library and declares small callback
 * interfaces that receive the layer and, for clicks, the tapped view.
 */
package com.example.newliebin_android.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ljb.LiJiBang.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class AnyLayerUtils {

    /**
     * 系统重登录弹窗
     */
    public static void showLoginAnyLayer(Context context, SystemBindListener systemBindListener) {
        // The dialog cannot be closed by an outside tap or the back key, so any way out must come
        // from views the caller wires up in SystemBindListener.onBind, which gets the layer once
        // its content is bound.
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_system_login)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(systemBindListener::onBind)
                .show();
    }


    public interface PayClickListener {
        void onDataBind(Layer layer);
    }

    public interface ShareClickListener {
        void onShowing(Layer layer);
    }

    public interface FaceClickListener {
        void onCancel(Layer layer);

        void onClick(Layer layer, View v);
    }


    public interface SystemClickListener {
        void onClick(Layer layer, View v);
    }

    public interface SystemBindListener {
        void onBind(Layer layer);
    }

    public interface BindListener {
        void onBind(Layer layer);
    }
}
