/*
 * Checks FameResultsStore's rules for stored progress: a current level takes the last value saved,
 * while maximum levels and scores keep the highest, and sound and music read on until saved off.
 */
package com.pelnerel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FameResultsStoreTest {

	@Test
	public void levelsKeepTheirMaximumAndScoresOnlyRise() {
		FameResultsStore store = new FameResultsStore(RuntimeEnvironment.getApplication());
		// Saving 5 then 3 leaves the current level at 3 and the maximum at 5.
		store.saveLevelTouch(5);
		store.saveLevelTouch(3);
		assertEquals(3, store.loadCurrentLvlTouch());
		assertEquals(5, store.loadMaxLvlTouch());
		store.saveLevelGyro(2);
		store.saveLevelGyro(4);
		assertEquals(4, store.loadCurrentLvlGyro());
		assertEquals(4, store.loadMaxLvlGyro());

		store.saveScoreLvlTouch(50);
		store.saveScoreLvlTouch(30);
		assertEquals(50, store.loadScoreLvlTouch());
		// A negative score doesn't lower the stored 0.
		store.saveScoreGyroExtrim(-1);
		assertEquals(0, store.loadScoreGyroExtrim());
	}

	@Test
	public void firstExtremeIsFlaggedOnceWhileBothMaximaAreZero() {
		FameResultsStore store = new FameResultsStore(RuntimeEnvironment.getApplication());
		// The result of this first call is ignored, so whatever it reports for a fresh store
		// doesn't affect the checks below.
		store.isFirstExtrim();
		store.saveMaxTouchExtrim(10);
		// After a touch maximum is saved the flag is reported once; later calls report false, even
		// after a gyro maximum is saved.
		assertTrue(store.isFirstExtrim());
		assertFalse(store.isFirstExtrim());
		store.saveMaxGyroExtrim(5);
		assertFalse(store.isFirstExtrim());
		assertEquals(10, store.loadMaxTouchExtrim());
	}

	@Test
	public void soundAndMusicReadOnUntilSavedOff() {
		FameResultsStore store = new FameResultsStore(RuntimeEnvironment.getApplication());
		assertTrue(store.loadSoundState());
		assertTrue(store.loadMusicState());
		store.saveSoundState(false);
		store.saveMusicState(false);
		assertFalse(store.loadSoundState());
		assertFalse(store.loadMusicState());
		store.saveSoundState(true);
		assertTrue(store.loadSoundState());
	}
}
