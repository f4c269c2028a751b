package com.pelnerel.social;

import android.app.Activity;

import com.facebook.Session;

/**
 * Facebook sharing: keeps a session active, so that FameActivity can hand it activity results.
 */
public class SocialShare {

	public SocialShare(Activity activity) {
		if(Session.getActiveSession() == null)
			Session.setActiveSession(new Session(activity));
	}
}
