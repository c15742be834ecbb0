// Stand-in for the Facebook SDK's photo: a bitmap or an image address.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class SharePhoto {
    private final Bitmap bitmap;
    private final Uri imageUrl;

    private SharePhoto(Builder builder) {
        bitmap = builder.bitmap;
        imageUrl = builder.imageUrl;
    }

    @Override
    public String toString() {
        return bitmap != null ? "photo " + bitmap.getWidth() + "x" + bitmap.getHeight() : "photo " + imageUrl;
    }

    public static class Builder {
        private Bitmap bitmap;
        private Uri imageUrl;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
