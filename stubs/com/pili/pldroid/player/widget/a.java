// Stand-in for the PLDroid player's base video widget, on Android's VideoView: the video path
// (h7Hwi(String), kept as mqH4QI9P90), the completion listener (TMZNpQhxACfIV4H0qI, reached through the
// player's own hook EMuusaawffPWDx) and the error listener.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.pili.pldroid.player.HLhEFPF;
import com.pili.pldroid.player.mijDI;
import com.pili.pldroid.player.mrt1T_gZh;

public class a extends VideoView {
    Uri mqH4QI9P90;
    mijDI TMZNpQhxACfIV4H0qI;
    private mrt1T_gZh errorListener;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        final HLhEFPF completion = new EMuusaawffPWDx(this);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completion.h7Hwi();
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return errorListener != null && errorListener.h7Hwi(what);
            }
        });
    }

    public void h7Hwi(mijDI listener) {
        TMZNpQhxACfIV4H0qI = listener;
    }

    public void h7Hwi(mrt1T_gZh listener) {
        errorListener = listener;
    }

    public void h7Hwi(String path) {
        mqH4QI9P90 = Uri.parse(path);
        setVideoPath(path);
    }
}
