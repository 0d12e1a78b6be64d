/*
 * Saves a picture of each launcher screen of the app. It asks the package manager for the
 * activities in this package that answer MAIN with LAUNCHER, builds and resumes each one with that
 * intent, draws its decor view into a bitmap of the window's size, writes it as a PNG under
 * target, and prints where each file went.
 */
package com.quavitro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens each launcher entry of the manifest as a launcher does and saves what its
 * window shows to target/&lt;activity&gt;.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			// The class comes from the manifest entry; asSubclass throws ClassCastException if it
			// is not an Activity.
			Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClass(
					RuntimeEnvironment.getApplication(), type)).setup().get();
			View window = activity.getWindow().getDecorView();
			// A window of zero width or height makes createBitmap throw, so setup must already
			// have laid out the decor view.
			Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(picture));
			// The path is relative to the working directory, and target must already exist or
			// FileOutputStream throws.
			File file = new File("target", type.getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(entry.activityInfo.name + " -> " + file.getAbsolutePath());
		}
	}
}
