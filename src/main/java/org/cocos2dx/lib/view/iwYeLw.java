package org.cocos2dx.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Arrays;

/**
 * The loading dialog, drawn from the app's assets. Mode "0" plays the frames of the asset folder
 * in name order (or shows the asset itself when it is one image); mode "1" turns one icon.
 * h7Hwi tells whether it is showing, KRJ_8y1xBxT_E7Oe shows it and VddIrmSTV dismisses it.
 */
public class iwYeLw {
    private final Dialog dialog;
    private final ImageView imageView;
    private final String mode;

    public iwYeLw(Activity activity, String assetPath, String mode) {
        this.mode = mode;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        imageView = new ImageView(activity);
        AnimationDrawable frames = new AnimationDrawable();
        try {
            String[] names = activity.getAssets().list(assetPath);
            if ("1".equals(mode) || names == null || names.length == 0) {
                names = new String[]{""};
            }
            Arrays.sort(names);
            for (String name : names) {
                String path = name.isEmpty() ? assetPath : assetPath + "/" + name;
                InputStream in = activity.getAssets().open(path);
                frames.addFrame(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(in)), 100);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        frames.setOneShot(false);
        imageView.setImageDrawable(frames);
        dialog.setContentView(imageView);
    }

    public boolean h7Hwi() {
        return dialog.isShowing();
    }

    public void KRJ_8y1xBxT_E7Oe() {
        dialog.show();
        if ("1".equals(mode)) {
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotate);
        } else {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    public void VddIrmSTV() {
        imageView.clearAnimation();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
