/*
 * Stacks an image view and a border view at full size and gives both the same margin, converted
 * from dp to pixels. Loading a photo by path reads its EXIF orientation, decodes the file, rotates
 * it upright and passes it to the image view. The clipped bitmap is later fetched from that same
 * image view, so an image must be loaded first.
 */
package org.cocos2dx.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

public class ClipImageLayout extends RelativeLayout
{

	private ClipZoomImageView zoomImageView;
	private ClipImageBorderView borderView;

	/**
	 * 边距，构造时由dp换算为px
	 */
	private int borderMargin = 20;

	/**
	 * The border view is added second so it draws over the image. A 20 dp margin becomes 60 px on
	 * a display with density 3.
	 */
	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);

		android.widget.RelativeLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(zoomImageView, lp);
		this.addView(borderView, lp);

		// 计算边距的px
		borderMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				borderMargin, getResources().getDisplayMetrics());
		zoomImageView.setBorderMargin(borderMargin);
		borderView.setBorderMargin(borderMargin);
	}


	/**
	 * Failures while reading, decoding or rotating are only printed. If no bitmap results, the
	 * image view keeps whatever it showed before.
	 */
	public void loadImageFile(String imagePath,boolean isFrontCamera) {

		Bitmap bitmap = null;
		try{
			Log.e("测试","1111111111："+imagePath);

			int degree=readExifDegrees(imagePath);

			Log.e("测试","degree："+degree);

			FileInputStream fis=new FileInputStream(imagePath);
			Bitmap bitmap2=null;
			if(fis!=null){
				Log.e("测试","2222222222222");
				bitmap2=BitmapFactory.decodeFileDescriptor(fis.getFD());
			}
			if(bitmap2!=null){
				if(degree!=0){
					 /*
					 * 带旋转角度的bitmap
					 */
					bitmap=ClipImageLayout.rotateBitmap(bitmap2, degree);
				}else{
					bitmap=ClipImageLayout.rotateBitmap(bitmap2, 0);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}


		if (bitmap == null) {
			return;
		}

		try{
			zoomImageView.setImageBitmap(bitmap);
		}catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/***
	 * 读取指定路径的图片内的被旋转的角度
	 */
	private static int readExifDegrees(String srcPath) {
		// Stays 0 for an empty path, a missing tag, a read failure, or any orientation other than
		// the three plain rotations, such as mirrored ones. ORIENTATION_ROTATE_90 yields 90.
		int degree = 0;
		try {
			if (! TextUtils.isEmpty(srcPath)) {
				ExifInterface exifInterface = new ExifInterface(srcPath);
				int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);
				switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						degree = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						degree = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						degree = 270;
						break;
				}
			}
		} catch (Exception e) {
			return degree;
		}
		return degree;
	}

	/**
	 * 旋转图片
	 */
	private static Bitmap rotateBitmap(Bitmap bitmap, float degress) {
		if (bitmap != null) {
			Matrix m = new Matrix();
			// createBitmap fits the output to the rotated bounds with filtering on, so a 400x300
			// image turned 90 degrees comes out 300x400.
			m.postRotate(degress);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
			return bitmap;
		}
		return null;
	}

	/**
	 * Only stores the value. The child views keep the margin they were given in the constructor.
	 */
	public void setBorderMargin(int borderMargin) {
		this.borderMargin = borderMargin;
	}

	/**
	 * 裁切图片
	 */
	public Bitmap getClipBitmap() {
		return zoomImageView.getClipBitmap();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
