/*
 * Runs a timed draw loop on a SurfaceView and lets touches on two FameButtons flip the sound and
 * music settings. surfaceChanged scales both buttons to the real surface size and reloads them.
 * draw, onTouchEvent and surfaceChanged are synchronized on the view, so a label rewritten by a
 * touch or a resize never overlaps a frame being drawn. The volatile running flag is read by the
 * render thread and cleared by whoever calls pause().
 */
package com.pelnerel.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.fameui.FameButton;
import com.pelnerel.fameui.FameImg;

/**
 * The game's surface. A render thread, running from surfaceCreated until pause() or
 * surfaceDestroyed, draws each frame through draw(Canvas). It shows the sound and music buttons,
 * each labelled with its saved state; a touch on one toggles it.
 */
public class FameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/**
	 * Sleep between frames: at most 25 frames a second (1000 / 40), fewer when drawing takes time.
	 */
	static final int FRAME_MS = 40;

	private Thread renderThread = null;
	private volatile boolean running = false;

	private final FameButton soundButton;
	private final FameButton musicButton;

	public FameSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		// Placed at virtual (240, 340); nothing is measured or loaded until surfaceChanged gives
		// the real size.
		soundButton = new FameButton(FameImg.X_VIRT_MAX, FameImg.Y_VIRT_MAX, 240, 340, 0, 0,
				label("SOUND", FameSoundEffect.isSoundOn()), 0);
		musicButton = new FameButton(FameImg.X_VIRT_MAX, FameImg.Y_VIRT_MAX, 240, 460, 0, 0,
				label("MUSIC", FameSoundEffect.isMusicOn()), 0);
	}

	private static String label(String name, boolean on) {
		// For example, label("SOUND", true) gives "SOUND: ON".
		return name + (on ? ": ON" : ": OFF");
	}

	@Override
	public synchronized void draw(Canvas canvas) {
		canvas.drawColor(Color.rgb(20, 40, 90));
		soundButton.draw(canvas);
		musicButton.draw(canvas);
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// The boolean that turnSound() returns becomes the label, and load() re-measures the
			// new text so the button's size fits what is drawn.
			if(soundButton.ifTouched(event.getX(), event.getY())) {
				soundButton.setText(label("SOUND", FameSoundEffect.turnSound()));
				soundButton.load();
			} else if(musicButton.ifTouched(event.getX(), event.getY())) {
				musicButton.setText(label("MUSIC", FameSoundEffect.turnMusic()));
				musicButton.load();
			}
		}
		// Returns true for every event, so the view keeps receiving the rest of each gesture.
		return true;
	}

	@Override
	public void run() {
		while(running) {
			// lockCanvas can return null while the surface isn't ready; that frame is skipped but
			// the loop still sleeps.
			Canvas canvas = getHolder().lockCanvas();
			if(canvas != null) {
				try {
					draw(canvas);
				} finally {
					// Posting in finally unlocks the surface even if draw throws.
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(FRAME_MS);
			} catch(InterruptedException e) {
				// An interrupt from pause() ends the thread at once instead of waiting out the
				// sleep.
				return;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		renderThread = new Thread(this, "FameRender");
		renderThread.start();
	}

	@Override
	public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		soundButton.setCoordinates(width, height);
		soundButton.load();
		musicButton.setCoordinates(width, height);
		musicButton.load();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The thread is stopped and joined before the buttons are freed, so no frame draws a
		// recycled bitmap.
		pause();
		soundButton.free();
		musicButton.free();
	}

	/**
	 * Stops the render thread; the next surfaceCreated starts a new one.
	 */
	public void pause() {
		running = false;
		if(renderThread != null) {
			renderThread.interrupt();
			try {
				// join waits until run() has returned, so nothing draws on the holder once pause()
				// returns.
				renderThread.join();
			} catch(InterruptedException e) {
				// Restores the caller's interrupt flag that the catch cleared.
				Thread.currentThread().interrupt();
			}
			renderThread = null;
		}
	}
}
