// Stand-in for the Facebook SDK's Session, which can't be had here: no network and no login, so
// no login is ever pending when an activity result comes back.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Session {

	private static Session activeSession;

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i("Session", "activity result " + requestCode + ": no login pending");
		return false;
	}
}
