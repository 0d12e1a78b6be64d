/*
 * Robolectric tests of photoActivity's two ways into DrawActivity. Without mounted storage,
 * takephoto opens DrawActivity directly with a null "uri". With storage, hand_photo starts the
 * camera for a result, and only an OK result opens DrawActivity with the photo's file path.
 * MediaScanner is registered under MediaStore's authority so the call made while the camera starts
 * can be recorded.
 */
package com.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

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
		// getStringExtra gives null both for a missing key and for a null value, so containsKey
		// proves the extra was put.
		assertTrue(next.getExtras().containsKey("uri"));
		assertNull(next.getStringExtra("uri"));
	}

	@Test
	public void withStorageCameraResultOpensDrawActivityWithPhoto() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registering under MediaStore.AUTHORITY routes calls for that authority into
		// MediaScanner.call.
		MediaScanner scanner = Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		photoActivity activity = Robolectric.setupActivity(photoActivity.class);
		activity.findViewById(R.id.hand_photo).performClick();
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		File photo = new File(Environment.getExternalStorageDirectory(), "hand.jpg");
		// The platform hands the camera's file Uri to the media scanner before the camera starts.
		assertEquals(photo.getAbsolutePath(), scanner.scanned);
		// receiveResult finds the request by this intent, so 100 is the request code that
		// onActivityResult receives.
		assertEquals(100, camera.requestCode);
		// Clears the record of started activities, so later reads see only what the results start.
		shadowOf(activity).clearNextStartedActivities();

		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		// A cancelled camera result starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());
		// The extra holds the file path, not the content Uri the scanner returned.
		assertEquals(photo.getAbsolutePath(), next.getStringExtra("uri"));
	}

	/** The device's media scanner, which turns the camera's file Uri into a content Uri. */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Holds the arg of the last call, and stays null until a call arrives.
		 */
		String scanned;

		/**
		 * Records arg and answers with a fixed content Uri under EXTRA_STREAM, whatever the method
		 * name.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
