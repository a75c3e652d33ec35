package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng social SDK's sign-in handler. There is no sign-in server here: the result is logged. */
public abstract class UMSsoHandler {
	public final SHARE_MEDIA platform;
	public final int requestCode;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	/**
	 * Only logs here; UMeng finishes the platform sign-in.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("UMSsoHandler", platform + " sign-in " + (resultCode == Activity.RESULT_OK ? "granted" : "refused"));
	}
}
