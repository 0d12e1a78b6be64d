/*
 * Robolectric tests of modelActivity. A seek bar fades two hand images against each other, the
 * colour dialog paints the background and shows a light overlay, the eraser undoes that, and the
 * buy and shop buttons start ACTION_VIEW intents. Colour rows are reached through row, and the
 * shop check reuses DrawActivityTest.assertShopLinkOpens.
 */
package com.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class modelActivityTest {
	static int background(modelActivity activity) {
		// The background must be a ColorDrawable, or the cast fails.
		return ((ColorDrawable) activity.findViewById(R.id.bglayout).getBackground()).getColor();
	}

	static ViewGroup row(modelActivity activity, int index) {
		// Each call taps bishua and opens a new dialog, so the returned row belongs to the latest
		// dialog.
		activity.findViewById(R.id.bishua).performClick();
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.choose_color);
		return (ViewGroup) rows.getChildAt(index);
	}

	@Test
	public void seekBarCrossFadesWhiteOverYellow() {
		modelActivity activity = Robolectric.setupActivity(modelActivity.class);
		ImageView white = (ImageView) activity.findViewById(R.id.hand_photo1);
		ImageView yellow = (ImageView) activity.findViewById(R.id.hand_photo2);
		SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar1);
		bar.setProgress(20);
		// The pinned alphas: at progress 20 white is at 153 while yellow stays fully opaque. At 75
		// white falls to 1 and yellow to 127, so white fades out before yellow starts to.
		assertEquals(153, white.getImageAlpha());
		assertEquals(255, yellow.getImageAlpha());
		bar.setProgress(75);
		assertEquals(127, yellow.getImageAlpha());
		assertEquals(1, white.getImageAlpha());
	}

	@Test
	public void tryPaintsBackgroundAndEraserRestoresIt() {
		modelActivity activity = Robolectric.setupActivity(modelActivity.class);
		View light = activity.findViewById(R.id.hand_light);
		int start = activity.getResources().getColor(R.color.color_1_color);
		assertEquals(start, background(activity));
		// Before any colour is tried, the background is color_1_color and the light overlay is
		// hidden.
		assertEquals(View.INVISIBLE, light.getVisibility());

		// Child 3 of a row is its try button. It shows the light, sets the background to that
		// row's colour and closes the dialog.
		row(activity, 3).getChildAt(3).performClick();
		assertEquals(View.VISIBLE, light.getVisibility());
		assertEquals(Color.parseColor("#E64A19"), background(activity));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		activity.findViewById(R.id.xiejia).performClick();
		assertEquals(View.INVISIBLE, light.getVisibility());
		// The eraser hides the light and puts back the starting colour.
		assertEquals(start, background(activity));
	}

	@Test
	public void buyOpensRowLink() {
		modelActivity activity = Robolectric.setupActivity(modelActivity.class);
		// Child 2 of row 4 opens that row's buy link.
		row(activity, 4).getChildAt(2).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://example.com/polish/navy", link.getDataString());
	}

	@Test
	public void shopLinkOpensItsUrl() {
		DrawActivityTest.assertShopLinkOpens(Robolectric.setupActivity(modelActivity.class),
				R.id.other_1_link, "http://s.click.taobao.com/t_8?e=7HZ6jHSTbIHbf2rG");
	}
}
