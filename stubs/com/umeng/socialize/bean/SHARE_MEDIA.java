// Stand-in for Umeng social's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the game names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, FACEBOOK, TWITTER, INSTAGRAM, EMAIL, SMS
}
