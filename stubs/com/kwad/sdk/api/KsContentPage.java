// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsContentPage.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface KsShareListener {
        void onClickShareButton(String shareData);
    }

    public interface ExternalViewControlListener {
        void addView(ViewGroup viewGroup);

        void removeView(ViewGroup viewGroup);
    }

    public static class ContentItem {
        public int position;
        public int materialType;
        public long videoDuration;

        public ContentItem(int materialType, long videoDuration) {
            this.materialType = materialType;
            this.videoDuration = videoDuration;
        }

        @Override
        public String toString() {
            return "ContentItem{position=" + position + ", materialType=" + materialType
                    + ", videoDuration=" + videoDuration + "}";
        }
    }

    /**
     * Pages play from this local list, three items by default, instead of content the SDK fetches
     * over the network; each page copies it when built.
     */
    private static List<ContentItem> feed = defaultFeed();
    /** The page whose fragment is resumed; used by KsAdSDK.pause/resumeCurrentPlayer. */
    static KsContentPage current;

    private final KsScene scene;
    private final List<ContentItem> items;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onVideoCompleted;
    private int index;
    private boolean entered;
    private boolean pagePaused;
    private boolean videoPaused;
    private PageFragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;
    private KsShareListener shareListener;

    private static List<ContentItem> defaultFeed() {
        List<ContentItem> list = new ArrayList<>();
        list.add(new ContentItem(1, 15000));
        list.add(new ContentItem(2, 30000));
        list.add(new ContentItem(1, 20000));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        return list;
    }

    /** Test hook: the items later pages play; positions are set from the list index. Null restores the default. */
    public static void setFeed(List<ContentItem> items) {
        if (items == null) {
            feed = defaultFeed();
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
        }
        feed = new ArrayList<>(items);
    }

    KsContentPage(KsScene scene, int start) {
        this.scene = scene;
        this.items = new ArrayList<>(feed);
        this.index = start >= 0 && start < items.size() ? start : 0;
    }

    public void setPageListener(PageListener l) {
        pageListener = l;
    }

    public void setVideoListener(VideoListener l) {
        videoListener = l;
    }

    public void setShareListener(KsShareListener l) {
        shareListener = l;
    }

    /** Not used: the stand-in page adds no external views. */
    public void setExternalViewControlListener(ExternalViewControlListener l) {
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PageFragment();
            fragment.page = this;
        }
        return fragment;
    }

    /** Back goes to the previous item when there is one. */
    public boolean onBackPressed() {
        if (index <= 0) {
            return false;
        }
        moveTo(index - 1);
        return true;
    }

    /** Test hook: the user swipes to the next item. Returns false at the end of the feed. */
    public boolean showNext() {
        if (index + 1 >= items.size()) {
            return false;
        }
        moveTo(index + 1);
        return true;
    }

    private ContentItem item() {
        return index < items.size() ? items.get(index) : null;
    }

    private void moveTo(int newIndex) {
        if (entered && item() != null) {
            handler.removeCallbacks(completion);
            if (pageListener != null) {
                pageListener.onPageLeave(item());
            }
        }
        index = newIndex;
        if (entered) {
            enter();
        }
    }

    private void enter() {
        ContentItem item = item();
        if (item == null) {
            return;
        }
        videoPaused = false;
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
        // Playback is only a timer for the item's duration, where the SDK plays the video;
        // completion fires once and the page stays on the item.
        handler.postDelayed(completion, item.videoDuration);
    }

    private void onVideoCompleted() {
        if (videoListener != null && item() != null) {
            videoListener.onVideoPlayCompleted(item());
        }
    }

    void pauseVideo() {
        if (!entered || videoPaused || item() == null) {
            return;
        }
        videoPaused = true;
        handler.removeCallbacks(completion);
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(item());
        }
    }

    void resumeVideo() {
        if (!videoPaused) {
            return;
        }
        videoPaused = false;
        if (videoListener != null) {
            videoListener.onVideoPlayResume(item());
        }
        // Resuming restarts the timer for the whole duration, unlike a real player, which
        // continues from where it paused.
        handler.postDelayed(completion, item().videoDuration);
    }

    void fragmentResumed() {
        current = this;
        if (!entered) {
            entered = true;
            enter();
        } else if (pagePaused) {
            pagePaused = false;
            if (pageListener != null && item() != null) {
                pageListener.onPageResume(item());
            }
        }
    }

    void fragmentPaused() {
        if (current == this) {
            current = null;
        }
        if (entered && !pagePaused) {
            pagePaused = true;
            if (pageListener != null && item() != null) {
                pageListener.onPagePause(item());
            }
        }
    }

    void clickShare() {
        ContentItem item = item();
        if (shareListener == null || item == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The share data is JSON with made-up ksad links built from the pos id and item
            // position, not the SDK's own share data.
            json.put("mediaShareUrl", "ksad://content/share?posId=" + scene.getPosId() + "&item=" + item.position);
            json.put("coverUrl", "ksad://content/cover?item=" + item.position);
            json.put("videoDesc", "item " + item.position);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        shareListener.onClickShareButton(json.toString());
    }

    /** The page's screen: a solid background and a share button. */
    public static class PageFragment extends Fragment {
        KsContentPage page;

        public PageFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(requireContext());
            root.setBackgroundColor(Color.BLACK);
            Button share = new Button(requireContext());
            share.setText("分享");
            share.setOnClickListener(v -> {
                if (page != null) {
                    page.clickShare();
                }
            });
            root.addView(share, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) {
                page.fragmentResumed();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) {
                page.fragmentPaused();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null) {
                page.handler.removeCallbacks(page.completion);
            }
        }
    }
}
