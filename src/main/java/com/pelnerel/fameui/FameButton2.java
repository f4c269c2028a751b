/*
 * An image button like FameButton but built on FameImg2. Its touch box starts at its position and
 * extends by width and height. A hit plays its sound through FameSoundEffect.playSound.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.drawemfree.R;
import com.pelnerel.effects.FameSoundEffect;

public class FameButton2 extends FameImg2 {
	
	
	private int soundId;
	
	public FameButton2(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp,
			int w_virt_temp, int h_virt_temp, int id_temp, int soundId_temp) {
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, id_temp);	
		soundId = soundId_temp;
		
	}

	public FameButton2(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp,
			int w_virt_temp, int h_virt_temp, String textFromTxt_temp, int soundId_temp){
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, textFromTxt_temp);
		soundId = soundId_temp;
	}
	
	
    public boolean ifTouched(float x_touched, float y_touched) {
    	// The box runs from x+dx to x+dx+width and from y+dy to y+dy+high, with exclusive bounds.
    	// For example, x+dx 100 and width 40 accept 100 < x < 140. A coordinate of exactly 0 is
    	// rejected.
    	if(x_touched < x + dx + width && x_touched > x + dx  && y_touched < y + dy + high && y_touched > y + dy && x_touched != 0 && y_touched != 0) {
    		// 0 means no sound was given, so the default short click plays.
    		if(soundId == 0)
 				FameSoundEffect.playSound(R.raw.additional2_new_short_dry);
 			else 
 				FameSoundEffect.playSound(soundId);
    	return true;
    	}
    	
    	else return false;
    }
    
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
		
	@Override
	public void setCoordinates(int x_max_temp, int y_max_temp){
	// Lays the button out again for new screen maxima, using the stored virtual position and
	// picture id.
	super.init(x_max_temp, y_max_temp, xVirt, yVirt, picId);
	}
	
	@Override
	public boolean load(){
	return super.load();	
	}

	@Override
	public void free() {
	super.free();	
	}
	
}
