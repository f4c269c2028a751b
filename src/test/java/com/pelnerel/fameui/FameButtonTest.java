/*
 * Checks FameButton's hit testing and placement. The hit box is open on every side, centred on
 * (x+dx, y+dy) for FameButton and running right and down from it for FameButton2. Each hit plays
 * the button's sound, and a button whose sound id is 0 plays the default effect.
 */
package com.pelnerel.fameui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.pelnerel.drawemfree.R;
import com.pelnerel.effects.FameSoundEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FameButtonTest {

	@Test
	public void touchesCountInsideTheBoxAndPlayTheButtonsSound() throws Exception {
		FameSoundEffect.initSounds(RuntimeEnvironment.getApplication());
		Field field = FameSoundEffect.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));

		FameButton centred = new FameButton(480, 800, 100, 100, 0, 0, "A", 0);
		// Setting width and high by hand skips load(); the box then spans 80 to 120, exclusive, on
		// both axes.
		centred.width = 40;
		centred.high = 40;
		assertTrue(centred.ifTouched(119, 81));
		assertTrue(pool.wasResourcePlayed(R.raw.additional2_new_short_dry));
		assertFalse(centred.ifTouched(120, 100));
		assertFalse(centred.ifTouched(100, 80));
		// With dx -100, a touch at x 1 counts while one at x 0 does not.
		centred.dx = -100;
		assertTrue(centred.ifTouched(1, 100));
		assertFalse(centred.ifTouched(0, 100));

		pool.clearPlayed();
		// A FameButton2 with its own sound id plays that sound and not the default one.
		FameButton2 corner = new FameButton2(480, 800, 100, 100, 0, 0, "B", R.raw.win_1);
		corner.width = 40;
		corner.high = 40;
		assertTrue(corner.ifTouched(139, 101));
		assertTrue(pool.wasResourcePlayed(R.raw.win_1));
		assertFalse(pool.wasResourcePlayed(R.raw.additional2_new_short_dry));
		assertFalse(corner.ifTouched(100, 120));
		assertFalse(corner.ifTouched(120, 140));
		corner.dx = -110;
		// With dx -110, a touch at x 1 counts while one at x 0 does not.
		assertTrue(corner.ifTouched(1, 120));
		assertFalse(corner.ifTouched(0, 120));
	}

	@Test
	public void placementScalesFromTheReferenceScreen() {
		FameButton button = new FameButton(FameImg.X_VIRT_MAX, FameImg.Y_VIRT_MAX, 100, 200, 0, 0, "A", 0);
		// Doubling the screen maps virtual (100, 200) to (200, 400): 100 * 960 / 480 and 200 *
		// 1600 / 800.
		button.setCoordinates(2 * FameImg.X_VIRT_MAX, 2 * FameImg.Y_VIRT_MAX);
		assertEquals(200, button.x);
		assertEquals(400, button.y);
	}
}
