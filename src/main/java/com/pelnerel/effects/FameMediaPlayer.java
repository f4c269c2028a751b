package com.pelnerel.effects;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A MediaPlayer for one raw resource. stop() keeps it prepared, so it can start again, and
 * resume() starts only what pause() paused.
 */
public class FameMediaPlayer {

	final MediaPlayer mediaPlayer;
	private boolean paused = false;

	private FameMediaPlayer(MediaPlayer mediaPlayer_temp) {
		mediaPlayer = mediaPlayer_temp;
	}

	/**
	 * Null when the platform can't make a player for the resource.
	 */
	public static FameMediaPlayer create(Context context, int resId) {
		MediaPlayer mediaPlayer_temp = MediaPlayer.create(context, resId);
		return mediaPlayer_temp == null ? null : new FameMediaPlayer(mediaPlayer_temp);
	}

	public void start() {
		paused = false;
		mediaPlayer.start();
	}

	/**
	 * Starts at volume, from pos milliseconds (0 is the beginning).
	 */
	public void start(float volume, float pos) {
		setVolume(volume, volume);
		setPos((int) pos);
		start();
	}

	public void pause() {
		if(mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		}
	}

	public void resume() {
		if(paused)
			start();
	}

	public void stop() {
		pause();
		paused = false;
		setPos(0);
	}

	public int getPos() {
		return mediaPlayer.getCurrentPosition();
	}

	public void setPos(int pos) {
		mediaPlayer.seekTo(pos);
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float left, float right) {
		mediaPlayer.setVolume(left, right);
	}
}
