/*
 * Plays a guide video full screen from a folder on external storage named after the app's package.
 * When playback finishes, it posts an SDK-tools message to the queue and closes. A first Back
 * press is swallowed, so the video cannot be skipped that way.
 */
package com.bellabex.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;
import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.sdklib.PlatformUtil;

public class VideoActivity extends Activity implements MediaPlayer.OnCompletionListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call and the fullscreen
		// flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		VideoView v=new VideoView(this);
		this.setContentView(v);
		v.setOnCompletionListener(this);
		// For package "p", the path is the external storage root + "/p/Res/guide.mp4".
		v.setVideoURI(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+PlatformUtil.GetPackageName()+"/Res/guide.mp4"));
		v.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The listener is set before the URI and start, so completion of this video always reaches
		// this callback.
		MsgSdkData msg=new MsgSdkData(0, "", 4);
		MessageQueues.Add(MessageMagager.MSG_SDK_TOOLS, msg);
		finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only the initial Back event is consumed; held-key repeats (count above 0) and every
        // other key go to the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
        	return true;  
        }
        else{
        	return super.onKeyDown(keyCode, event);
        }
    }
	
	public native static void videoOver();
}
