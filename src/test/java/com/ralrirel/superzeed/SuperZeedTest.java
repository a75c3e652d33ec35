/*
 * Robolectric tests that launch SuperZeed through its launcher intent and check, against the
 * stubbed SDKs, the banner, the interstitial cycle, the Chartboost fallback, event logging, the
 * share reward and sign-in routing. Checks read dialogs from ShadowDialog and log lines by tag
 * from ShadowLog. They also set the shadow network state, which the ad and share stubs read at
 * each call.
 */
package com.ralrirel.superzeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuperZeedTest {

	/**
	 * Uses the package's launch intent so the activity carries the LAUNCHER category, and setup()
	 * takes it through create, start and resume.
	 */
	private static SuperZeed start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralrirel.superzeed");
		return Robolectric.buildActivity(SuperZeed.class, launch).setup().get();
	}

	private static ConnectivityManager network() {
		return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
	}

	/**
	 * Depends on the layout: content child 0 is the game view and child 1 a group whose first
	 * child is the banner; any other layout throws here.
	 */
	private static AdView banner(SuperZeed game) {
		ViewGroup content = game.findViewById(android.R.id.content);
		return (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Dismissal hands the dismiss listener to the main looper, so idle() is needed for onAdClosed
	 * and any reload to run before the next check.
	 */
	private static void close(Dialog dialog) {
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsGameViewAndHiddenBanner() {
		SuperZeed game = start();
		assertTrue(game.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(View.GONE, banner(game).getVisibility());
	}

	@Test
	public void isChineseChecksCountry() {
		// Qualifiers apply to the activity started next; en-rCN gives true and zh-rTW false, so
		// the check follows the region, not the language.
		RuntimeEnvironment.setQualifiers("en-rCN");
		assertTrue(start().isChinese());
		RuntimeEnvironment.setQualifiers("zh-rTW");
		assertFalse(start().isChinese());
	}

	@Test
	public void showAdmobTogglesBanner() {
		SuperZeed game = start();
		game.showAdmob(true, 1.0f);
		assertEquals(View.VISIBLE, banner(game).getVisibility());
		game.showAdmob(false, 1.0f);
		assertEquals(View.GONE, banner(game).getVisibility());
	}

	@Test
	public void interstitialShowsAndReloadsAfterClose() {
		SuperZeed game = start();
		// Closes the interstitial shown at launch; its close must load the next one, since the
		// stub clears its loaded flag on show.
		close(ShadowDialog.getLatestDialog());
		assertTrue(game.isAdmobFullAvailable());
		game.showAdmobFull();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(game.isAdmobFullAvailable());
		close(ad);
		assertTrue(game.isAdmobFullAvailable());
	}

	@Test
	public void offlineInterstitialShowsNothing() {
		// Offline before launch, so even the launch load fails and the stub reports
		// ERROR_CODE_NETWORK_ERROR, which the app logs under ADMOB.
		shadowOf(network()).setActiveNetworkInfo(null);
		SuperZeed game = start();
		game.showAdmobFull();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(logs("ADMOB").contains("onAdFailedToLoad: Network Error"));
	}

	@Test
	public void chartboostFallsBackToAdmobInterstitial() {
		SuperZeed game = start();
		Dialog atStart = ShadowDialog.getLatestDialog();
		assertTrue(atStart.isShowing());
		close(atStart);
		// Chartboost here answers only NO_AD_FOUND, so a new showing dialog can only come from the
		// AdMob fallback.
		game.showChartboost();
		assertTrue(ShadowDialog.getLatestDialog() != atStart && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void doStatLogsEvent() {
		start().doStat("level", "stage", "3");
		// The stub logs the map's toString, so the single entry stage to 3 appears as {stage=3}.
		assertTrue(logs("MobclickAgent").contains("event level {stage=3}"));
	}

	/** Shares, picks the first platform in the panel and returns the message of a dialog shown after that, else null. */
	private static String shareAndPick(SuperZeed game, String picPath) {
		game.doShare("SuperZeed", picPath);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(panel).clickOnItem(0);
		// Runs the post and any dialog the app opens from its listener.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// With no newer alert dialog the latest is still the panel, which means no message was
		// shown.
		return latest == panel ? null : shadowOf(latest).getMessage().toString();
	}

	// The native coin state lasts for the whole run, so the one rewarded share stays in this test.
	@Test
	public void shareGivesOneCoinOnceAndOnlyOnline() throws Exception {
		File pic = File.createTempFile("share", ".png");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		SuperZeed game = start();
		NetworkInfo online = network().getActiveNetworkInfo();
		// Offline, the stub posts code -1, so this share shows no reward dialog.
		shadowOf(network()).setActiveNetworkInfo(null);
		assertNull(shareAndPick(game, pic.getPath()));

		shadowOf(network()).setActiveNetworkInfo(online);
		assertEquals("获得1金币", shareAndPick(game, pic.getPath()));
		// A second online share gets no message. The stub calls every registered listener, so
		// listeners left from earlier shares would make three shares log 1+2+3 = 6 codes, not 3.
		assertNull(shareAndPick(game, pic.getPath()));
		// Each share reports to its own listener alone.
		assertEquals(List.of("-1", "200", "200"), logs("share code"));
	}

	@Test
	public void signInResultReachesItsHandlerOnly() {
		SuperZeed game = start();
		// The Sina handler carries request code 5650 and logs a grant for RESULT_OK.
		game.onActivityResult(new SinaSsoHandler().requestCode, Activity.RESULT_OK, null);
		assertEquals(List.of("SINA sign-in granted"), logs("UMSsoHandler"));
		game.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(1, logs("UMSsoHandler").size());
	}
}
