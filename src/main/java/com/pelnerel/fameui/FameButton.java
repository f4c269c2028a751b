/*
 * An image button that tests a touch against a box centred on its position. On a hit it plays its
 * click sound through FameSoundEffect.playSound, which also vibrates.
 */
package com.pelnerel.fameui;

import android.graphics.Canvas;

import com.pelnerel.drawemfree.R;
import com.pelnerel.effects.FameSoundEffect;

public class FameButton extends FameImg {
	
	private int soundId;
	
	public FameButton(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp,
			int w_virt_temp, int h_virt_temp, int id_temp, int soundId_temp) {
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, id_temp);	
		soundId = soundId_temp;
		
	}

	public FameButton(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp,
			int w_virt_temp, int h_virt_temp, String textFromTxt_temp, int soundId_temp){
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, textFromTxt_temp);
		soundId = soundId_temp;
	}
	
	
    public boolean ifTouched(float x_touched, float y_touched) {
    	// The hit box is centred on x+dx, y+dy, with half the width and half the height on each
    	// side, and the bounds are strict. For example, centre 100 and width 40 accept 80 < x <
    	// 120. A coordinate of exactly 0 is rejected.
    	if(x_touched < x + dx + width/2 && x_touched > x + dx - width/2 && y_touched < y + dy + high/2 && y_touched > y + dy - high/2 && x_touched != 0 && y_touched != 0) {
    		// A sound id of 0 selects the default short click.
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
