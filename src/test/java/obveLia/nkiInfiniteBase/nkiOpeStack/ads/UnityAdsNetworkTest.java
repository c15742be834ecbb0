package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Unity's errors carry no placement: the adapter routes them to the load or show in flight. */
@RunWith(RobolectricTestRunner.class)
public class UnityAdsNetworkTest {
    @Test
    public void aRewardedLoadErrorAfterTheGamePollsTheFullscreenGoesToTheVideo() {
        MediationManager.activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        UnityAdsNetwork unity = UnityAdsNetwork.getInstance();
        new UnityLoadTask(unity).run();
        unity.isFullscreenReady();
        new UnityAdsListener(unity).onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "no fill");
        boolean videoFailed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxHelper")) {
            videoFailed |= item.msg.startsWith("sendCustomEventToCpp: onVideoAdLoadFail Unity3d");
        }
        assertTrue(videoFailed);
    }
}
