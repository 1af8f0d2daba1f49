/*
 * Callbacks through which ad loaders report task results, errors, dialog dismissal and a return
 * home.
 */
package com.example.newliebin_android.utils;

public interface Adlistenter {
    void onSuccessRenwu(String adplacetbid, String ecpm, String click, String style);

    void dissdialog();

    void onError(String ggid,String msg,String code);

    void onErrorRenwu(String ggid,String msg,String code);

    void gotohome();
}
