/*
 * Shows a content feed and, when the isrenwu extra equals "isrenwu", reports a task success once
 * an ad item has played past about half its video duration. The page listener records the current
 * item and its start time on the main thread. A Timer thread checks them each second and posts to
 * startTimehandler, which clears the item and sends the report over Tongdao_utils.methodChannel.
 * Subclasses must assign mKsContentPage before calling initContentPageListener.
 */
package com.example.newliebin_android.ksad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newliebin_android.ksad.utils.KsShareData;
import com.example.newliebin_android.utils.Tongdao_utils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.ljb.LiJiBang.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class KsBaseContentPageActivity extends KsBaseActivity {


    protected KsContentPage mKsContentPage;
    private TextView mItemType;
    private TextView mItemPosition;
    private TextView mItemPageStatus;
    private TextView mItemVideoStatus;
    /**
     * Copied from intent extras in onCreate; adplacetbid, adtype and isrenwu go back in the
     * success report, and isrenwu also decides whether the timer runs.
     */
    String adplacetbid,stagecode,adtype,isrenwu;
    /**
     * From the "ggid" extra, 0 when absent; subclasses build their scene from it, and the share
     * flow passes it on.
     */
    long ggid;
    Timer timer ;
    TimerTask timerTask;
    /**
     * Start time in milliseconds of the current item, written on the main thread and read on the
     * timer thread, hence volatile.
     */
    volatile long kaishibofang=0L;
    /**
     * Last entered item; the handler nulls it after a report, so later ticks match nothing until
     * another page is entered.
     */
    volatile KsContentPage.ContentItem now_item;
    /**
     * Bound to the thread that creates the activity, the main thread, so the report runs there and
     * not on the Timer thread.
     */
    final Handler startTimehandler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared first so ticks after this see null and send no further report for this item.
            now_item=null;
            Map<String,Object> values=new HashMap<>();
            values.put("adplacetbid",adplacetbid);
            values.put("ecpm","0");
            values.put("click","0");
            values.put("adType",adtype);
            values.put("isrenwu",isrenwu);
            Tongdao_utils.methodChannel.invokeMethod("onSuccessRenwu", values);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before subclasses do their own setup after super.onCreate, so ggid is ready when
        // they build the scene.
        ggid=getIntent().getLongExtra("ggid",0L);
        adplacetbid=getIntent().getStringExtra("adplacetbid");
        stagecode=getIntent().getStringExtra("stagecode");
        adtype=getIntent().getStringExtra("adtype");
        isrenwu=getIntent().getStringExtra("isrenwu");
        initTestView();
        if("isrenwu".equals(isrenwu)){
            init_Timer();
        }

    }

    @Override
    public void onBackPressed() {
        // The content page gets the back press first; the activity handles it only when the page
        // does not consume it.
        if (mKsContentPage != null && mKsContentPage.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Wires the pause and resume buttons to the SDK's current player and caches the status text
     * views that the listener callbacks update.
     */
    private void initTestView() {
        findViewById(R.id.ksad_test_content_layout);
        findViewById(R.id.test_pause_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KsAdSDK.pauseCurrentPlayer();
            }
        });
        findViewById(R.id.test_resume_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KsAdSDK.resumeCurrentPlayer();
            }
        });
        mItemType = findViewById(R.id.item_type);
        mItemPosition = findViewById(R.id.item_position);
        mItemPageStatus = findViewById(R.id.item_page_status);
        mItemVideoStatus = findViewById(R.id.item_video_status);
    }

    // Checks every second whether the current ad item has played past half its duration
    public void init_Timer(){
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Copied once so the null check and the field reads use the same item, even if
                    // the main thread changes now_item mid-run.
                    KsContentPage.ContentItem item=now_item;
                    long elapsed=System.currentTimeMillis()-kaishibofang;
                    // Only ad items (materialType 2) count. Elapsed must exceed videoDuration/2 +
                    // 1: videoDuration 30000 gives a threshold of 15001, so a tick 16000 ms after
                    // the start posts a message.
                    if(item!=null&&item.materialType==2&&(item.videoDuration/2+1)<elapsed){
                        startTimehandler.sendEmptyMessage(1);
                    }
                }
            };
            // A TimerTask can be scheduled only once, so only a new one is scheduled; a call while
            // the timer runs leaves it running. onPagePause nulls both so the next call starts anew.
            timer.schedule(timerTask, 0, 1000);
        }

    }
    /**
     * mKsContentPage must already be loaded, since it is dereferenced at once.
     */
    protected void initContentPageListener() {
        mKsContentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Enter:" + contentItem);
                setFloatingPageStatus(contentItem, "Enter");
                now_item=contentItem;
                // Starting the clock on enter measures each new item from its own entry.
                kaishibofang =System.currentTimeMillis();//开始视频播放时间
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Resume:" + contentItem);
                setFloatingPageStatus(contentItem, "Resume");
                // Resetting here restarts the half-duration count after every pause, so time
                // played before the pause is not counted.
                kaishibofang =System.currentTimeMillis();
                if("isrenwu".equals(isrenwu)){
                    init_Timer();
                }
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Pause" + contentItem);
                setFloatingPageStatus(contentItem, "Pause");
                // Stopping both on pause keeps the timer from reporting while the page is hidden;
                // onPageResume recreates them through init_Timer.
                if(timer!=null){
                    timer.cancel();
                    timer=null;
                }
                if(timerTask!=null){
                    timerTask.cancel();
                    timerTask=null;
                }
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Leave: " + contentItem);
                setFloatingPageStatus(contentItem, "Leave");
            }
        });
        mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayStart: " + contentItem);
                setFloatingVideoStatus("PlayStart");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayPaused: " + contentItem);
                setFloatingVideoStatus("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayResume: " + contentItem);
                setFloatingVideoStatus("PlayResume");
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayCompleted: " + contentItem);
                setFloatingVideoStatus("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                Log.d("ContentPage", "视频PlayError: " + contentItem);
                setFloatingVideoStatus("PlayError");
            }
        });
        mKsContentPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String s) {
                Log.d("ContentPage", "TestContentAllianceActivity onClickShareButton shareData: " + s);
                // Passes the raw share string and ggid to the share screen; launch starts nothing
                // when the share URL it extracts is empty.
                KsMediaShareActivity.launch(KsBaseContentPageActivity.this, ggid, new KsShareData(s));
            }
        });
        mKsContentPage.setExternalViewControlListener(new KsContentPage.ExternalViewControlListener() {
            @Override
            public void addView(ViewGroup viewGroup) {
                Log.d("ContentPage", "TestContentAllianceActivity addView");
            }

            @Override
            public void removeView(ViewGroup viewGroup) {
                Log.d("ContentPage", "TestContentAllianceActivity removeView");
            }
        });
    }

    /**
     * Shows the item's position, maps materialType 1, 2 and 3 to their own labels and any other
     * value to a fallback label, then shows the given page status.
     */
    private void setFloatingPageStatus(KsContentPage.ContentItem contentItem, String status) {
        mItemPosition.setText("item position: " + contentItem.position);
        String state = "不识别";
        if (contentItem.materialType == 1) {
            state = "内容";
        } else if (contentItem.materialType == 2) {
            state = "广告";
        } else if (contentItem.materialType == 3) {
            state = "其他";
        }

        mItemType.setText(state);
        mItemPageStatus.setText("item page: " + status);
    }

    private void setFloatingVideoStatus(String status) {
        mItemVideoStatus.setText("item videoStatus: " + status);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stopped here in case the page never paused before the activity is destroyed.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
    }
}
