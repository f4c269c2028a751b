/*
 * Checks FameSoundEffect through Robolectric's shadows: short effects go through its static
 * SoundPool, while music and new_playSound use FameMediaPlayers kept in a static map keyed by
 * resource id. Private static fields are read by reflection. Since static state outlives an
 * earlier test's activity, freshPlayers empties the map before each test.
 */
package com.pelnerel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.pelnerel.drawemfree.R;
import com.pelnerel.main.FameActivity;
import com.pelnerel.main.FameResultsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FameSoundEffectTest {

	@SuppressWarnings("unchecked")
	private static <T> T field(String name) throws Exception {
		// field.get(null) reads the value only because the named field is static.
		Field field = FameSoundEffect.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}

	private static MediaPlayer player(int resId) throws Exception {
		// The package-private mediaPlayer is reachable because this test shares FameMediaPlayer's
		// package.
		return FameSoundEffectTest.<Map<Integer, FameMediaPlayer>>field("hashmapMapMediaPlayer").get(resId).mediaPlayer;
	}

	@Before
	public void freshPlayers() throws Exception {
		// Gives every data source a 4000 ms duration with no preparation delay, so players can
		// play; every position checked below stays inside it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		FameSoundEffectTest.<Map<?, ?>>field("hashmapMapMediaPlayer").clear();
	}

	@Test
	public void effectsPlayThroughTheSoundPoolAndVibrate() throws Exception {
		FameActivity activity = Robolectric.buildActivity(FameActivity.class).setup().get();
		ShadowSoundPool pool = shadowOf(FameSoundEffectTest.<SoundPool>field("soundPool"));
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

		// With sound off the effect isn't played, yet the device still vibrates for 20 ms.
		FameSoundEffect.turnSoundOff();
		FameSoundEffect.playSound(R.raw.win_1);
		assertFalse(pool.wasResourcePlayed(R.raw.win_1));
		assertEquals(20, vibrator.getMilliseconds());

		FameSoundEffect.turnSoundOn();
		FameSoundEffect.playSound(R.raw.additional2_new_short_dry);
		assertTrue(pool.wasResourcePlayed(R.raw.additional2_new_short_dry));
		// This effect counts as played only once the pool has been told, by notifyResourceLoaded,
		// that its resource finished loading.
		FameSoundEffect.playSound(R.raw.music_new_full_part2);
		pool.notifyResourceLoaded(R.raw.music_new_full_part2, true);
		assertTrue(pool.wasResourcePlayed(R.raw.music_new_full_part2));

		// new_playSound plays through a media player: after 200 ms of main-looper time its
		// position is 200.
		FameSoundEffect.new_playSound(R.raw.win_1);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(200, player(R.raw.win_1).getCurrentPosition());
		// A second call on the same effect restarts it from 0 instead of letting it run on.
		FameSoundEffect.new_playSound(R.raw.win_1);
		ShadowLooper.idleMainLooper();
		assertTrue(player(R.raw.win_1).isPlaying());
		assertEquals(0, player(R.raw.win_1).getCurrentPosition());
	}

	@Test
	public void musicStartsWithTheAppAndFollowsItsSetting() throws Exception {
		ActivityController<FameActivity> app = Robolectric.buildActivity(FameActivity.class).setup();
		// Both players exist only after the activity's setup has put them in the static map.
		MediaPlayer bass = player(R.raw.music_new_bass);
		MediaPlayer main = player(R.raw.music_new_full_part2);
		assertTrue(bass.isPlaying());
		assertTrue(bass.isLooping());
		// Pausing the activity pauses the looping bass track; resuming plays it again.
		app.pause();
		assertFalse(bass.isPlaying());
		app.resume();
		assertTrue(bass.isPlaying());

		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		int pos = bass.getCurrentPosition();
		assertTrue(pos >= 1500);
		// playMusic swaps tracks at the same position: the main track starts where the bass
		// stopped, and the bass stops.
		FameSoundEffect.playMusic(R.raw.music_new_full_part2);
		ShadowLooper.idleMainLooper();
		assertFalse(bass.isPlaying());
		assertTrue(main.isPlaying());
		assertEquals(pos, main.getCurrentPosition());

		// Turning music off stops the current track and saves the off state; turning it back on
		// restarts that track only, not the bass.
		FameSoundEffect.turnMusicOff();
		assertFalse(main.isPlaying());
		assertFalse(new FameResultsStore(app.get()).loadMusicState());
		FameSoundEffect.turnMusicOn();
		assertTrue(main.isPlaying());
		assertFalse(bass.isPlaying());

		// playBackgroundMusic switches back, so the bass plays and the main track stops.
		FameSoundEffect.playBackgroundMusic(R.raw.music_new_bass);
		assertTrue(bass.isPlaying());
		assertFalse(main.isPlaying());
	}

	@Test
	public void withMusicOffTheTrackWaitsPausedUntilTurnedOn() throws Exception {
		// With the off state saved before setup, the activity starts with the bass player made but
		// not playing.
		new FameResultsStore(RuntimeEnvironment.getApplication()).saveMusicState(false);
		Robolectric.buildActivity(FameActivity.class).setup();
		assertFalse(player(R.raw.music_new_bass).isPlaying());
		FameSoundEffect.turnMusicOn();
		assertTrue(player(R.raw.music_new_bass).isPlaying());
	}
}
