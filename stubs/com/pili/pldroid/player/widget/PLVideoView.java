// Stand-in for the PLDroid player's video view, with the member names the game calls: VddIrmSTV
// (looping), hjEBcu7J (is playing), h7Hwi (start), KRJ_8y1xBxT_E7Oe (pause), iAKe0re9fnyRRkOI (stop).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

public class PLVideoView extends a {
    private boolean looping;

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
            }
        });
    }

    public void VddIrmSTV(boolean loop) {
        looping = loop;
    }

    public boolean hjEBcu7J() {
        return isPlaying();
    }

    public void h7Hwi() {
        start();
    }

    public void KRJ_8y1xBxT_E7Oe() {
        pause();
    }

    public void iAKe0re9fnyRRkOI() {
        stopPlayback();
    }
}
