/*
 * Holds a share link, cover link and video description read from one JSON string; the constructor
 * parses it once and the getters only return the stored values.
 */
package com.example.newliebin_android.ksad.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class KsShareData {

    private String mediaShareUrl;
    private String coverUrl;
    private String videoDesc;

    public KsShareData(String ksJson) {
        try {
            // Parsing happens only here, so a failed parse cannot be retried later on the same
            // object.
            JSONObject jsonObject = new JSONObject(ksJson);
            parseJson(jsonObject);
        } catch (JSONException e) {
            //解析失败时字段保持为null
        }
    }

    public String getMediaShareUrl() {
        return mediaShareUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    private void parseJson(JSONObject jsonObject) {
        //缺少的字段取空字符串
        mediaShareUrl = jsonObject.optString("mediaShareUrl");
        coverUrl = jsonObject.optString("coverUrl");
        videoDesc = jsonObject.optString("videoDesc");
    }

}
