// Stand-in for the ads SDK's AdSize, which can't be had here: only the banner size is used.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
