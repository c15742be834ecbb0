// Stand-in for Umeng social's share request (com.umeng.socialize.ShareAction). open() shows the share
// board, a plain list of the platforms to display; share() completes the share on the main looper and
// reports it to the listener: a result for a platform whose keys the app set (PlatformConfig) or that
// needs none (SMS, e-mail, Facebook, Instagram), else an error. What was shared is logged under the tag
// "UMShare".
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private UMImage image;
    private ShareBoardlistener boardListener;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(displayList[which]);
                } else {
                    setPlatform(displayList[which]).share();
                }
            }
        }).show();
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final boolean keyed = PlatformConfig.isConfigured(target) || target == SHARE_MEDIA.SMS || target == SHARE_MEDIA.EMAIL
                || target == SHARE_MEDIA.FACEBOOK || target == SHARE_MEDIA.INSTAGRAM;
        if (com.umeng.socialize.utils.Log.LOG) {
            android.util.Log.i("UMShare", "share to " + target + " title=" + title + " text=" + text + " image=" + image);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(target);
                if (keyed) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new IllegalStateException("No app key set for " + target));
                }
            }
        });
    }
}
