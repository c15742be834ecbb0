package org.cocos2dx.lib;

import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.quatadex.android.QuataDex;
import com.quatadex.android.config.ReportConfig;
import com.tendcloud.tenddata.TCAgent;

import game.sdk.util.log.Logger;
import app.platform.common.AppInfoUtils;
import org.cocos2dx.lib.fileupload.FileUploader;
import org.cocos2dx.lib.fileupload.UploadConfiguration;

public class Cocos2dApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Analytics is set up before the uploader, and only when InitSDKLocation is "app".
        initAnalytics();

        // Builds the upload pool with a core size of 5 and a maximum of 4, then hands it to the
        // FileUploader singleton.
        UploadConfiguration config = new UploadConfiguration.UploadConfigBuilder(this)
                .setCorePoolSize(5)
                .setMaxPoolSize(4).build();
        FileUploader.getInstance().init2(config);

        // The feedback SDK, from the local settings: crash capture, and in QA mode the testers'
        // sign-in and shake to report.
        ReportConfig feedback = new ReportConfig.Builder(this)
                .setApiKey(AppInfoUtils.getInfoByKey("quatadexApiKey", this))
                .setServerUrl(AppInfoUtils.getInfoByKey("quatadexServerUrl", this))
                .build();
        feedback.fileServerUrl = AppInfoUtils.getInfoByKey("quatadexFileServerUrl", this);
        QuataDex.init(this, feedback);
    }

    private void initAnalytics(){
        String sdk = AppInfoUtils.getInfoByKey("InitSDKLocation", getApplicationContext());
        String mWelritixAppKey = AppInfoUtils.getInfoByKey("WelritixAppKey", getApplicationContext());
        String myTDChannel = AppInfoUtils.getInfoByKey("myTDChannel", getApplicationContext());
        // getConfigValue must not return null here, or equals throws.
        if (sdk.equals("app")){
            Logger.debug("调试","初始化全局SDK");
            //初始化crash捕获
            CrashHandler.getInstance().init(getApplicationContext());
            Logger.info("测试","WelritixAppKey="+ mWelritixAppKey);
            // WelriTix starts only when an app key is configured. welriTixReady is set only
            // after init succeeds.
            if (!TextUtils.isEmpty( mWelritixAppKey)) {
                //这里初始化统计SDK
                TCAgent.init(getApplicationContext(), mWelritixAppKey,myTDChannel);
                // Uncaught exceptions are reported to WelriTix only when gameMode is 2.
                if (AppInfoUtils.gameMode == 2) {
                    TCAgent.setReportUncaughtExceptions(true);
                }
                AppInfoUtils.isWelriTixInit = true;
                Logger.info("测试","welriTix 初始化完毕");
            }
        }
    }
}
