package com.quatadex.android.gl;

public interface ScreenshotCallback {
    void onComplete(String fileName);
}
