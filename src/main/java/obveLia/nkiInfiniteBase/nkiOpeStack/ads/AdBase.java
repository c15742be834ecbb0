package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.text.DecimalFormat;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.InterstitialAd;

/**
 * Shared state and timing for one ad unit. Subclasses supply the network-specific load, show and
 * lifecycle methods, and the log helpers below hand their work to MediationManager as posted tasks.
 */
public abstract class AdBase {
    boolean enabled = false;
    public int retryCount = 3;
    protected int state = 0;

    protected int errorCount = 0;
    boolean loaded = false;

    boolean showing = false;
    boolean clicked = false;
    boolean closed = false;
    boolean rewarded = false;
    boolean failed = false;

    String tag = "BaseAd";
    boolean debugMode = false;

    boolean destroyed = false;
    boolean paused = false;

    String bannerRequestTime = "";
    String fullscreenRequestTime = "";
    String videoRequestTime = "";
    String bidToken = "";
    String sessionId = "";
    String extraInfo = "";

    final String requestTimeKey = "_requestTime_";

    long requestTimeout = 5000;
    long loadDelay = 5000;
    /**
     * 50 * 1000 = 50000 ms.
     */
    long expireTime = 50 * 1000;
    long checkInterval = 1000;
    long showDelay = 5000;

    public abstract void init(Activity activity);
    public abstract void initBanner(Activity activity);

    public boolean isEnabled() {
        // adTag is declared further down, but field initializers run before any method can be
        // called, so it is already set here.
        Logger.log(adTag, enabled+"");
        return enabled;
    }

    public abstract String getPlacement();
    public abstract boolean isBannerReady();
    public abstract boolean isFullscreenReady();

    public void setEnabled2(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void showFullscreen();
    public abstract void showBannerAd();
    public abstract void hideBannerAd();
    public abstract void onPause();
    public abstract void showVideo();

    private String adTag = "BaseAd";
    long loadStartTime = 0;
    long showStartTime = 0;
    long loadEndTime = 0;
    long showEndTime = 0;
    long clickTime = 0;
    long closeTime = 0;

    public abstract boolean isVideoReady();

    public abstract void onResume();

    public abstract void onStart();

    /**
     * Does nothing with its argument.
     */
    public static void ignore(boolean t) {}

    /**
     * Returns the span between two millisecond timestamps as seconds with two decimals, e.g. 1000
     * to 3250 gives 2250 ms, then "2.25s". With the "#.00" pattern a span under one second has no
     * leading zero: 500 ms gives ".50s". An end time before the start gives a negative value.
     */
    public String formatDuration(long startTimeMs, long endTimeMs) {
        long durationMs = endTimeMs - startTimeMs;
        double seconds = durationMs / 1000.0; // 转换为秒
        // Fallback used if formatting throws; note it has no "s" suffix.
        String formattedTime = "0";
        try {
            DecimalFormat df = new DecimalFormat("#.00"); // 保留两位小数
            formattedTime = df.format(seconds) + "s";
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(tag, e.getMessage());
        }
        return formattedTime; // 返回格式化时间

    }

    Activity activity;

    public void setRetryCount(int count) {
        retryCount = count;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int count) {
        errorCount = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public abstract void initVideo(Activity activity);

    public abstract void addBanner(RelativeLayout adContainer, RelativeLayout.LayoutParams adParams);
    public abstract void showBanner(RelativeLayout adContainer, RelativeLayout.LayoutParams adParams);
    public abstract void onStop();

    public abstract void onDestroy();
    public abstract void onCreate();

    public abstract Object getAdObject();

    /**
     * Loads only when MediationManager allows ads. Otherwise it schedules a ReloadAdTask after showDelay
     * (5000 ms by default) and returns without setting the load flag, so the retry repeats every
     * delay until ads are allowed.
     */
    public void load() {
        boolean isAllowed = MediationManager.isAllowedByTime();
        if (!isAllowed) {
            Logger.info(tag, "Load, but is not AllowAd");
            // 不允许展示，延迟重试
            MediationManager.runOnMainThreadDelayed(new ReloadAdTask(this), showDelay);
            return;
        }

        String message = "调用父类的方法啦**1";
        Logger.info(tag, message);

        MediationManager.runOnUiThread(new InterstitialStateCheckTask(this));

        // Set only after the state check task is posted, so the flag marks a load that actually
        // went ahead.
        InterstitialAd.loadRequested = true;
    }

    public void loadVideo() {
        MediationManager.runOnUiThread(new VideoStatusLogger(this));
    }

    /**
     * Waits loadDelay (5000 ms by default) before the banner load task runs.
     */
    public void loadBanner() {
        MediationManager.runOnMainThreadDelayed(new BannerLoadTask(this), loadDelay);
    }

    void logBannerLoadStart(String pid) {
        MediationManager.runOnUiThread(new BannerLoadStartTask(this, pid));
    }

    void logFullscreenLoadStart(String pid) {
        MediationManager.runOnUiThread(new FullscreenLoadMarkTask(this, pid));
    }

    void logVideoLoadStart(String pid) {
        MediationManager.runOnUiThread(new VideoLoadStartTask(this, pid));
    }

    void logBannerLoadFail(String pid) {
        MediationManager.runOnUiThread(new ShowFailLogTask(this, pid));
    }

    void logFullscreenLoadFail(String pid) {
        MediationManager.runOnUiThread(new FullscreenLoadFailTask(this, pid));
    }

    void logVideoLoadFail(String pid) {
        MediationManager.runOnUiThread(new VideoLoadFailTask(this, pid));
    }

    void logBannerLoadSuccess(String pid) {
        MediationManager.runOnUiThread(new RewardLogTask(this, pid));
    }

     void logFullscreenLoadSuccess(String pid) {
        MediationManager.runOnUiThread(new FullscreenLoadSuccessTask(this, pid));
    }

     void logVideoLoadSuccess(String pid) {
        MediationManager.runOnUiThread(new VideoLoadSuccessTask(this, pid));
    }
}
