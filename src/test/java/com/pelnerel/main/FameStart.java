package com.pelnerel.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, doing only the host's part: media info for the player, the
 * activity's start, a 480x800 surface, a few frames. Prints the Log and writes the frame that
 * the surface draws to target/fame-screen.png. Run: mvn test -Dtest=FameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FameStart {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		FameActivity activity = Robolectric.buildActivity(FameActivity.class).create().start().resume().get();
		FameSurfaceView surface = FameActivity.mainSurface;
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for(SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		}
		ShadowLooper.idleMainLooper(5 * FameSurfaceView.FRAME_MS, TimeUnit.MILLISECONDS);
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		surface.draw(new Canvas(screen));
		try(FileOutputStream out = new FileOutputStream("target/fame-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("FameStart: " + activity.getLocalClassName() + " started, screen in target/fame-screen.png");
	}
}
