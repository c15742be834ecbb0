// Stand-in for Umeng social's share-board listener: told which platform the player picked on the board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareBoardlistener {
    void onclick(SHARE_MEDIA platform);
}
