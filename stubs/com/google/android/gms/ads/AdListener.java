package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad listener: each callback does nothing unless overridden. */
public class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}
}
