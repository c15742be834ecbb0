/*
 * Plays one cached ad video full screen, chosen from the AdCache folder on external storage.
 * onCreate plays the first file not yet named in AdCache.playedFiles and records it, so repeated
 * launches in one process rotate through the files. The activity closes when storage, the folder
 * or an unplayed file is missing. The h7Hwi() callback sets playFinished, which is what lets Back
 * close the screen, while h7Hwi(int) closes it at once.
 */
package obveLia.nkiInfiniteBase;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.pili.pldroid.player.mijDI;
import com.pili.pldroid.player.mrt1T_gZh;
import com.pili.pldroid.player.widget.PLVideoView;
import com.pili.pldroid.player.widget.a;

import java.io.File;

import game.sdk.myad.AdResources;
import adapp.base.util.AdCache;

public class VideoAdActivity extends Activity implements mijDI, mrt1T_gZh {
    private PLVideoView videoView;
    private boolean playFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AdResources.Layout.videoAdLayout);
        videoView = (PLVideoView) findViewById(AdResources.Id.videoView);
        //设置播放完成与出错的监听
        ((a) videoView).h7Hwi((mijDI) this);
        ((a) videoView).h7Hwi((mrt1T_gZh) this);
        videoView.VddIrmSTV(false);

        String videoPath;
        try {
            // Only mounted external storage is read; in any other state the activity finishes
            // without a message.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The folder is the shared AdCache.dirPath under external storage; without
                // mounted storage the activity closes.
                File dirFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + AdCache.dirPath);
                if (dirFile.exists()) {
                    // listFiles returns null if the path is not a readable directory, in which
                    // case files.length throws and the catch finishes the activity. Its order is
                    // not guaranteed, so which unplayed file comes first can vary.
                    File[] files = dirFile.listFiles();
                    //全部播放过后重新开始
                    if (AdCache.playedFiles.size() >= files.length) {
                        // Resets the rotation once every file has been used. For example, with 3
                        // files and 3 recorded names the list empties, and the first listed file
                        // plays again. Names of deleted files stay counted until this reset.
                        AdCache.playedFiles.clear();
                    }
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        // Matching is by file name only, so a replaced file that keeps its name is
                        // still treated as played.
                        if (AdCache.playedFiles.contains(file.getName())) {
                            Log.e("测试", "已播放过跳过。。。。。");
                            //跳过已经播放的视频
                        } else {
                            if (file.exists()) {
                                Log.e("测试", "到这啦。。。。。" + file.getPath());
                                videoPath = file.getPath();
                                ((a) videoView).h7Hwi(videoPath);
                                if (!videoView.hjEBcu7J()) {
                                    Log.e("测试", "111111111111111" + videoView.hjEBcu7J());
                                    videoView.h7Hwi();
                                }
                                // The name is recorded as soon as playback is requested, not on
                                // completion, so a video that errors or is left early still counts
                                // as played.
                                AdCache.playedFiles.add(file.getName());
                                // Returning keeps the activity open; falling out of the loop means
                                // no unplayed file remained, and the activity finishes.
                                return;
                            }
                        }
                    }
                    //关闭页面
                    finish();
                } else {
                    Toast.makeText(VideoAdActivity.this, "Ad is not ready!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("测试", "监听到返回键了");
            // Until the completion callback has run, Back is not passed to super and the activity
            // stays open.
            if (playFinished) {
                finish();
            }
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    //销毁页面触发
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.iAKe0re9fnyRRkOI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!videoView.hjEBcu7J()) {
            videoView.h7Hwi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!videoView.hjEBcu7J()) {
            videoView.h7Hwi();// 启动（继续）播放
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.KRJ_8y1xBxT_E7Oe(); // 暂停播放
    }

    //播放完成的方法
    @Override
    public void h7Hwi() {
        // This flag is what unlocks the Back key in onKeyDown; finishing playback does not close
        // the activity by itself.
        playFinished = true;
        //播放完成的回调
        Toast.makeText(VideoAdActivity.this, "Play is Finish", Toast.LENGTH_SHORT).show();
    }

    //发生错误的方法
    @Override
    public boolean h7Hwi(int i) {
        //出现异常的回调
        Toast.makeText(VideoAdActivity.this, "Ad is Error!", Toast.LENGTH_SHORT).show();
        // Any playback error closes the activity; the file is already in playedFiles, so the next
        // launch tries another one.
        finish();
        return false;
    }
}
