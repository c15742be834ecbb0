package org.cocos2dx.lib.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import app.platform.common.AppInfoUtils;

import com.demostudio.kick.R;

/**
 * Lets the player move and zoom a photo under a square frame; iv_select crops it to the asked
 * width and height and returns the saved file's path in the "path" extra.
 */
public class ClipImageActivity extends Activity {
	ClipImageLayout clipImageLayout;
	int outputWidth;
	int outputHeight;
	int quality = 80;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip_image);
		outputWidth = getIntent().getIntExtra("width", 100);
		outputHeight = getIntent().getIntExtra("height", 100);
		clipImageLayout = (ClipImageLayout) findViewById(R.id.clip_image_layout);
		clipImageLayout.loadImageFile(getIntent().getStringExtra("path"), getIntent().getBooleanExtra("isTakePhoto", false));
		findViewById(R.id.iv_select).setOnClickListener(new ImageSelectClickListener(this));
	}

	public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	/**
	 * Saves the bitmap as a JPEG in the photo folder and returns its path.
	 */
	public static String saveBitmap(Activity activity, Bitmap bitmap, int quality) throws java.io.IOException {
		File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppInfoUtils.PHOTO_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, AppInfoUtils.getTimestamp() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		out.close();
		return file.getPath();
	}
}
