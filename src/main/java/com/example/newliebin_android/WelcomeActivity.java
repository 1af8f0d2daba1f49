/*
 * Launch screen that, on first run, asks the user to accept the service agreement and privacy
 * policy in a dialog whose two linked phrases open WebViewActivity; declining finishes the
 * activity. Accepting, or any later launch, runs initAppData. It records that the first run is
 * done, initializes the ad and push SDKs, then either shows a splash ad from identifiers
 * MainActivity saved under GGINFO or goes straight to MainActivity. With a saved ad, moving on
 * depends on the listener's gotohome callback.
 */
package com.example.newliebin_android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.example.newliebin_android.utils.AD_utls;
import com.example.newliebin_android.utils.Adlistenter;
import com.example.newliebin_android.utils.AdshowViewUtils;
import com.example.newliebin_android.utils.AnyLayerUtils;
import com.example.newliebin_android.utils.PreferenceUtils;
import com.ljb.LiJiBang.R;

public class WelcomeActivity extends AppCompatActivity {
    Context context;
    /**
     * Container handed to showAdview so the launch ad is placed in this layout.
     */
    FrameLayout mContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setInit();
        // Must be set before the preference read below and before any span click, since all of
        // them use this field.
        context = this;

        // Hides the status bar on top of the transparent, edge-to-edge window set up in setInit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContainer = findViewById(R.id.container);

        // Defaults to true, so a fresh install with no stored value shows the agreement dialog.
        if (PreferenceUtils.getBoolean(context, PreferenceUtils.FIRST_OPEN_APP, true)) {
            AnyLayerUtils.showLoginAnyLayer(context, layer -> {
                // Builds the dialog text from the content field so the two clickable ranges can be
                // attached to it.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                TextView tv_title = (TextView) layer.getView(R.id.tv_title);
                TextView tv_content = (TextView) layer.getView(R.id.tv_content);

                tv_title.setText("服务协议和隐私政策");
                //设置ClickableSpan
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                //设置点击事件
                ProtocolClick protocolClick = new ProtocolClick();
                // Marks characters 95 up to 99 of content, end exclusive; the offsets are fixed,
                // so editing content shifts what the link covers unless they are updated too.
                spannableStringBuilder.setSpan(protocolClick, 95, 99, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置点击事件
                PolicyClick policyClick = new PolicyClick();
                // Second link covers offsets 102 up to 106 of the same text.
                spannableStringBuilder.setSpan(policyClick, 102, 106, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                //将制定好的《》SpannableString填入TextView
                tv_content.setText(spannableStringBuilder);
                // Accepting initializes the app before closing the dialog; initAppData stores the
                // flag, so this dialog is skipped next time.
                layer.getView(R.id.tv_affirm).setOnClickListener(v -> {
                    initAppData();
                    layer.dismiss();
                });
                // Declining closes the dialog and the activity with no SDK initialized and the
                // flag left true, so the dialog returns on the next launch.
                layer.getView(R.id.tv_dismiss).setOnClickListener(v -> {
                    layer.dismiss();
                    finish();
                });
            });
        } else {
            initAppData();
        }

    }
    protected void initAppData() {
        // Stored before any SDK starts, so the agreement dialog is not shown again even if a later
        // step throws.
        PreferenceUtils.putBoolean(context, PreferenceUtils.FIRST_OPEN_APP, false);
        AD_utls.init_ylh(this);

        //穿山甲sdk初始化
        AD_utls.init_csj(this);

        //快手SDK初始化
        AD_utls.init_ks(this);

        //JPUSH sdk初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        String ggInfo = PreferenceUtils.getString(this, PreferenceUtils.GGINFO, "");
        if (!TextUtils.isEmpty(ggInfo)) {
            // Expects four underscore-separated parts as written by MainActivity; fewer parts
            // throw ArrayIndexOutOfBoundsException at split[3].
            String[] split = ggInfo.split("_");

            // isrenwu is false for the launch ad, and only gotohome is acted on, so the home
            // screen opens only when the ad code calls it.
            AdshowViewUtils.showAdview(false, split[0], split[1], split[2], split[3], this, mContainer, new Adlistenter() {
                @Override
                public void onErrorRenwu(String ggid, String message, String code) {

                }

                @Override
                public void onSuccessRenwu(String adplacetbid, String ecpm, String click, String style) {

                }

                @Override
                public void onError(String ggid, String message, String code) {

                }

                @Override
                public void dissdialog() {

                }

                @Override
                public void gotohome() {
                    enterHome();
                }
            });
        } else {
            enterHome();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key presses so they do not leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void setInit() {

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cutout field exists from API 28; on older versions the attributes are written back
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public final String POLICY = "http://legal.example/gwhtml/privacy_policy.html";
    public final String PROTOCOL = "http://legal.example/gwhtml/user_agreement.html";
    private String content = "请你务必审慎阅读、充分理解“服务协议”和“隐私协议”各条款，包括但不限于：我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

    /****************
     * 启动应用
     ****************/
    private void enterHome() {
        // Finishes after starting MainActivity so going back from the home screen does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Clickable span for the agreement link; it passes the agreement address under url and its
     * title under title to WebViewActivity.
     */
    private class ProtocolClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("url", PROTOCOL);
            bundle.putString("title", "《服务协议》");
            startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super only sets the color, so the link is drawn without
            // the default underline.
            ds.setColor(getResources().getColor(R.color.new_blue));
        }
    }

    //隐私协议 点击事件
    private class PolicyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Same as ProtocolClick but with the policy address and title.
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putString("url", POLICY);
            bundle.putString("title", "《隐私政策》");
            startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_blue));
        }
    }
}
