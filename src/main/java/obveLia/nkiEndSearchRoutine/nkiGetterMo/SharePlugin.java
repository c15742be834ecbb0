/*
 * Connects the Cocos2d-x game to social sharing through the Umeng and Facebook SDKs, keeping the
 * share text, image path, platform flags and SDK handles in static fields. initSocialSDK reads app
 * keys from string resources and sets each platform's enable flag. For most platforms it also
 * posts a config task to the main thread, then stores the activity and registers an
 * activity-result handler. Later setters and openShare post their work through runOnMainThread or
 * runOnOpenGLThread, so stored values change about 50 ms after the call. The Facebook methods
 * build link, photo or Open Graph content and show it through a ShareDialog, or post it through
 * ShareApi when the token allows. Results reach the game through the native
 * nkiBinaryRepresentGroup call.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.umeng.social.SharedUtil;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 封装了社交分享相关的C++调用的java实现.
 */
public class SharePlugin {
    /**
     * Log tag for this class's Logger calls.
     */
    static final String TAG = SharePlugin.class.getSimpleName();

    /**
     * Set only by initSocialSDK and null before it runs; runOnOpenGLThread drops tasks while it is
     * null, and selectPlatforms and the Facebook methods dereference it directly.
     */
    static Cocos2dxActivity mActivity = null;
    /**
     * Bound to the main looper, so tasks posted from the GL thread or any other thread run on the
     * UI thread.
     */
    private static Handler mSDKHandler = new Handler(Looper.getMainLooper());

    // cocos2d-x侧直接设置的分享内容
    static String APP_TITLE = "";   // 分享标题, 如果没有设置则默认为程序名称
    /**
     * Used as the link description in shareToFaceBook and as og:description in shareToFaceBook2.
     */
    static String APP_CONTENT = "";  // 分享内容
    static String APP_IMAGE_PATH = ""; // 分享的图片地址，支持URL地址的网络图片, 也支持本地资源以"assets/"开头标识
    static String APP_INSTAGRAM_PARH = ""; //分享给instagram的图片地址
    static String WEIXIN_APP_ID = "";
    static String WECHAT_TITLE = "";
    static int ACTIVITIES_ID = 0;

    /**
     * Content URL of every Facebook link share; it keeps this default unless something else
     * reassigns it.
     */
    static String TARGET_URL = "https://developers.facebook.com/"; //facebook的分享超链接

    /**
     * Each flag is set by its setter from whether the keys are non-empty and read by
     * selectPlatforms; the Facebook flag also decides whether initFaceBook builds the dialog.
     */
    private static boolean ENABLE_CONFIG_FACEBOOK = false;
    private static boolean ENABLE_CONFIG_TWITTER = false;
    private static boolean ENABLE_CONFIG_WEIXIN = false;
    private static boolean ENABLE_CONFIG_QQ = false;
    private static boolean ENABLE_CONFIG_SINA = false;
    private static boolean ENABLE_CONFIG_INSTAGRAM = false;
    /**
     * May be supplied through setFacebookCallback; when it is still null, initFaceBook initializes
     * the SDK and creates one.
     */
    static CallbackManager m_facebook_callbackManager = null;
    /**
     * Built once by initFaceBook and reused afterwards; stays null while Facebook is disabled.
     */
    private static ShareDialog m_facebook_shareDialog = null;
    /**
     * Replaced with a fresh manager on each fallback photo share in sharePhotoToFaceBook.
     */
    static CallbackManager callbackManager;

    static int SHARE_MODE = 0;

    static Context sContext = null;

    static String prompt_one = "";
    static String prompt_two = "";
    /**
     * Text of the single button shown by showMessageOK.
     */
    static String check_button = "";
    /**
     * Filled with localized text by initSocialSDK, together with share_failure and share_cancel.
     */
    static String share_success = "";
    static String share_failure = "";
    static String share_cancel = "";
    static int time = 0;

    /**
     * 友盟社交API入口.
     */
    static UMShareAPI mShareAPI;

    static ShareAction pAction;

    // facebook回调
    private static FacebookCallback<Sharer.Result> mShareCallback = new FacebookShareCallback();

    //友盟回调
    static ShareBoardlistener mShareBoardlistener = new NetworkStatusHandler();

    static UMShareListener mSocialShareListener = new ShareResultHandler();

    /**
     * One shared instance, registered with the engine's activity-result listeners in
     * initSocialSDK.
     */
    private static final ActivityResultHandler RESULT_HANDLER = new ActivityResultHandler();

    /**
     * Default board of ten platforms; selectPlatforms replaces it with the filtered array it
     * builds.
     */
    static SHARE_MEDIA[] mPlatformsList = new SHARE_MEDIA[] {
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.TWITTER,
            SHARE_MEDIA.INSTAGRAM,
            SHARE_MEDIA.EMAIL,

    };
    /**
     * The board shows the given platforms, less those whose keys are not configured. Needs
     * mActivity set first.
     */
    public static void selectPlatforms(SHARE_MEDIA[] mPlatformList){
        // The field takes the caller's array first, because the loop below reads the field; the
        // filtered array then overwrites it at the end.
        mPlatformsList = mPlatformList;
        // Both calls use mActivity, so initSocialSDK must already have run.
        mShareAPI=UMShareAPI.get(mActivity);
        share= SharedUtil.getInstance(mActivity);
        List<SHARE_MEDIA> listPlatForms = new ArrayList<SHARE_MEDIA>();
        // The three WeChat entries share the WeChat flag and QQ with QZONE share the QQ flag;
        // EMAIL and any other platform without a check always pass.
        for (int i=0;i<mPlatformsList.length;i++){
            if(mPlatformsList[i] == SHARE_MEDIA.TWITTER){
                if(!ENABLE_CONFIG_TWITTER){
                    continue;
                }
            }
            if(mPlatformsList[i] == SHARE_MEDIA.FACEBOOK){
                if(!ENABLE_CONFIG_FACEBOOK){
                    continue;
                }
            }
            if (mPlatformsList[i] == SHARE_MEDIA.WEIXIN){
                if(!ENABLE_CONFIG_WEIXIN){
                    continue;
                }
            }
            if (mPlatformsList[i] == SHARE_MEDIA.WEIXIN_CIRCLE){
                if(!ENABLE_CONFIG_WEIXIN){
                    continue;
                }
            }
            if (mPlatformsList[i] == SHARE_MEDIA.WEIXIN_FAVORITE){
                if(!ENABLE_CONFIG_WEIXIN){
                    continue;
                }
            }
            if(mPlatformsList[i] == SHARE_MEDIA.SINA){
                if(!ENABLE_CONFIG_SINA){
                    continue;
                }
            }
            if(mPlatformsList[i] == SHARE_MEDIA.INSTAGRAM){
                if(!ENABLE_CONFIG_INSTAGRAM){
                    continue;
                }
            }
            if (mPlatformsList[i] == SHARE_MEDIA.QQ){
                if(!ENABLE_CONFIG_QQ){
                    continue;
                }
            }
            if (mPlatformsList[i] == SHARE_MEDIA.QZONE){
                if(!ENABLE_CONFIG_QQ){
                    continue;
                }
            }
            listPlatForms.add(mPlatformsList[i]);
        }
        // The array is sized exactly, so toArray fills it in place. For example, 10 entries with
        // only QQ set leave 3: QQ, QZONE and EMAIL (platforms without a flag are always kept).
        mPlatformList = new SHARE_MEDIA[listPlatForms.size()];
        listPlatForms.toArray(mPlatformList);
        mPlatformsList = mPlatformList;

    }
    static UMAuthListener umAuthListener = new TwitterAuthListener();

    /**
     * The two codes tell apart the first and second permission prompt, as described on
     * requestPermission.
     */
    private final static int FIRST_REQUEST_CODE_ASK_PERMISSIONS = 101;
    private final static int SECOND_REQUEST_CODE_ASK_PERMISSIONS = 102;

    private static final int ONLY_PICTURE = 1;

    private static final int WORDS_AND_PICTURE = 0;

    /**
     * 判断当前是否有访问phone状态的权限
     */
    private static boolean isHasReadPhonePersion() {
        // Reads sContext, so it works only after initSocialSDK has stored a context.
        return (ContextCompat.checkSelfPermission(sContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 判断当前是否有访问读写内存的权限
     */

    private static boolean isHasWritePersion() {
        return (ContextCompat.checkSelfPermission(sContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 显示提示对话框
     * @param str 提示内容
     */

    private static void showDialog(String str) {
        DialogInterface.OnClickListener listener = new PermissionDialogClickListener();
        showMessageOK(str, listener);
    }


    /**
     * 当前权限未获取到，提示用户去获取权限
     *@param requestCode, requestCode用来区分请求的phone权限是第一次弹出对话框还是第二次弹出对话框
     */

    private static void requestPermission(int requestCode) {

        // The cast needs sContext to be a Cocos2dxActivity; the answer comes back to that
        // activity's permission-result callback carrying the same requestCode.
        ActivityCompat.requestPermissions((Cocos2dxActivity) sContext, new String[] {
                        Manifest.permission.READ_PHONE_STATE
                }, requestCode
        );
        Logger.debug("Platform","+++++我可以执行这个方法我可以执行这个方法");

    }


    /**
     * 显示只有确定按钮且不可取消的提示对话框
     * @param message 提示内容
     * @param cancleListener 点击确定按钮时的回调
     */

    private static void showMessageOK(String message, DialogInterface.OnClickListener cancleListener) {

        Logger.debug(TAG,"showMessageOK");
        // The builder uses sContext as its context, so it must be an Activity for the dialog to
        // show; check_button labels the positive button.
        AlertDialog dialog =  new AlertDialog.Builder(sContext).setMessage(message).setPositiveButton(check_button,cancleListener ).create();
        // With both cancel paths off, back and outside touches do nothing, so the button's
        // listener is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * 提示语国际国际化.
     *
     * @param key 配置文件中提示语的key.
     * @return 提示文本.
     */
    public static String getInfoByKey(String key) {
        // getIdentifier looks the string up by resource name in this package and returns 0 when no
        // such resource exists.
        int string_id = sContext.getResources().getIdentifier(key, "string", sContext.getPackageName());

        // The resource text is a format string with the app name as its only argument, e.g. "%s
        // shared" becomes "<label> shared"; a missing key yields "".
        return string_id > 0 ? String.format(sContext.getString(string_id), getAppName()) : "";
    }

    /**
     * 获取当前app程序名
     */
    public static String getAppName() {
        String appName = "";
        try {
            // Flag 0 asks for no extra package data; only applicationInfo is needed for the label.
            PackageInfo packageInfo = sContext.getPackageManager().getPackageInfo(
                    sContext.getPackageName(), 0);

            appName = packageInfo.applicationInfo
                    .loadLabel(sContext.getPackageManager()).toString();

        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails the trace is printed and the empty name is returned.
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 初始化所有社交SDK.
     *
     * @param context 必须为Cocos2dxActivity类型的Context对象.
     */
    public static void initSocialSDK(Context context) {

        // Assigned before the type check, so sContext stays set even when the method throws below.
        sContext = context;

        // These texts come from AppInfoUtils, not from this class's own getInfoByKey.
        share_success=AppInfoUtils.getInfoByKey("share_success");
        share_failure=AppInfoUtils.getInfoByKey("share_failure");
        share_cancel=AppInfoUtils.getInfoByKey("share_cancel");
        // Like the other setters, this posts a task, so the WeChat id and title are stored only
        // about 50 ms later on the main thread.
        SharePlugin.setWeiXinAppId(AppInfoUtils.getInfoByKey("weixin_app_id"));
        SharePlugin.setWeChatTitle(AppInfoUtils.getAppName());
        // Facebook and Instagram only set their flags here; QQ, WeChat, Twitter and Sina also post
        // a config task, and only when both of their values are non-empty.
        SharePlugin.setFacebookAppId(AppInfoUtils.getInfoByKey("facebook_app_id"));
        SharePlugin.setTwitter(AppInfoUtils.getInfoByKey("twitter_app_key"),AppInfoUtils.getInfoByKey("twitter_app_secret"));
        SharePlugin.setInstagram(AppInfoUtils.getInfoByKey("instagram_app_id"));
        SharePlugin.setQQAppId(AppInfoUtils.getInfoByKey("qq_app_id"),AppInfoUtils.getInfoByKey("qq_app_key"));
        SharePlugin.setWeiXinConfig(AppInfoUtils.getInfoByKey("weixin_app_id"),AppInfoUtils.getInfoByKey("weiXin_app_secret"));
        SharePlugin.setSinaWeibo(AppInfoUtils.getInfoByKey("sina_app_key"),AppInfoUtils.getInfoByKey("sina_app_secret"));
        // Only a Cocos2dxActivity is accepted, because the permission request, GL-thread posting
        // and engine helper all need it.
        if (sContext instanceof Cocos2dxActivity) {
            mActivity = (Cocos2dxActivity) sContext;

            Logger.info(TAG, "---------- initSocialSDK" + mActivity);

        } else {
            throw new IllegalArgumentException("initSocialSDK函数的activity参数必须设置为Cocos2dxActivity类型, 且不为null. ");
        }
        mShareAPI=UMShareAPI.get(mActivity);

        // Taking the class lock serializes concurrent calls while they register with the engine.
        synchronized (SharePlugin.class) {
            // The engine keeps its listeners in a set, so a later initSocialSDK adds no second one.
            Cocos2dxHelper.addOnActivityResultListener(RESULT_HANDLER);

        }
    }

    /**
     * The main-thread task waits DELAY_MS, while the GL task is queued at once, so the GL task may
     * run before the main-thread one.
     */
    public static void openShare() {
        Logger.debug("Platform","openShare");
        runOnMainThread(new OpenShareTask());
        runOnOpenGLThread(new OpenShareGLTask());
        Logger.info(TAG, "@@@@ openShare");
    }

    /**
     * getActiveNetworkInfo returns null with no active network, and a network that is still
     * connecting counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean hasSimCard(Context con) {
        TelephonyManager telephonyManager = (TelephonyManager) con
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Every state except ABSENT and UNKNOWN counts as having a SIM, including locked states
        // such as PIN_REQUIRED.
        boolean result = true;
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    public static void setFacebookCallback(CallbackManager value) {
        // Takes effect only if set before initFaceBook first builds the dialog, because the
        // callback is registered once with whichever manager exists then.
        m_facebook_callbackManager = value;
    }

    private static void initFaceBook() {
        // Builds the dialog only once; later calls return at once, and with Facebook disabled
        // nothing is built.
        if (ENABLE_CONFIG_FACEBOOK && m_facebook_shareDialog == null) {
            Logger.info(TAG, "initFaceBook");
            if (m_facebook_callbackManager == null) {
                // The SDK is initialized here only when no callback manager was supplied from
                // outside.
                FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
                m_facebook_callbackManager = CallbackManager.Factory.create();
            }

            m_facebook_shareDialog = new ShareDialog(mActivity);
            //register share to facebook callback
            m_facebook_shareDialog.registerCallback(m_facebook_callbackManager, mShareCallback);
        }
    }

    // method for sharing a link with title and description to facebook
    static void shareToFaceBook() {
        Logger.info(TAG, "shareToFaceBook ShareLinkContent");
        initFaceBook();
        // The title comes from getAppTitle, so an empty APP_TITLE falls back to the application
        // label.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(getAppTitle())
                .setContentDescription(APP_CONTENT)
                .setContentUrl(Uri.parse(TARGET_URL))
                .build();
        // 确定当前设备的 Facebook 客户端是否可以处理 Share
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Logger.info(TAG, "shareToFaceBook m_facebook_shareDialog show");
            // 开始统计行为
            UMMobclickController.trackEvent("FacebookShare_Start", null);
            // The start event is tracked even when the dialog is null because Facebook is
            // disabled, and then nothing is shown.
            if (m_facebook_shareDialog != null) {
                Logger.info(TAG, "shareToFaceBook m_facebook_shareDialog.show");
                try {
                    // AUTOMATIC lets the SDK choose between the native and web dialogs; a thrown
                    // exception is printed and swallowed, so no result is reported.
                    m_facebook_shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (hasPublishPermission()) {
            // With no client able to show the dialog, the link is posted directly with the current
            // token, and the result goes to mShareCallback.
            ShareApi.share(content, mShareCallback);

        }
        else {
            // Neither path is available, so nothing is shared and no result is sent to the game.
            Logger.info(TAG, "m_facebook_shareDialog can't show");

        }
    }

    // method for sharing a picture to facebook, falls back to a link share
    static void sharePhotoToFaceBook() {
        Logger.info(TAG, "shareToFaceBook sharePhotoToFaceBook");
        initFaceBook();
        SharePhoto photo = null;


        // The loader is chosen from the path: an http or https prefix loads by URL, any path
        // containing "assets" loads from the APK assets, and anything else loads as a file; e.g.
        // "assets/img/a.png" opens the asset "img/a.png".
        if (!TextUtils.isEmpty(APP_IMAGE_PATH)) {
            if (APP_IMAGE_PATH.startsWith("http://") || APP_IMAGE_PATH.startsWith("https://")) {
                photo = new SharePhoto.Builder().setImageUrl(Uri.parse(APP_IMAGE_PATH)).build();
            } else if(APP_IMAGE_PATH.contains("assets")) {
                try {

                    Logger.debug(TAG,"photo assets》》》");

                    Bitmap image = BitmapFactory.decodeStream(mActivity.getAssets()
                            .open(APP_IMAGE_PATH.replaceAll("assets/", "")));

                    // decodeStream returns null for data it cannot decode, which leaves photo null
                    // and leads to the link share below.
                    if (image != null) {
                        photo = new SharePhoto.Builder().setBitmap(image).build();
                    }
                    else {
                        Logger.debug(TAG, "BitmapFactory.decodeFile error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Logger.debug(TAG,e.getMessage());
                }
            }
            else {

                // 检查本地文件是否存在
                File imageFile = new File(APP_IMAGE_PATH);
                // A missing file also leaves photo null, so the method falls back to a plain link
                // share.
                if (!imageFile.exists()) {
                    Logger.debug(TAG, "### 要分享的本地图片不存在");
                }
                else {
                    Logger.info(TAG, "---------- share facebook image " + APP_IMAGE_PATH);
                    Bitmap image = BitmapFactory.decodeFile(APP_IMAGE_PATH);
                    if (image != null) {
                        photo = new SharePhoto.Builder().setBitmap(image).build();
                    }
                    else {
                        Logger.debug(TAG, "BitmapFactory.decodeFile error");
                    }
                }
            }
        }

        SharePhotoContent content = null;
        // content stays null when no image could be loaded: the link is shared instead.
        if (photo != null) {
            content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
        } else {
            // The return keeps each call to a single share: either this link share or the photo
            // share below.
            shareToFaceBook();
            return;
        }
        // 确定当前设备的 Facebook 客户端是否可以处理 Share
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            Logger.info(TAG, "m_facebook_shareDialog show");
            //开始统计行为
            UMMobclickController.trackEvent("FacebookShare_Start", null);
            if (m_facebook_shareDialog != null && content != null) {
                // Shown in the dialog's default mode, unlike the AUTOMATIC mode used for links.
                m_facebook_shareDialog.show(content);
            }
        }
        else if (hasPublishPermission()) {

            if(content != null){
                // This path builds a fresh manager and dialog on every call instead of reusing the
                // shared dialog.
                callbackManager = CallbackManager.Factory.create();

                ShareDialog shareDialog = new ShareDialog(mActivity);
                shareDialog.show(content);

                shareDialog.registerCallback(callbackManager, new FacebookShareCallback());
            }

        }
        else {
            Logger.info(TAG, "m_facebook_shareDialog can't show");
            // Falls back to the link share, which repeats its own dialog and permission checks.
            shareToFaceBook();
        }
    }

    // method for sharing an open graph story with an optional picture to facebook
    private static void shareToFaceBook2() {
        Logger.info(TAG, "shareToFaceBook ShareOpenGraphContent");
        initFaceBook();
        // The Open Graph type and action names are fixed strings; only the title and description
        // come from the share state.
        ShareOpenGraphObject.Builder objectBuilder = new ShareOpenGraphObject.Builder()
                .putString("og:type","fb_sample_rps:game")
                .putString("og:title", getAppTitle())
                .putString("og:description",APP_CONTENT);
        SharePhoto photo = null;

        if (!TextUtils.isEmpty(APP_IMAGE_PATH)) {
            // Uses the same three-way image loading as sharePhotoToFaceBook, except that asset
            // read errors are swallowed without a log.
            if (APP_IMAGE_PATH.startsWith("http://") || APP_IMAGE_PATH.startsWith("https://")) {
                photo = new SharePhoto.Builder().setImageUrl(Uri.parse(APP_IMAGE_PATH)).build();
            } else if(APP_IMAGE_PATH.contains("assets")) {
                try {
                    Bitmap image = BitmapFactory.decodeStream(mActivity.getAssets()
                            .open(APP_IMAGE_PATH.replaceAll("assets/", "")));

                    if (image != null) {
                        photo = new SharePhoto.Builder().setBitmap(image).build();
                    }
                    else {
                        Logger.debug(TAG, "BitmapFactory.decodeFile error");
                    }
                } catch (Exception e) {
                }
            }
            else {

                // 检查本地文件是否存在
                File imageFile = new File(APP_IMAGE_PATH);
                if (!imageFile.exists()) {
                    Logger.debug(TAG, "### 要分享的本地图片不存在");
                }
                else {
                    Logger.info(TAG, "---------- share facebook image " + APP_IMAGE_PATH);
                    Bitmap image = BitmapFactory.decodeFile(APP_IMAGE_PATH);
                    if (image != null) {
                        photo = new SharePhoto.Builder().setBitmap(image).build();
                    }
                    else {
                        Logger.debug(TAG, "BitmapFactory.decodeFile error");
                    }
                }
            }
        }

        // The image is optional: without one, the story is shared with text only instead of
        // falling back to a link.
        if(photo != null){
            objectBuilder.putPhoto("image",photo);
        }
        ShareOpenGraphAction oga = new ShareOpenGraphAction.Builder()
                .setActionType("fb_sample_rps:play")
                .putObject("game", objectBuilder.build())
                .build();
        // The preview property name must match the "game" key given to putObject, or the SDK has
        // no object to preview.
        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("game")
                .setAction(oga)
                .build();

        if (ShareDialog.canShow(ShareOpenGraphContent.class)) {
            Logger.info(TAG, "m_facebook_shareDialog show");
            m_facebook_shareDialog.show(content);
        }
        else if (hasPublishPermission()) {
            ShareApi.share(content, mShareCallback);
        }
        else {
            Logger.info(TAG, "m_facebook_shareDialog can't show");
        }
    }

    private static boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The token is null when no user is logged in; only a token granted publish_actions allows
        // direct posting.
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    public static void setShareTitle(String title)
    {
        // The title is stored about 50 ms later on the main thread, so a share started at once may
        // still read the previous value; the other setters behave the same way.
        runOnMainThread(new SetShareTitleRunnable(title));
    }

    public static void setShareText(String text)
    {
        runOnMainThread(new SetShareTextRunnable(text));
    }

    public static void setInstagramImagePath(String title)
    {
        runOnMainThread(new SetInstagramImagePath(title));
    }

    public static void setImagePath(String path)
    {
        runOnMainThread(new SetImagePathRunnable(path));
    }

    /**
     * One switch turns both Umeng's log output and its toast tips on or off.
     */
    protected static void setLogEnabled(boolean debug) {
        Logger.debug(TAG, "### 是否开启log : " + debug);
        Log.LOG = debug;
        Config.IsToastTip = debug;
    }

    public static void setWeiXinAppId(String wechat_app_id) {
        runOnMainThread(new SetWeiXinAppIdRunnable(wechat_app_id));
    }

    static void runOnOpenGLThread(Runnable task) {
        // Tasks are dropped without notice until initSocialSDK has stored the activity.
        if (mActivity != null) {
            mActivity.runOnGLThread(task);
        }
    }

    static void runOnMainThread(Runnable task) {
        // Every task waits DELAY_MS; with equal delays they run in the order they were posted, so
        // initSocialSDK's config tasks run in call order.
        mSDKHandler.postDelayed(task, DELAY_MS);
    }

    private static final int DELAY_MS = 50;

    /**
     * Declared native, so it must be implemented in the game's native library, which receives the
     * platform, code and message.
     */
    static native void nkiBinaryRepresentGroup(String check,int platform,String error);

    /**
     * Hands a share result to the game: the platform's name, 200 for a share, 400 or 500 for a
     * failure, and a message.
     */
    static void notifyShareResult(String platform, int code, String msg) {
        Logger.info(TAG, "share result " + platform + " " + code + " " + msg);
        // The arguments pass through unchanged; e.g. ("FACEBOOK", 200, msg) reaches the game as a
        // successful Facebook share.
        nkiBinaryRepresentGroup(platform, code, msg);
    }
    static native void nkiDesignPackage();

    public static void setQQAppId(String qqAppId, String qqAppKey) {
        // Both values must be non-empty; otherwise the flag is false and selectPlatforms drops QQ
        // and QZONE from the board.
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
            ENABLE_CONFIG_QQ = true;
            Logger.info(TAG, "setWeiXinAppId ENABLE_CONFIG_QQ = " + String.valueOf(ENABLE_CONFIG_QQ));
            runOnMainThread(new SetQQZoneConfig(qqAppId, qqAppKey));
        }
        else {
            ENABLE_CONFIG_QQ = false;
            Logger.info(TAG, "setQQAppId ENABLE_CONFIG_QQ = " + String.valueOf(ENABLE_CONFIG_QQ));
        }
    }

    public static void setWeiXinConfig(String weixinAppId, String weixinSecret) {
        // Both id and secret must be non-empty, or WEIXIN, WEIXIN_CIRCLE and WEIXIN_FAVORITE are
        // all removed from the board.
        if (!TextUtils.isEmpty(weixinAppId) && !TextUtils.isEmpty(weixinSecret)) {
            ENABLE_CONFIG_WEIXIN = true;
            Logger.info(TAG, "setWeiXinAppId ENABLE_CONFIG_WEIXIN = " + String.valueOf(ENABLE_CONFIG_WEIXIN));
            runOnMainThread(new SetWeiXinConfigRunnable(weixinAppId, weixinSecret));
        }
        else {
            ENABLE_CONFIG_WEIXIN = false;
            Logger.info(TAG, "setWeiXinAppId ENABLE_CONFIG_WEIXIN = " + String.valueOf(ENABLE_CONFIG_WEIXIN));
        }
    }

    public static void setFacebookAppId(String facebook_app_id) {
        // Only the flag changes here; no task is posted for Facebook.
        if (TextUtils.isEmpty(facebook_app_id)) {
            ENABLE_CONFIG_FACEBOOK = false;
            Logger.info(TAG, "setFacebookAppId ENABLE_CONFIG_FACEBOOK = " + String.valueOf(ENABLE_CONFIG_FACEBOOK));
        }
        else {
            ENABLE_CONFIG_FACEBOOK = true;
            Logger.info(TAG, "setFacebookAppId ENABLE_CONFIG_FACEBOOK = " + String.valueOf(ENABLE_CONFIG_FACEBOOK));
        }
    }

    public static void setTwitter(String twitter_app_key, String twitter_app_secret) {
        // Both key and secret are needed before the Twitter config task is posted.
        if (!TextUtils.isEmpty(twitter_app_key) && !TextUtils.isEmpty(twitter_app_secret)) {
            ENABLE_CONFIG_TWITTER = true;
            Logger.info(TAG, "setTwitter ENABLE_CONFIG_TWITTER = " + String.valueOf(ENABLE_CONFIG_TWITTER));
            runOnMainThread(new SetTwitterConfig(twitter_app_key, twitter_app_secret));
        }
        else {
            ENABLE_CONFIG_TWITTER = false;
            Logger.info(TAG, "setTwitter ENABLE_CONFIG_TWITTER = " + String.valueOf(ENABLE_CONFIG_TWITTER));
        }
    }

    public static void setSinaWeibo(String sina_app_key, String sina_app_secret) {
        // Both key and secret are needed before the Sina config task is posted.
        if (!TextUtils.isEmpty(sina_app_key) && !TextUtils.isEmpty(sina_app_secret)) {
            ENABLE_CONFIG_SINA = true;
            Logger.info(TAG, "setSinaWeibo ENABLE_CONFIG_SINA = " + String.valueOf(ENABLE_CONFIG_SINA));
            runOnMainThread(new SetSinaWeiboConfig(sina_app_key, sina_app_secret));
        }
        else {
            ENABLE_CONFIG_SINA = false;
            Logger.info(TAG, "setSinaWeibo ENABLE_CONFIG_SINA = " + String.valueOf(ENABLE_CONFIG_SINA));
        }
    }

    public static void setInstagram(String instagram_app_key) {
        // Like Facebook, Instagram only toggles its flag; the id itself is not kept.
        if (TextUtils.isEmpty(instagram_app_key)) {
            ENABLE_CONFIG_INSTAGRAM = false;
            Logger.info(TAG, "setInstagram ENABLE_CONFIG_INSTAGRAM = " + String.valueOf(ENABLE_CONFIG_INSTAGRAM));
        }
        else {
            ENABLE_CONFIG_INSTAGRAM = true;
            Logger.info(TAG, "setInstagram ENABLE_CONFIG_INSTAGRAM = " + String.valueOf(ENABLE_CONFIG_INSTAGRAM));
        }
    }

    public static void setWeChatTitle(String weChartTitle) {
        runOnMainThread(new SetWeChatTitleRunnable(weChartTitle));
    }
    /**
     * 检查mActivity的可用性.
     */
    public static void checkActivity() {
        // Java asserts run only when assertions are enabled at runtime; otherwise this check does
        // nothing.
        assert mActivity != null : "在CCUMSocialController类中, mActivity为null.";
    }

    public static void cleanup() {
        // Cleanup is posted, so it runs about 50 ms later on the main thread.
        runOnMainThread(new ActivityCleanup());
    }

    private static SharedUtil share;

    public static void isFirstOpen() {
        // getInstance is called with the activity before getSp supplies the preferences to write
        // to.
        SharedUtil.getInstance(mActivity);
        SharedPreferences.Editor editor = SharedUtil.getSp().edit();
        editor.putBoolean("isAuthorize", true);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static final int FIRST_START = 1;
    public static final int SECOND_START = 2;

    public static void setActivitiesId(int activitiesId) {
        // The id is stored only after the usual delay on the main thread.
        runOnMainThread(new SetActivitiesIdRunnable(activitiesId));
    }

    public static String getAppTitle() {
        String appTitle;
        // Only an exactly empty title triggers the fallback to the application label.
        if (APP_TITLE.equals("")) {
            Logger.warn(TAG, "app title为空，读取应用lable");
            appTitle = AppInfoUtils.getAppName();
        }
        else {
            appTitle = APP_TITLE;
        }
        return appTitle;
    }
}
