package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the UMeng analytics SDK. There is no analytics server here, so each call is a log line. */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/**
	 * Only logs here; UMeng sends events to its server.
	 */
	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "event " + eventId + " " + map);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}
}
