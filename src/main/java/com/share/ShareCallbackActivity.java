/*
 * Subclasses Umeng's WBShareCallBackActivity unchanged, so it inherits all behavior from that
 * library class.
 */
package com.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class ShareCallbackActivity extends WBShareCallBackActivity {
}
