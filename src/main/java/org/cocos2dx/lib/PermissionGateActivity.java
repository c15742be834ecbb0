/*
 * Entry activity that settles storage permission before the game activity starts. On Android M and
 * up, a first launch (stage 0) without storage permission shows a prompt that cannot be dismissed.
 * Later launches without the permission record the denial through Logger.setStorageGranted and go
 * on; a granted permission is recorded as true. startGame opens the game through an implicit
 * intent whose action is the package name, advances the launch count kept in shared preferences
 * under "time", and finishes this activity. The permission request and its result are matched
 * through PERMISSION_REQUEST_CODE.
 */
package org.cocos2dx.lib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import game.sdk.util.log.Logger;

public class PermissionGateActivity extends Activity {

	Intent launchIntent = null;
	String firstStartPrompt = "";
	String sdkPermissionPrompt = "";
	String permissionCheckButtonText = "";
	// Launch count stored under "time"; advanced on each start until STAGE_THREE.
	public static int launchStage;
	public static final int STAGE_ZERO = 0;
	public static final int STAGE_ONE = 1;
	public static final int STAGE_TWO = 2;
	public static final int STAGE_THREE = 3;
	/**
	 * Request code used by requestStoragePermissions callers and checked by
	 * onRequestPermissionsResult, which ignores results under any other code.
	 */
	public static final int PERMISSION_REQUEST_CODE = 100100;
	StartInfoHolder prefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("测试", "GameEnterActivity onCreate");
		prefs =StartInfoHolder.getInstance(this);
		launchStage =StartInfoHolder.getPreferences().getInt("time", STAGE_ZERO);
		firstStartPrompt = resolveStringResource("first_start_permission_prompt");
		sdkPermissionPrompt = resolveStringResource("sdk_permission_prompt_two");
		permissionCheckButtonText = resolveStringResource("permission_prompt_check_button");

		// Runtime permissions start at API 23, so older devices go straight to the game.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Log.d("GameEnterActivity", "编译版本小于23,直接启动游戏");

			startGame();
		} else {
			Log.e("测试", "GameEnterActivity onCreate 000000000000");
			if (!hasStoragePermission()) {
				// Only a first launch is prompted. From stage one on, the missing permission is
				// recorded as denied and the game starts without asking.
				if(launchStage >= STAGE_ONE) {
					try {
						Log.e("测试","GameEnterActivity onCreate erererere000000");
						Logger.setStorageGranted(false);
						Log.e("测试","GameEnterActivity onCreate erererere11111");

					} catch (Exception e) {
						e.printStackTrace();
					}
					startGame();
				} else{

					if (!TextUtils.isEmpty(firstStartPrompt)||TextUtils.isEmpty(sdkPermissionPrompt)) {

					}
					showFirstStartPrompt(firstStartPrompt);
				}
			} else {
				try {
					Log.e("测试","GameEnterActivity onCreate 11111111111111111");
					Logger.setStorageGranted(true);
					Log.e("测试","GameEnterActivity onCreate 3232323232332");

				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("测试", "GameEnterActivity onCreate 22222222222222");
				startGame();
			}
		}
	}

	/**
	 * Starts the game at once if storage is already granted. Otherwise the system dialog is shown,
	 * and the flow resumes in onRequestPermissionsResult with requestCode.
	 */
	void requestStoragePermissions(int requestCode){
		if(hasStoragePermission()){
			Logger.setStorageGranted(true);

			startGame();
		} else{
			// READ_EXTERNAL_STORAGE exists only from API 16, so older levels request write access
			// alone.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
			} else {
				ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},requestCode);
			}
			Log.e("Platform","+++++我可以执行这个方法我可以执行这个方法");
		}
	}
	/**
	 * Looks up a string by resource name and returns an empty string when no such resource exists,
	 * since getIdentifier returns 0 in that case.
	 */
	public String resolveStringResource (String key) {
		int resId = getResources().getIdentifier(key, "string", getPackageName());
		if (resId > 0) {
			return getString(resId);
		}
		return "";
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// Only the first result is read, which is READ_EXTERNAL_STORAGE on API 16 and up,
				// given the array order in requestStoragePermissions. An empty array, as from an
				// interrupted request, counts as denied. The game starts either way.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.e("测试", "拥有权限");
					Logger.setStorageGranted(true);
					startGame();
				} else {
					Log.e("测试","用户拒绝权限");
					Logger.setStorageGranted(false);
					startGame();
				}
				break;
		}
	}

	/**
	 * Opens the game, advances the stored stage (0 to 1, 1 to 2, 2 to 3, where it stays), then
	 * finishes so this activity leaves the back stack. If anything throws, the exception is
	 * printed and neither the stage save nor finish happens.
	 */
	public void startGame() {
		try {
			Log.e("测试", "0000000000000000000");
			Log.e("测试", "0000000000000000000");
			// && binds tighter than ||, so this reads as (launcher category and MAIN action) or
			// VIEW action. Those starts get a fresh intent. Other starts are copied with their
			// extras and data, minus the launcher category and explicit component, so that the
			// action alone picks the target.
			if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
					&& getIntent().getAction() == Intent.ACTION_MAIN
					|| getIntent().getAction() ==Intent.ACTION_VIEW) {
				Log.e("测试", "1111111111111111");
				Log.e("测试", "1111111111111111");
				launchIntent = new Intent();
			} else {
				Log.e("测试", "22222");
				Log.e("测试", "22222");
				launchIntent = new Intent(getIntent());
				launchIntent.removeCategory(Intent.CATEGORY_LAUNCHER);
				launchIntent.setComponent(null);
			}

			launchIntent.setAction(getPackageName());
			Log.e("测试", "getPackageName():" + getPackageName());
			Log.e("测试", "getPackageName():" + getPackageName());
			launchIntent.addCategory(Intent.CATEGORY_DEFAULT);

			launchIntent.addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
							Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

			startActivity(launchIntent);
			switch (launchStage) {
				case STAGE_ZERO:
					saveLaunchStage(this, STAGE_ONE);

					break;
				case STAGE_ONE:
					saveLaunchStage(this, STAGE_TWO);

					break;
				case STAGE_TWO:
					saveLaunchStage(this,STAGE_THREE);

					break;
			}
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showFirstStartPrompt(String message) {
		Log.e("Platform", "+++++showDialogOneshowDialogOne");
		DialogInterface.OnClickListener listener = new PermissionClickListener( this);
		showPromptDialog(message, listener);
	}

	/**
	 * Shows the retry dialog only when the system says a rationale is due; otherwise it asks for
	 * the permission directly.
	 */
	void showPermissionRationale(String message) {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			DialogInterface.OnClickListener listener = new PermissionRetryListener( this);
			showPromptDialog(message, listener);
		} else {
			requestStoragePermissions(PERMISSION_REQUEST_CODE);
		}
	}
	private void showPromptDialog(String message,  DialogInterface.OnClickListener listener) {
		Dialog dialog = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(permissionCheckButtonText, listener)
				.create();
		// Neither back nor an outside touch closes the dialog, so its button's listener is the
		// only way forward.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}


	private boolean hasStoragePermission() {
		int resultCode = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return resultCode == PackageManager.PERMISSION_GRANTED;
	}

	private boolean hasPhoneStatePermission() {
		int resultCode = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		return resultCode == PackageManager.PERMISSION_GRANTED;
	}

	public static void saveLaunchStage(Context context, int continueTimes){
		StartInfoHolder.getInstance(context);
		SharedPreferences.Editor editor =StartInfoHolder.getPreferences().edit();
		editor.putInt("time",continueTimes);
		// commit writes synchronously, so the stage is stored before startGame finishes the
		// activity.
		editor.commit();
	}
}
