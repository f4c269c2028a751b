/*
 * Anchors a FameImg at its top-left corner instead of its centre: left() and top() drop the
 * half-size offsets that FameImg subtracts.
 */
package com.pelnerel.fameui;

/**
 * Like FameImg, but drawn with its top-left corner at (x+dx, y+dy).
 */
public class FameImg2 extends FameImg {

	public FameImg2(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp, int picId_temp) {
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, picId_temp);
	}

	public FameImg2(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp, String text_temp) {
		super(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, text_temp);
	}

	@Override
	protected int left() {
		// With x 100 and width 40, drawing starts at 100 here, where FameImg would start at 80.
		return x + dx;
	}

	@Override
	protected int top() {
		return y + dy;
	}
}
