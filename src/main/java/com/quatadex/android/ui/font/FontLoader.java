/*
 * Loads a font from a raw resource into a Typeface that applyTo sets on text views. The
 * constructor calls the abstract getFontResId, so an override runs before subclass fields are set,
 * and the same id also names the cache file.
 */
package com.quatadex.android.ui.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FontLoader {

    public Typeface typeface;

    public FontLoader(Context context) {
        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(getFontResId());
        // Typeface can only be created from a file, so the raw resource is copied to the cache first
        File temp = new File(context.getCacheDir(), "font" + getFontResId());
        int current;
        // On any IOException the catch is empty and typeface stays null.
        try {
            byte [] data = new byte[inputStream.available()];
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(temp));
            // Copies in chunks of the buffer's size until read returns 0 or -1.
            while((current = inputStream.read(data)) > 0){
                outputStream.write(data, 0, current);
            }
            outputStream.close();
            typeface = Typeface.createFromFile(temp);
        } catch (IOException e) {
        }
    }

    public void applyTo(TextView textView) {
        textView.setTypeface(typeface);
    }

    abstract int getFontResId();

}
