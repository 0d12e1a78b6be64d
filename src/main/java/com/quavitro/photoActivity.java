/*
 * Lets the user photograph a hand with the camera app and then hands the photo's file path to
 * DrawActivity. Both buttons behave the same way. With external storage mounted, they launch the
 * capture intent writing to a fixed file, and onActivityResult forwards that file's path under the
 * "uri" extra once the capture succeeds. Without mounted storage, they open DrawActivity straight
 * away with a null "uri". onStart and onStop bracket a Flurry session.
 */
package com.quavitro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.flurry.android.FlurryAgent;

import java.io.File;

public class photoActivity extends Activity {
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;
	Button camera, hand;
	Uri fileUri;
	String fileString;
	/**
	 * onActivityResult acts only on results that carry this code, that is, only on captures
	 * started from this screen.
	 */
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo);
		
		// Both values name the same file, hand.jpg in the external storage root. The camera writes
		// to the Uri and DrawActivity gets the string, so the two must stay in sync.
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		fileString = getOutputMediaFileString(MEDIA_TYPE_IMAGE);
		hand = (Button) findViewById(R.id.hand_photo);
		// 对手掌button添加监听事件
		hand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera can write its output file only when external storage is mounted, so
				// in that case the capture intent is used.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT set, the camera app saves the full image to fileUri. That
					// is why onActivityResult sends the known path rather than reading anything
					// from the returned data.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
					startActivityForResult(intent,
							CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
				} else {
					Intent intent = new Intent();
					intent.setClass(photoActivity.this, DrawActivity.class);
					Bundle bundle = new Bundle();
					// The "uri" key is present but null, so DrawActivity gets no photo path on
					// this route.
					bundle.putString("uri", null);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		
		camera = (Button) findViewById(R.id.takephoto);

		// 给camera button添加监听事件
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
					startActivityForResult(intent,
							CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
				} else {
					Intent intent = new Intent();
					intent.setClass(photoActivity.this, DrawActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("uri", null);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			// Any other result, such as a cancelled capture, leaves the user on this screen and
			// sends nothing.
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent();
				intent.setClass(photoActivity.this, DrawActivity.class);
				Bundle bundle = new Bundle();
				// DrawActivity receives the file's absolute path as a string, not the Uri that was
				// given to the camera.
				bundle.putString("uri", fileString);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
	
	/** Path of the file for saving the photo */
	private static String getOutputMediaFileString(int type) {
		// The type argument does not change the result: every call yields hand.jpg at the root of
		// external storage, so each new capture overwrites the previous one.
		File mediaFile = new File(Environment.getExternalStorageDirectory(), "hand.jpg");
		return mediaFile.getAbsolutePath();
	}
	
	/** File Uri for saving the photo */
	private static Uri getOutputMediaFileUri(int type) {
		File mediaFile = new File(Environment.getExternalStorageDirectory(), "hand.jpg");
		return (Uri.fromFile(mediaFile));
	}
	
	@Override
    public void onStart() {
       super.onStart();
       // Opens this screen's analytics session. onStop ends it.
       FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_PHOTO");  
   } 
    
    @Override
    public void onStop() {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }
}
