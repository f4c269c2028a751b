/*
 * Plays the game's sound effects, looping music and click vibration through static state shared by
 * the whole app. initSounds must run first. It stores the context, builds the SoundPool, reads the
 * music-stream volume, opens the results store, creates media players for the two music tracks and
 * preloads six effects. Short effects go through the SoundPool, keyed by raw resource id in
 * soundPoolMap. Music and new_playSound use one FameMediaPlayer per resource id, created on demand
 * by getSound. The sound and music on/off flags live in memory and are saved to and reloaded from
 * FameResultsStore.
 */
package com.pelnerel.effects;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.pelnerel.drawemfree.R;
import com.pelnerel.main.FameResultsStore;

import java.util.HashMap;
import java.util.HashSet;

public class FameSoundEffect {
	private static SoundPool soundPool = null;
	private static Context context=null;
	private static AudioManager audioManager = null;
	
	/**
	 * One player per raw resource id, filled lazily by addSound2, so a resource reuses its player
	 * once it has been created.
	 */
	private static HashMap<Integer,FameMediaPlayer> hashmapMapMediaPlayer = new HashMap<Integer,FameMediaPlayer>();
	
	
	/**
	 * Maps a raw resource id to the SoundPool sample id that load returned, for both preloaded
	 * samples and samples loaded on first use.
	 */
	private static HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
	// Sample ids that playSound loaded on first use; each plays once its load completes.
	private static HashSet<Integer> playOnLoad = new HashSet<Integer>();
	/**
	 * Ratio of the music stream's current volume to its maximum, taken once in initVolume and read
	 * only by volumeSound2_new.
	 */
	private static float volume;
	private static FameResultsStore fameStore;
	
	boolean loaded = false;
	
	/**
	 * These are the two tracks that playMusic and playBackgroundMusic switch between; pauseMusic
	 * and resumeMusic act on both.
	 */
	private static int mainMusic;
	private static int backgroundMusic;
	
	static Vibrator vibrator = null;
	
	public static boolean soundOn = true;
	/**
	 * In-memory music flag: isMusicOn overwrites it from the store, and stopMusic clears it
	 * without saving.
	 */
	private static boolean musicOn = true;

	
	public static void initSounds(Context context_temp) {
    	context = context_temp;
    	initVibrate(context);
    	initSoundPool();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		initVolume(audioManager);
		fameStore = new FameResultsStore(context);
		
		getSound(R.raw.music_new_bass);
   	    getSound(R.raw.music_new_full_part2);
   	    
   	 pauseMusic();	
   	
   	 mainMusic = R.raw.music_new_full_part2;
	 backgroundMusic = R.raw.music_new_bass;
	
	 Integer[] sounds = { R.raw.additional2_new_long_dry, R.raw.additional2_new_short_dry, R.raw.aliens_1, R.raw.defeat_2, R.raw.double_aliens_2_loud_aliens, R.raw.win_1};
   	 preLoadSoundPool(sounds, context_temp);
	}
	
	private static void preLoadSoundPool(Integer[] sounds, Context context_tmp) {
		for(int i=0;i<sounds.length;i++) {
			// Loads with priority 0. Preloaded samples are never added to playOnLoad, so nothing
			// plays when their load completes.
			Integer soundId = soundPool.load(context_tmp, sounds[i], 0);
			 soundPoolMap.put(sounds[i], soundId);
		}
	}
	
	private static void initVibrate(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}


	private static void initSoundPool() {
		// Allows up to 10 streams at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool_tmp, int sampleId, int status) {
				// Status 0 means the load succeeded. Removing the id as it plays means a sample
				// plays on load at most once, and only when playSound asked for it.
				if(status == 0 && playOnLoad.remove(sampleId))
					soundPool_tmp.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
			}
		});
	}
	
	private static void initVolume(AudioManager audioManager) {
		 float actualVolume = audioManager
		 .getStreamVolume(AudioManager.STREAM_MUSIC);
		 float maxVolume = audioManager
		 .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		 // Both values are floats, so this gives a ratio from 0 to 1; for example, level 6 of 15
		 // gives 0.4.
		 volume = actualVolume / maxVolume;
	}
	
	/**
	 * Vibration runs even when sound is off. A resource not preloaded is loaded on first use and
	 * plays when its load completes; a load returning 0 stores nothing, so the next call tries again.
	 */
	public static void playSound(int resID) {
		if(soundOn) {
			Integer soundId = soundPoolMap.get(resID);
			if(soundId != null) {
				soundPool.play(soundId, 1f, 1f, 0, 0, 1.0f);
			} else {
				soundId = soundPool.load(context, resID, 0);
	    		if(soundId != 0) {
	    			soundPoolMap.put(resID, soundId);
	    			playOnLoad.add(soundId);
	    			}
			}
			
		}
		 
		if(vibrator != null)
			vibrator.vibrate(20);
	}
	
	public static void new_playSound(int resID) {  
		if(soundOn) {
			FameMediaPlayer mp_tmp = getSound(resID);
			if(mp_tmp != null)
				mp_tmp.start(1.0f, 0.0f);
		}
		if(vibrator != null)
   		vibrator.vibrate(20);
	}
	

	/**
	 * Makes resID the main track and carries on from where the background track was. It reads the
	 * background track's position, stops it, then starts the new looping player at that position.
	 * With no background player the new track starts at 0.
	 */
	public static void playMusic(int resID) {
		mainMusic = resID;
		FameMediaPlayer mp_bass = hashmapMapMediaPlayer.get(backgroundMusic);
		int pos = 0;
		if(mp_bass != null) {
			pos = mp_bass.getPos();
			mp_bass.stop();
		}
		FameMediaPlayer mp = getSound(resID);
		if (mp != null) {
			mp.setLooping(true);
			mp.setPos(pos);
			mp.start();
		}
	}
	
	/**
	 * Mirror of playMusic: resID becomes the background track and starts looping from the main
	 * track's position, after the main track is stopped.
	 */
	public static void playBackgroundMusic(int resID) {
		backgroundMusic = resID;
		FameMediaPlayer mp_main1 = hashmapMapMediaPlayer.get(mainMusic);
		int pos = 0;
		if(mp_main1 != null) {
			pos = mp_main1.getPos();
			mp_main1.stop();
		}
		FameMediaPlayer mp = getSound(resID);
		if (mp != null) {
			mp.setLooping(true);
			mp.setPos(pos);
			mp.start();
		}
	}
	
	public static void stopMusic(int resID) {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(resID);
		if (mp != null) {
			mp.stop();
		}
		musicOn = false;
	}
	
	public static void pauseMusic(int resID) {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(resID);
		if (mp != null) {
			mp.pause();
		}
	}
	
	/**
	 * Returns the cached player or creates one through addSound2. It returns null when create
	 * threw or returned null, and a later call tries again.
	 */
	private static FameMediaPlayer getSound(int resID) {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(resID);
		if (mp == null) {
			FameSoundEffect.addSound2(resID);
			mp = hashmapMapMediaPlayer.get(resID);
			if(mp == null)
				return null;
		}
		return mp;
	}
	
	public static void pauseSound2_new(int resID) {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(resID);
		if (mp != null) {
			mp.pause();
		} 
	}
	
	

	
	public static void volumeSound2_new(int resID, float percent) {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(resID);
		if (mp != null) {
			// The first argument gets percent squared, the second gets percent times the stored
			// stream ratio; for example, percent 0.5 with volume 0.4 gives 0.25 and 0.2.
			mp.setVolume(percent*percent, percent*volume);
		}  
	}
	public static void addSound2(int resID) {
		  try {
			  hashmapMapMediaPlayer.put(resID, FameMediaPlayer.create(context, resID));
		}catch(Exception e) { e.printStackTrace();}
	}
	
	
	/**
	 * Toggles using the in-memory flag and returns the new state, which the called method also
	 * saves.
	 */
	public static boolean turnSound() {
		return soundOn ? FameSoundEffect.turnSoundOff() : FameSoundEffect.turnSoundOn();
	}

	public static boolean turnSoundOn() {
		soundOn = true;
		fameStore.saveSoundState(soundOn);
		return soundOn;
	}
	
	public static boolean turnSoundOff() {
		soundOn = false;
		fameStore.saveSoundState(soundOn);
		return soundOn;
	}
	
	public static boolean turnMusic() {
		return musicOn ? FameSoundEffect.turnMusicOff() : FameSoundEffect.turnMusicOn();
	}
		
	public static boolean turnMusicOn() {
		// The in-memory flag, which stopMusic clears without saving, tells whether music is off now.
		if(!musicOn) {
			resumeMusic();
		}
		musicOn = true;
		fameStore.saveMusicState(musicOn);
		return musicOn;
	}

	public static boolean turnMusicOff() {
		// isMusicOn reloads musicOn from the store, so this pause follows the saved state rather
		// than the in-memory one.
		if(isMusicOn())
			pauseMusic();
		musicOn = false;
		fameStore.saveMusicState(musicOn);
		return musicOn;
	}
	
	public static boolean resumeMusic() {
		
		// Unlike pauseMusic, this uses getSound, so a missing player for either track is created
		// before it is resumed.
		FameMediaPlayer mp = getSound(backgroundMusic);
		if (mp != null) {
			mp.resume();
		}
		FameMediaPlayer mp_main = getSound(mainMusic);
		if (mp_main != null) {
			mp_main.resume();
		}
		
		return musicOn;
	}
	
	public static boolean pauseMusic() {
		FameMediaPlayer mp = hashmapMapMediaPlayer.get(backgroundMusic);
		if (mp != null) {
			mp.pause();
		}
		FameMediaPlayer mp_main = hashmapMapMediaPlayer.get(mainMusic);
		if (mp_main != null) {
			mp_main.pause();
		}
		
		return musicOn;
	}
	
	/**
	 * Overwrites the in-memory flag from the store; a value that was never saved reads as on.
	 */
	public static boolean isMusicOn() {
		musicOn = fameStore.loadMusicState();
		return musicOn; 
	}

	public static boolean isSoundOn() {
		soundOn = fameStore.loadSoundState();
		return soundOn; 
	}
	

}
