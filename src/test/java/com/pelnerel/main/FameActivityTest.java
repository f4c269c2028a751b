/*
 * Starts FameActivity under Robolectric with native graphics, so frames are drawn into real
 * bitmaps that can be compared. It checks the content view, the lines logged for ads and the
 * session, and that a touch on the sound button toggles both the saved setting and the drawn
 * label. The surface callbacks are invoked by hand on the fake holder.
 */
package com.pelnerel.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.pro.keycode.allcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FameActivityTest {

	/**
	 * Joins the messages logged under one tag, one per line, for contains checks.
	 */
	private static String log(String tag) {
		StringBuilder lines = new StringBuilder();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.append(item.msg).append('\n');
		return lines.toString();
	}

	private static Bitmap frame(FameSurfaceView surface) {
		// A 480x800 bitmap matches the size passed to surfaceChanged, so the buttons are drawn
		// where the touches aim.
		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		surface.draw(new Canvas(frame));
		return frame;
	}

	/**
	 * Finds the render thread by the name FameSurfaceView gives it.
	 */
	private static boolean renderThreadAlive() {
		for(Thread thread : Thread.getAllStackTraces().keySet())
			if(thread.getName().equals("FameRender"))
				return true;
		return false;
	}

	@Test
	public void appStartsWithItsSurfaceAdsAndSession() {
		FameActivity activity = Robolectric.buildActivity(FameActivity.class).setup().get();
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof FameSurfaceView);
		assertTrue(content.getKeepScreenOn());
		assertTrue(log("Ads").contains("banner requested for " + allcode.getadmobkey()));
		assertTrue(log("Ads").contains("interstitial requested for " + allcode.getadmobinterstitialkey()));

		// The activity passes the result to the active session, which logs the request code.
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		assertTrue(log("Session").contains("activity result 7"));
	}

	@Test
	public void touchOnTheSoundButtonTogglesAndSavesIt() {
		FameActivity activity = Robolectric.buildActivity(FameActivity.class).setup().get();
		FameSurfaceView surface = FameActivity.mainSurface;
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for(SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			// At 480x800 virtual and screen coordinates coincide, so the sound button's centre is
			// at (240, 340), the point touched below.
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		}
		assertTrue(renderThreadAlive());
		Bitmap soundOn = frame(surface);

		// The first touch turns sound off, saves false and changes the drawn label; the second
		// restores both, and the frame matches the first pixel for pixel.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 340, 0));
		assertFalse(new FameResultsStore(activity).loadSoundState());
		assertFalse(frame(surface).sameAs(soundOn));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 340, 0));
		assertTrue(new FameResultsStore(activity).loadSoundState());
		assertTrue(frame(surface).sameAs(soundOn));

		// pause() joins the render thread, so it is gone as soon as pause() returns.
		surface.pause();
		assertFalse(renderThreadAlive());
	}
}
