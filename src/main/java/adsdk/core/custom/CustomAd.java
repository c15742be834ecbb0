package adsdk.core.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.List;

import adapp.base.util.AdCache;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.VideoAdActivity;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

/**
 * The game's own video ad: the video files the game keeps in AdCache.dirPath on external storage,
 * played by VideoAdActivity, one not yet played file per show.
 */
public class CustomAd {
    static final String TAG = "CustomAd";

    private static File[] adFiles() {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            return new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + AdCache.dirPath).listFiles();
        } catch (Exception e) {
            Logger.error(TAG, String.valueOf(e.getMessage()));
            return null;
        }
    }

    /**
     * VideoAdActivity starts over once every file was played, so any file is one it will play.
     */
    public boolean isReady() {
        File[] files = adFiles();
        return files != null && files.length > 0;
    }

    public void show() {
        Activity activity = MediationManager.activity;
        if (activity != null) {
            activity.startActivity(new Intent(activity, VideoAdActivity.class));
        }
    }

    /**
     * The files are put in place by the game, so there is nothing to fetch; this only reports
     * what a show would find.
     */
    public void loadIronSourceAd(List order) {
        Logger.info(TAG, "myad order " + order + ", ready " + isReady());
    }
}
