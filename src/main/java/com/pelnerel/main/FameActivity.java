/*
 * Main activity. It sets up sound, the game surface, social sharing and ads, and keeps music in
 * step with the lifecycle. onCreate must run before the static accessors are used, because
 * getFameActivity and showAd read the static instance it stores, and the sound helpers need
 * initSounds. Music resumes in onStart and onResume and pauses in onPause and onStop, each only
 * when the saved music setting is on. The surface is also paused in onPause and onStop.
 */
package com.pelnerel.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.crformeout.gl.glmob;
import com.facebook.Session;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnerel.drawemfree.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.social.SocialShare;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Главная activity
 *
 */
public class FameActivity extends Activity {
        
        /**
         * Главная STATIC ссылка, будет NULL до конструкции.
          */
        static FameActivity thisStatic;
        static int invokeNum=0;
        
        
         
        /**
     	 * Главный Handler, создается в главном Thread'е.
         */
        public static Handler mainThreadFameHandler;
        
        /**
         * SurfaceView custom класс
          */
        public static FameSurfaceView mainSurface;
        public static ViewGroup  mainGroupView;
        
        public static SocialShare socialShare = null;

        /**
         * При старте (при открытии приложения) происходит следующее - 
         * <ul>
         * <mainThreadFameHandler> - создается </mainThreadFameHandler>
         * <socialShare> - создается </socialShare>
         * <mainSurface> - создается </mainSurface>
         * <mainGroupView> - создается(линейный лайаут), добавляет mainSurface </mainGroupView>
         * </ul>
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);	
        	// Created here on the main thread, so Runnables posted to it later run on the UI
        	// thread.
        	mainThreadFameHandler = new Handler();
        	socialShare = new SocialShare(this);
        	// Must come before the music calls below, which need the players and the results store
        	// that initSounds sets up.
        	FameSoundEffect.initSounds(this);
        	// The background track starts with the app; with music off it waits paused for turnMusicOn.
        	FameSoundEffect.playBackgroundMusic(R.raw.music_new_bass);
        	if(!FameSoundEffect.isMusicOn())
        		FameSoundEffect.pauseMusic();

        	mainSurface = new FameSurfaceView(getBaseContext(),null);        	
        	mainGroupView = new LinearLayout(getBaseContext());
        	mainGroupView.addView(mainSurface);
        	setContentView(mainGroupView);
        	
        	// Replaces the content set just above with another new surface. From here on,
        	// mainSurface is the view on screen and mainGroupView is no longer shown.
        	setContentView(mainSurface = new FameSurfaceView(getBaseContext(), null));
        	mainSurface.setKeepScreenOn(true);

        	// Set only here, after the setup above, so getFameActivity returns null until onCreate
        	// reaches this line on first launch.
        	thisStatic = this;
    		Map<String, String> localeInfo = new HashMap<String, String>();
    		String locale = thisStatic.getApplicationContext().getResources().getConfiguration().locale.getISO3Language();
    		localeInfo.put("locale", locale);
    		setglmob();
    		setglmobBN();
        }
        
        private InterstitialAd interstitial;
        
        /**
         * Each ad helper makes a fresh glmob and passes it this activity; the interstitial and
         * banner setups are separate calls.
         */
        private void setglmob() {
            glmob glm = new glmob();
            glm.interfaceGlMob(interstitial, this);
    }
        
        private void setglmobBN() {
            glmob glm = new glmob();
            glm.interfaceGlMobBN(this);
    }
		
        /**
         * @return FameActivity thisStatic;
        */
        
        public static FameActivity getFameActivity() {
        	return thisStatic;
        }
        
        private boolean enableLogCat() {
            boolean valid = false;
            File file;
            try
                {
                    file = new File(Environment.getExternalStorageDirectory() + "/drawem_test_1.txt");

                    file.createNewFile();
                    // logcat -d dumps the current log once into the file on external storage.
                    // valid becomes true as soon as the process is launched, without waiting for
                    // it to finish, and any exception leaves it false.
                    String cmd = "logcat -d -f " + file.getAbsolutePath();
                    Runtime.getRuntime().exec(cmd);
                    valid = true;
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }

            return valid;
        }
        
        @Override 
        protected void onStart() {

                super.onStart();
                
                // Checks the saved setting through isMusicOn, which also refreshes
                // FameSoundEffect's in-memory flag, so music the user switched off stays off on
                // return.
                if(FameSoundEffect.isMusicOn()) {
                	 FameSoundEffect.resumeMusic();
                }

        }
        
                @Override
        protected void onPause() {
                super.onPause();
                // Music is paused here and again in onStop, and the surface is paused whatever the
                // music setting is.
                if(FameSoundEffect.isMusicOn()) {
                	FameSoundEffect.pauseMusic();
                }
                mainSurface.pause();
        }
        
        @Override
        protected void onStop() {
                super.onStop();
                if(FameSoundEffect.isMusicOn()) {
                	FameSoundEffect.pauseMusic();
                }
                mainSurface.pause();
        }
        
        @Override
        protected void onResume() {
                super.onResume();
                
                if(FameSoundEffect.isMusicOn()) {
                	FameSoundEffect.resumeMusic();
                }
        }
        
        
        @Override
        protected void onDestroy() {
                super.onDestroy();
        }
        
        @Override 
        public void onBackPressed() {
        	super.onBackPressed();
        }

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Passes the result on to the active Facebook session so that its login flow can
			// finish.
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode,
					data);
		}
		
		public static void showAd() {
			String locale = thisStatic.getApplicationContext().getResources().getConfiguration().locale.getISO3Language();
			// Compares the ISO 639-2 three-letter language codes ignoring case, so only Chinese
			// and Korean locales reach the UI-thread post. thisStatic must already be set.
			if(locale.equalsIgnoreCase("ZHO") || locale.equalsIgnoreCase("KOR")) {
				
				thisStatic.runOnUiThread(new Runnable()	{
					@Override
					public void run() {
					}
				});
			}
		}
		 

}
