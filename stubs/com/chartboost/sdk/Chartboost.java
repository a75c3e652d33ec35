package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK. There is no Chartboost server here, so every interstitial request finds no ad. */
public class Chartboost {
	private static final Chartboost shared = new Chartboost();
	private ChartboostDelegate delegate;

	/** Stand-in for the age gate that a click may wait on. */
	public interface CBAgeGateConfirmation {
	}

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
	}

	public void startSession() {
	}

	/**
	 * In this stub nothing is ever displayed, unlike the SDK, which shows an interstitial.
	 */
	public void showInterstitial() {
		cacheInterstitial("Default");
	}

	public void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		}
	}

	public void onDestroy(Activity activity) {
	}
}
