/*
 * Robolectric tests drive DrawActivity through its real layout with native graphics, so decoded
 * photos, painted pixels and recycled bitmaps are real. Each test builds a fresh activity through
 * start, which passes a photo path or null as the "uri" extra. The tests then tap views, feed
 * touches to the drawing layer or step the lifecycle, and read back bitmaps, paint settings,
 * dialogs, started intents and preferences. assertShopLinkOpens is shared with modelActivityTest,
 * so its steps must work for any activity that has an other button and a shop-link dialog.
 */
package com.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
	/** DrawActivity as photoActivity starts it: extras with "uri". */
	static ActivityController<DrawActivity> start(String uri) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class);
		intent.putExtra("uri", uri);
		// setup() runs create, start and resume, so the layout is measured and its bitmap exists
		// before a test touches it.
		return Robolectric.buildActivity(DrawActivity.class, intent).setup();
	}

	static void touch(DrawActivity activity, int action, float x, float y) {
		// Down time, event time and meta state are all 0. Dispatching to the layer reaches its
		// onTouchEvent, where ACTION_DOWN only stores the point and ACTION_MOVE draws a line from
		// the stored point.
		activity.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void showsPhotoDecodedDownToDrawingSize() throws Exception {
		DrawActivity empty = start(null).get();
		// With a null uri no image is set on hand_photo.
		assertNull(((ImageView) empty.findViewById(R.id.hand_photo)).getDrawable());

		int w = DrawActivity.getw(), h = DrawActivity.geth();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hand.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The photo is a 2w by 4h JPEG. The asserts below expect it shown at w by 2h: halved
			// on both sides, so its width fits the drawing and its aspect ratio holds.
			Bitmap.createBitmap(2 * w, 4 * h, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		DrawActivity activity = start(photo.getPath()).get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.hand_photo))
				.getDrawable()).getBitmap();
		assertEquals(w, shown.getWidth());
		assertEquals(2 * h, shown.getHeight());
	}

	@Test
	public void fingerPaintsInPaintWidthAndEraserClears() {
		DrawActivity activity = start(null).get();
		assertEquals(50f, activity.layout.mPaint.getStrokeWidth(), 0f);
		((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(20);
		// Seek bar progress becomes the stroke width one to one, so 20 gives 20f in place of the
		// default 50f.
		assertEquals(20f, activity.layout.mPaint.getStrokeWidth(), 0f);

		touch(activity, MotionEvent.ACTION_DOWN, 40, 60);
		touch(activity, MotionEvent.ACTION_MOVE, 140, 60);
		touch(activity, MotionEvent.ACTION_UP, 140, 60);
		Bitmap painted = activity.layout.mBitmap;
		// The line runs along y = 60 from x 40 to 140 with width 20, so it covers y 50 to 70. The
		// point (90, 60) is its centre, (90, 68) lies 8 below it within the half width of 10, and
		// (90, 75) lies 5 past the edge and stays transparent.
		assertEquals(activity.layout.mPaint.getColor(), painted.getPixel(90, 60));
		assertEquals(activity.layout.mPaint.getColor(), painted.getPixel(90, 68));
		assertEquals(Color.TRANSPARENT, painted.getPixel(90, 75));

		activity.findViewById(R.id.xiejia).performClick();
		// The eraser recycles the old bitmap and swaps in a new empty one of the drawing width, so
		// the old reference must not be drawn from after this.
		assertTrue(painted.isRecycled());
		assertEquals(Color.TRANSPARENT, activity.layout.mBitmap.getPixel(90, 60));
		assertEquals(DrawActivity.getw(), activity.layout.mBitmap.getWidth());
	}

	@Test
	public void colourListSetsPaintAndBuyOpensLink() {
		DrawActivity activity = start(null).get();
		activity.findViewById(R.id.bishua).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.choose_color);
		// The colour dialog has five rows. As the taps below show, child 0 of a row picks its
		// colour and child 2 opens its buy link.
		assertEquals(5, rows.getChildCount());
		((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
		assertEquals(Color.parseColor("#D81B60"), activity.layout.mPaint.getColor());
		// Picking a colour also closes the dialog.
		assertFalse(dialog.isShowing());

		activity.findViewById(R.id.bishua).performClick();
		// Each bishua tap opens a new dialog, so the rows are fetched again from the latest one.
		rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.choose_color);
		((ViewGroup) rows.getChildAt(2)).getChildAt(2).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://example.com/polish/plum", link.getDataString());
	}

	/** Opens the shop-link dialog with `other`, taps one button and checks its URL and the close. */
	static void assertShopLinkOpens(Activity activity, int button, String url) {
		activity.findViewById(R.id.other).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// Only the prefix is checked, so any text after it still passes.
		assertTrue(link.getDataString().startsWith(url));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shopLinkOpensItsUrl() {
		assertShopLinkOpens(start(null).get(), R.id.other_8_link,
				"http://s.click.taobao.com/t_8?e=7HZ6jHSTZPHgrbhY");
	}

	@Test
	public void keepsPicAcrossPauseAndFreesBitmapsOnDestroy() {
		ActivityController<DrawActivity> controller = start(null);
		DrawActivity activity = controller.get();
		// pic is written to the activity's private preferences under "saveImage" on pause and read
		// back on resume, so clearing it in between proves the restore.
		activity.pic = 7;
		controller.pause();
		assertEquals(7, activity.getPreferences(Context.MODE_PRIVATE).getInt("saveImage", 0));
		activity.pic = 0;
		controller.resume();
		assertEquals(7, activity.pic);

		Bitmap drawing = activity.layout.mBitmap;
		// The bitmap is held before teardown so that its state can be checked after destroy.
		controller.pause().stop().destroy();
		assertTrue(drawing.isRecycled());
	}
}
