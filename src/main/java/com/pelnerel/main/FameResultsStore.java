package com.pelnerel.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live as ints in one private preferences file. A key never written reads as 0.
 */
public class FameResultsStore {

	/**
	 * Name of the shared preferences file in which the results are stored.
	 */
	final static String PREFS_NAME = "drawme";

	// Preference names
	final static String MAX_LVL_TOUCH = "maxlvltouch";
	final static String MAX_LVL_GYRO = "maxlvlgyro";
	final static String MAX_TOUCH_EXTRIM = "maxtouchextrim";
	final static String MAX_GYRO_EXTRIM = "maxgyroextrim";
	
	final static String CURRENT_LVL_TOUCH = "cyrrentlvltouch";
	final static String CURRENT_LVL_GYRO = "currentlvlgyro";
	final static String SCORE_LVL_TOUCH = "scorelvltouch";
	final static String SCORE_TOUCH_EXTRIM = "scoretouchextrim";
	
	final static String SCORE_LVL_GYRO = "scorelvlgyro";
	final static String SCORE_GYRO_EXTRIM = "scoregyroextrim";

	final static String SOUND_STATE = "soundstate2";
	final static String MUSIC_STATE = "musicstate2";

	Context context;
	
	private SharedPreferences prefs;
	
	/**
	 * Static, so all instances share it. Set when an extreme maximum is saved while both stored
	 * maxima are still 0. Cleared by the next isFirstExtrim call.
	 */
	static boolean isFirstExtrimAttmpt = false;

	/**
	 * Constructor. Since it uses getSharedPreferences to
	 * access storage, we need the application context.
	 * 
	 * @param context
	 *            the application context
	 */
	public FameResultsStore(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * One-shot: returns true once after the flag is set, then false until it is set again.
	 */
	boolean isFirstExtrim() {
		if(isFirstExtrimAttmpt) {
			isFirstExtrimAttmpt = false;
			return true;
		}
		return false;
	}
	
	/**
	 * True while both extreme maxima read as 0, including when neither was ever saved.
	 */
	boolean isFirstExtrim2() {
		if(loadMaxGyroExtrim() == 0 && loadMaxTouchExtrim() == 0)
			return true;
		return false;
	}
	
	// To save max level touch
	private void saveMaxLvlTouch(int level)	{		
		saveIntValue(MAX_LVL_TOUCH,level);
	}
	
	private void saveCurrentLvlTouch(int level)	{		
		saveIntValue(CURRENT_LVL_TOUCH,level);
	}
	
	// To save score for touch level and rewrite the old value if the new score is greater
	public void saveScoreLvlTouch(int score) {
		// Only raises the stored value. Equal or lower scores are ignored, and since a missing key
		// reads as 0, a score of 0 or below is never stored.
		if(loadScoreLvlTouch() < score)
			saveIntValue(SCORE_LVL_TOUCH, score);
	}
	
	private void saveMaxLvlGyro(int level) {		
		saveIntValue(MAX_LVL_GYRO, level);
	}
	
	private void saveCurrentLvlGyro(int level) {		
		saveIntValue(CURRENT_LVL_GYRO, level);
	}
	
	// To save score for gyro level and rewrite the old value if the new score is greater
	public void saveScoreLvlGyro(int score) {
		if(loadScoreLvlGyro() < score)
			saveIntValue(SCORE_LVL_GYRO, score);
	}
	
	public void saveMaxTouchExtrim(int score) {
		 // The check must come before the save; afterwards the stored maximum is usually nonzero.
		 // The value itself is overwritten unconditionally.
		 if(isFirstExtrim2()) {
			 isFirstExtrimAttmpt = true;
		 }
		 saveIntValue(MAX_TOUCH_EXTRIM, score);	
	}
	
	public void saveMaxGyroExtrim(int score) {
		 if(isFirstExtrim2())
			 isFirstExtrimAttmpt = true;
		saveIntValue(MAX_GYRO_EXTRIM, score);
	}
	
	public void saveScoreTouchExtrim(int score) {
		if(loadScoreTouchExtrim() < score)
			saveIntValue(SCORE_TOUCH_EXTRIM, score);
	}
	
	public void saveScoreGyroExtrim(int score) {
		if(loadScoreGyroExtrim() < score)
			saveIntValue(SCORE_GYRO_EXTRIM, score);
	}
	
	// To save touch level and rewrite the max level if the new level is greater
	public void saveLevelTouch(int currentScore) {
		
		// The current level is always saved; the maximum is saved only when exceeded. With a
		// maximum of 5, saving 3 gives current 3 and maximum 5.
		saveCurrentLvlTouch(currentScore);
		int maxLvl_temp = loadMaxLvlTouch();
		
		if(currentScore > maxLvl_temp) {		
			saveMaxLvlTouch(currentScore);
		}	
	}
	
	public void saveLevelGyro(int currentScore) {
		
		saveCurrentLvlGyro(currentScore);
		int maxLvl_temp = loadMaxLvlGyro();
		
		if(currentScore > maxLvl_temp) {		
			saveMaxLvlGyro(currentScore);
		}	
	}
	
	// To load max touch level
	public int loadMaxLvlTouch() {	
		return loadIntValue(MAX_LVL_TOUCH);	
	}

	// To load current level touch
	public int loadCurrentLvlTouch() {	
		return loadIntValue(CURRENT_LVL_TOUCH); 
	}
	
	// To load max level touch score
	public int loadScoreLvlTouch() {	
		return loadIntValue(SCORE_LVL_TOUCH);
	}
	
	public int loadMaxLvlGyro() {	
		return loadIntValue(MAX_LVL_GYRO);	
	}

	// To load current level gyro
	public int loadCurrentLvlGyro() {	
		return loadIntValue(CURRENT_LVL_GYRO); 
	}
	
	// To load max level gyro score
	public int loadScoreLvlGyro() {	
		return loadIntValue(SCORE_LVL_GYRO);
	}
	
	// To load max touch extrim
	public int loadMaxTouchExtrim() {	
		return loadIntValue(MAX_TOUCH_EXTRIM);	
	}

	// To load max gyro extrim
	public int loadMaxGyroExtrim() {	
		return loadIntValue(MAX_GYRO_EXTRIM); 
	}
	
	// To load touch extrim score
	public int loadScoreTouchExtrim() {	
		return loadIntValue(SCORE_TOUCH_EXTRIM);
	}
	
	// To load gyro extrim score
	public int loadScoreGyroExtrim() {	
		return loadIntValue(SCORE_GYRO_EXTRIM);
	}
	
	public void saveSoundState(boolean state) {
		// 1 means on and 2 means off, so a never-saved 0 can be told apart and read as on.
		if(state) {
			saveIntValue(SOUND_STATE, 1);
		} else {
			saveIntValue(SOUND_STATE, 2);
		}
		
	}
	
	public void saveMusicState(boolean state) {
		if(state) {
			saveIntValue(MUSIC_STATE, 1);
		} else {
			saveIntValue(MUSIC_STATE, 2);
		}
	}
	
	public boolean loadSoundState() {
		// Below 2 covers both 1 and the default 0, so sound is on until explicitly turned off.
		if(loadIntValue(SOUND_STATE) < 2)
			return true;
		return false;
	}
	
	public boolean loadMusicState() {
		if(loadIntValue(MUSIC_STATE) < 2)
			return true;
		return false;
	}
	

	

	private void saveIntValue(String elementName, int i) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(elementName, i);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	private int loadIntValue(String elementName) {
		return prefs.getInt(elementName, 0);
	}
	
	private void saveBooleanValue(String elementName, boolean state) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(elementName, state);
		editor.commit();
	}

	private boolean loadBooleanValue(String elementName) {
		return prefs.getBoolean(elementName, false);
	}
	
}
