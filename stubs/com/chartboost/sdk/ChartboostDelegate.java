/*
 * Declares every callback abstract, so each subclass must implement all twenty of them.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK's delegate: the callbacks that the app implements. */
public abstract class ChartboostDelegate {
	public abstract boolean shouldRequestInterstitial(String location);

	public abstract boolean shouldRequestInterstitialsInFirstSession();

	public abstract boolean shouldDisplayInterstitial(String location);

	public abstract void didCacheInterstitial(String location);

	public abstract void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

	public abstract void didDismissInterstitial(String location);

	public abstract void didCloseInterstitial(String location);

	public abstract void didClickInterstitial(String location);

	public abstract void didShowInterstitial(String location);

	public abstract boolean shouldDisplayLoadingViewForMoreApps();

	public abstract boolean shouldDisplayMoreApps();

	public abstract boolean shouldRequestMoreApps();

	public abstract void didCacheMoreApps();

	public abstract void didFailToLoadMoreApps(CBError.CBImpressionError error);

	public abstract void didDismissMoreApps();

	public abstract void didCloseMoreApps();

	public abstract void didClickMoreApps();

	public abstract void didShowMoreApps();

	public abstract void didFailToRecordClick(String location, CBError.CBClickError error);

	public abstract boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation);
}
