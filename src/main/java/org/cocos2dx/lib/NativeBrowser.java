/*
 * Opens a URL in the first installed app that can view it. The URL is first given an http scheme
 * if it has none, then the package manager lists the activities that handle a VIEW intent for it.
 * Each candidate is tried in order until one launches. If none launches, a toast is posted to the
 * main thread.
 */
package org.cocos2dx.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;

import game.sdk.util.log.Logger;

public class NativeBrowser {
    public static void openUrl(final String url){
        if(true == TextUtils.isEmpty(url)){
            return;
        }
        String myurl = "";
        if(!url.startsWith("http://") && !url.startsWith("https://")){
            myurl = "http://" + url;
        }else{
            myurl = url;
        }
        final String openUrl = myurl;
        final Context context = Cocos2dxActivity.getContext();
        Logger.debug(NativeBrowser.class.getName(), "openNativeBrowser : " + openUrl);
        PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(openUrl));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        String name = null;
        String packageName = null;
        for (int i = 0; i < list.size(); ++i) {
            try {
                ResolveInfo info = list.get(i);
                name = info.activityInfo.name;
                packageName = info.activityInfo.packageName;
                Logger.debug(NativeBrowser.class.getName(), "====== name : " + name + "  ,  packageName : " + packageName);
                if(true){
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity; the exception that follows is caught below, and the loop moves on
                    // to the next candidate.
                    final Intent brw = packageManager.getLaunchIntentForPackage(packageName);
                    brw.setComponent(new ComponentName(packageName, name));
                    brw.setAction(Intent.ACTION_VIEW);
                    brw.setData(Uri.parse(openUrl));
                    brw.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(brw);
                    return;
                }
            } catch (Exception e) {

            }
        }

        Logger.debug(NativeBrowser.class.getName(), "You don't have to install the browser!!!");
        // Posting to the main looper lets the toast be shown even when openUrl runs on a thread
        // that has no looper.
        new Handler(context.getMainLooper()).post(new ShowToastTask(context));

    }


};
