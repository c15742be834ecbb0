/*
 * Chooses how to start video ads from device memory and Android version. Below Android M with a
 * memory figure of 150 MB or less, only AdmobManager's video is initialized. Otherwise initVideo
 * runs on every manager whose placement is not "Mopub". Any failure reading or parsing memory
 * leaves isHighDev false, which selects the second path.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.os.Build;

import java.util.Iterator;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class SdkCheckInitTask implements Runnable {
  @Override public void run() {

    boolean isHighDev = false;
    try {
      // The lookup uses the activity already in MediationManager.activity, since this task
      // reassigns it only afterwards.
      String memInfo = AppInfoUtils.getMemoryInfo(MediationManager.activity)[1];
      if (memInfo.indexOf("MB") != -1) {
        Float memSize = Float.valueOf(Float.valueOf(memInfo.replace("MB", "")).floatValue());
        // For example "120MB" parses to 120.0 and gives true, while "2048MB" gives false.
        isHighDev = memSize <= 150;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    //6.0以下版本且内存不超过150MB时用admob
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && isHighDev) {
      MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
      AdmobManager.getInstance().initVideo(MediationManager.activity);
    } else {
      //初始化mediationManager的activity
      MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
      //放过mopubshowall时的attach
      Iterator<String> i = MediationManager.adManagers.keySet().iterator();// 获得HashMap的key值的Iterator
      while (i.hasNext()) {
        AdBase c = MediationManager.adManagers.get(i.next());
        if (!c.getPlacement().equals("Mopub")) {
          c.initVideo(MediationManager.activity);
        }
      }
    }

  }
}
