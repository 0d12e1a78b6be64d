package com.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class photoActivityTest {
	@Test
	public void withoutStorageTapOpensDrawActivityWithNoUri() {
		photoActivity activity = Robolectric.setupActivity(photoActivity.class);
		activity.findViewById(R.id.takephoto).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getExtras().containsKey("uri"));
		assertNull(next.getStringExtra("uri"));
	}

	@Test
	public void withStorageCameraResultOpensDrawActivityWithPhoto() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		photoActivity activity = Robolectric.setupActivity(photoActivity.class);
		activity.findViewById(R.id.hand_photo).performClick();
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(Uri.parse("file:///mnt/sdcard/hand.jpg"),
				camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertEquals(100, camera.requestCode);
		shadowOf(activity).clearNextStartedActivities();

		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("/mnt/sdcard/hand.jpg", next.getStringExtra("uri"));
	}
}
