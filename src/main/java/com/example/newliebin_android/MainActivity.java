/*
 * Hosts the Flutter UI and creates a method channel named newliebin_tongdao, kept in the shared
 * static Tongdao_utils.methodChannel. Calls from Dart are dispatched by method name: renwu_adinfo
 * shows an ad and reports its outcome back over the same channel, kaipininfo saves ad identifiers
 * to preferences for the launch screen, JG_Userinfo sets a push alias, and open_xiaoshipin starts
 * a content activity. The listener callbacks read the static field rather than a local copy, so
 * the field must already be assigned when they fire.
 */
package com.example.newliebin_android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.example.newliebin_android.ksad.KsContentAllianceActivity;
import com.example.newliebin_android.utils.Adlistenter;
import com.example.newliebin_android.utils.AdshowViewUtils;
import com.example.newliebin_android.utils.PreferenceUtils;
import com.example.newliebin_android.utils.Tongdao_utils;
import com.ljb.LiJiBang.R;

import io.flutter.Log;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the generated plugins on this activity's engine before the channel is created
        // on the same engine's Dart executor.
        GeneratedPluginRegistrant.registerWith(getFlutterEngine());

        //绑定消息通道
        Tongdao_utils.methodChannel = new MethodChannel(getFlutterEngine().getDartExecutor(), "newliebin_tongdao");

        // Sends aaa to Dart as soon as the channel exists, before the handler below is attached;
        // no result callback is passed.
        Tongdao_utils.methodChannel.invokeMethod("aaa", "c");
        // Handles calls coming from Dart; a method name matched by no branch falls through with no
        // action.
        Tongdao_utils.methodChannel.setMethodCallHandler(
                new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {

                        if ("renwu_adinfo".equals(methodCall.method)) {
                            // Each argument is read as a String, so a non-String value from Dart
                            // throws ClassCastException.
                            String adplacetbid = methodCall.argument("adplacetbid");
                            String stagecode = methodCall.argument("stagecode");
                            String ggid = methodCall.argument("ggid");
                            String adtype = methodCall.argument("adtype");

                            // Read as Object and compared with equals, so the flag is true only
                            // when Dart sends exactly the string isrenwu; any other non-null value
                            // gives false.
                            Object isrenwu = methodCall.argument("isrenwu");
                            // Passes null as the container and this activity as context; the
                            // listener forwards outcomes to Dart, with dissdialog sent as
                            // onDissdialog and the others under their own names, while gotohome
                            // does nothing here.
                            AdshowViewUtils.showAdview(isrenwu.equals("isrenwu"), adplacetbid, stagecode, adtype, ggid, MainActivity.this, null, new Adlistenter() {
                                @Override
                                public void gotohome() {
                                }

                                @Override
                                public void dissdialog() {
                                    Tongdao_utils.methodChannel.invokeMethod("onDissdialog", null);
                                }

                                @Override
                                public void onErrorRenwu(String ggid, String message, String code) {
                                    // Errors go to Dart as a map with ggid, message and code keys;
                                    // onError below builds the same shape under a different method
                                    // name.
                                    Map<String, Object> values = new HashMap<String, Object>();
                                    values.put("ggid", ggid);
                                    values.put("message", message);
                                    values.put("code", code);
                                    Tongdao_utils.methodChannel.invokeMethod("onErrorRenwu", values);
                                }

                                @Override
                                public void onSuccessRenwu(String adplacetbid, String ecpm, String click, String style) {
                                    Map<String, Object> values = new HashMap<String, Object>();
                                    values.put("adplacetbid", adplacetbid);
                                    values.put("ecpm", ecpm);
                                    values.put("click", click);
                                    // The style parameter is sent under the key adType.
                                    values.put("adType", style);
                                    // Reads isrenwu again from the call captured by this closure,
                                    // so Dart gets back the raw value it sent rather than the
                                    // boolean computed above.
                                    values.put("isrenwu", methodCall.argument("isrenwu"));
                                    Tongdao_utils.methodChannel.invokeMethod("onSuccessRenwu", values);
                                }

                                @Override
                                public void onError(String ggid, String message, String code) {
                                    Map<String, Object> values = new HashMap<String, Object>();
                                    values.put("ggid", ggid);
                                    values.put("message", message);
                                    values.put("code", code);
                                    Tongdao_utils.methodChannel.invokeMethod("onError", values);
                                }
                            });
                        } else if ("kaipininfo".equals(methodCall.method)) {
                            // Joins four arguments with underscores into one GGINFO string, for
                            // example 12, 3, 5 and 900 become 12_3_5_900. WelcomeActivity later
                            // splits it on underscores into adplacetbid, stagecode, adtype and
                            // ggid in that order. A missing argument is stored as the text null,
                            // and an argument that itself contains an underscore changes how the
                            // string splits.
                            PreferenceUtils.putString(MainActivity.this, PreferenceUtils.GGINFO,
                                    methodCall.argument("adplacetbid") + "_" +
                                            methodCall.argument("stagecode") + "_" +
                                            methodCall.argument("adtype") + "_" +
                                            methodCall.argument("ggid"));
                            Log.e("flutter_msg", "接收到 flutter kaipininfo" +
                                    methodCall.argument("adplacetbid") + "_" +
                                    methodCall.argument("stagecode") + "_" +
                                    methodCall.argument("adtype") + "_" +
                                    methodCall.argument("ggid"));
                        } else if ("JG_Userinfo".equals(methodCall.method)) {
                            String phone = methodCall.argument("UserPhone");
                            String applicationName = getResources().getString(R.string.app_name);
                            // The alias is the app name from resources followed directly by the
                            // phone; for example, name App and phone 138 give App138. 1 is passed
                            // as the sequence number.
                            JPushInterface.setAlias(MainActivity.this, 1, applicationName + phone);
                        }else if ("open_xiaoshipin".equals(methodCall.method)) {
                            String ggid = methodCall.argument("ggid");
                            String adplacetbid = methodCall.argument("adplacetbid");
                            String stagecode = methodCall.argument("stagecode");
                            String adtype = methodCall.argument("adtype");
                            // Here isrenwu is read as a String and forwarded as is, not compared as
                            // in renwu_adinfo.
                            String isrenwu = methodCall.argument("isrenwu");
                            // ggid must parse as a long, so a missing or non-numeric value throws
                            // NumberFormatException before the activity starts; the other values
                            // are passed as String extras.
                            startActivity(new Intent(MainActivity.this, KsContentAllianceActivity.class).putExtra("ggid", Long.parseLong(ggid)).putExtra("adplacetbid",adplacetbid).putExtra("stagecode",stagecode).putExtra("adtype",adtype).putExtra("isrenwu",isrenwu));
                        }


                    }
                });
    }

    /**
     * Shows a dialog listing five arguments of a call. The positive button answers Dart with
     * adsuccess carrying type success and the adsenseid. The negative button sends aderror with
     * the call's type plus fixed literal strings, then dismisses the dialog.
     */
    private void showTwo(MethodChannel methodChannel, MethodCall methodCall, MethodChannel.Result result) {
        String show = "methodCall--" + methodCall.argument("adsenseid") + "---" + methodCall.argument("adtype") + "---" + methodCall.argument("type") + "---" + methodCall.argument("stagecode") + "---" + methodCall.argument("adappid");
        new AlertDialog.Builder(this).
                setIcon(R.mipmap.ic_launcher).setTitle("展示广告").setMessage(show).
                setPositiveButton("成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("type", "success");
                        objectMap.put("adsenseid", methodCall.argument("adsenseid"));
                        // Uses the channel passed in as a parameter, not the static field.
                        methodChannel.invokeMethod("adsuccess", objectMap);
                    }
                }).
                setNegativeButton("失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("type", methodCall.argument("type"));
                        objectMap.put("adpstring", "adpstring");
                        objectMap.put("mes", "mes");
                        objectMap.put("errorcode", "errorcode");
                        methodChannel.invokeMethod("aderror", objectMap);
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
