package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's interstitial. There is no ad server here: online, a load makes a blank
 * ad ready, which show() puts up as a full-screen Dialog.
 */
public class InterstitialAd {
	private final Context context;
	private AdListener listener = new AdListener();
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back at once, judged by connectivity alone; AdMob loads over the network and calls
	 * back later.
	 */
	public void loadAd(AdRequest request) {
		NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			loaded = true;
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// A Dialog here; AdMob opens its own activity.
		Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ad.setContentView(new View(context));
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onAdClosed();
			}
		});
		ad.show();
		listener.onAdOpened();
	}
}
