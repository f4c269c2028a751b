package com.pelnerel.fameui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelnerel.main.FameActivity;

/**
 * A picture or a text label, placed by virtual coordinates on the reference screen of
 * X_VIRT_MAX by Y_VIRT_MAX and drawn centred on (x+dx, y+dy).
 */
public class FameImg {

	/**
	 * The reference screen size, on which virtual coordinates and sizes are given.
	 */
	public static final int X_VIRT_MAX = 480;
	public static final int Y_VIRT_MAX = 800;
	static final int TEXT_VIRT_SIZE = 48;

	protected int x, y, dx = 0, dy = 0, width = 0, high = 0;
	protected int xVirt, yVirt, picId;
	private int xMax, yMax;
	private String text = null;
	private Bitmap bitmap = null;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FameImg(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp, int picId_temp) {
		init(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, picId_temp);
	}

	public FameImg(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp, String text_temp) {
		this(x_max_temp, y_max_temp, x_virt_temp, y_virt_temp, 0);
		text = text_temp;
	}

	/**
	 * Maps the virtual position onto a screen of x_max_temp by y_max_temp.
	 */
	public void init(int x_max_temp, int y_max_temp, int x_virt_temp, int y_virt_temp, int picId_temp) {
		xMax = x_max_temp;
		yMax = y_max_temp;
		xVirt = x_virt_temp;
		yVirt = y_virt_temp;
		picId = picId_temp;
		x = xVirt * xMax / X_VIRT_MAX;
		y = yVirt * yMax / Y_VIRT_MAX;
	}

	public void setCoordinates(int x_max_temp, int y_max_temp) {
		init(x_max_temp, y_max_temp, xVirt, yVirt, picId);
	}

	/**
	 * The new text is measured by the next load().
	 */
	public void setText(String text_temp) {
		text = text_temp;
	}

	/**
	 * Measures the text, or loads the picture, scaled from the reference screen to this one.
	 */
	public boolean load() {
		if(text != null) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(TEXT_VIRT_SIZE * yMax / (float) Y_VIRT_MAX);
			width = (int) paint.measureText(text);
			high = (int) (paint.descent() - paint.ascent());
			return true;
		}
		free();
		Bitmap picture = BitmapFactory.decodeResource(FameActivity.getFameActivity().getResources(), picId);
		if(picture == null)
			return false;
		width = picture.getWidth() * xMax / X_VIRT_MAX;
		high = picture.getHeight() * yMax / Y_VIRT_MAX;
		bitmap = Bitmap.createScaledBitmap(picture, width, high, true);
		return true;
	}

	public void free() {
		if(bitmap != null)
			bitmap.recycle();
		bitmap = null;
	}

	public void draw(Canvas canvas) {
		if(bitmap != null)
			canvas.drawBitmap(bitmap, left(), top(), null);
		else if(text != null)
			canvas.drawText(text, left(), top() - paint.ascent(), paint);
	}

	/**
	 * The top-left corner of the drawn box.
	 */
	protected int left() {
		return x + dx - width/2;
	}

	protected int top() {
		return y + dy - high/2;
	}
}
