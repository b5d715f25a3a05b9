/*
 * Shares a web link card through the Umeng SDK. The title, the description and a thumbnail built
 * from logo wrap the URL, and Umeng's callbacks are translated back into the app's Platform for
 * the listener.
 */
package com.example.beitian.utils.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：把链接分享到平台，结果交给 OnShareListener
 */
public class UmengShare {

    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    public static void share(Activity activity, Platform platform, String title, String description,
                             String logo, String url, final OnShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, logo));
        // share() starts the action at once, and the listener is called later from the SDK, so it
        // must stay usable after this method returns.
        new ShareAction(activity)
                .setPlatform(platform.getThirdParty())
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // The start of sharing is ignored; the listener hears only the final outcome.
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // Reports the Platform the caller passed rather than mapping the SDK's
                        // media back, so the listener sees the same value it asked for.
                        listener.onSucceed(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        listener.onError(platform, t);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        listener.onCancel(platform);
                    }
                })
                .share();
    }
}
