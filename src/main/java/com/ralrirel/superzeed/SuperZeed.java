/*
 * Runs a Cocos2d-x game activity and wires ad, analytics and social-share SDKs around it, with
 * public methods to show ads, log events and share. onCreate builds an AdMob banner overlaid at
 * the bottom of the screen and an AdMob interstitial, then sets up UMeng sharing and a Chartboost
 * session. The lifecycle callbacks forward start, resume, pause and destroy to those SDKs. A
 * static _instance holds the activity so static code can reach it. Most view and ad work is posted
 * through runOnUiThread so it runs on the UI thread whichever thread calls in. A failed Chartboost
 * interstitial falls back to the AdMob one, and a successful share may credit a coin through the
 * native library.
 */
package com.ralrirel.superzeed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SuperZeed extends Cocos2dxActivity {

	/**
	 * Ad unit ids passed to setAdUnitId: the first for the bottom banner, the second for the
	 * full-screen interstitial.
	 */
	private final static String ADMOB_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	private final static String ADMOB_FULL_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	protected static final String TAG = null;

	/**
	 * Set by the constructor, so it holds the most recently constructed activity; getSuperZeed
	 * hands it to the interstitial, the reward dialog and openShare.
	 */
	private static SuperZeed _instance = null;

	private AdView mAdView;

	/**
	 * Full-screen overlay container added on top of the existing content, holding only the banner.
	 */
	private RelativeLayout layout = null;
	private float adScale = 1.0f;

	private static final String LOG_TAG = "ADMOB";

	static {
		// Loads the native game library before any instance exists, which canGetShareCoin and
		// getCoin need in order to resolve.
		System.loadLibrary("cocos2dcpp");
	}

	public SuperZeed() {
		Log.d("SuperZeed", "_instance assign");
		_instance = this;
	}

	public static SuperZeed getSuperZeed() {
		return _instance;
	}

	/**
	 * Compares the locale's country, not its language, with "CN": a zh_TW locale returns false,
	 * while any locale whose country is CN returns true.
	 */
	public boolean isChinese() {
		boolean ret = getResources().getConfiguration().locale.getCountry()
				.equals("CN");
		if (ret) {
			Log.d("SuperZeed", "Language is Chinese");
		} else {
			Log.d("SuperZeed", "Language is other");
		}

		return ret;
	}

	/**
	 * Maps the four known AdRequest error codes to text; any other code yields an empty string, so
	 * the log reads just "onAdFailedToLoad: ".
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		default:
			break;
		}
		return errorReason;
	}

	private void initAdmob() {
		mAdView = new AdView(this);
		mAdView.setAdUnitId(ADMOB_ID);
		mAdView.setAdSize(AdSize.BANNER);

		RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Full width and bottom alignment pin the banner along the bottom edge of the overlay.
		mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		layout = new RelativeLayout(this);
		// addContentView stacks the overlay over the content already set, so the banner draws
		// above the game view without replacing it.
		addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		layout.addView(mAdView, mLayoutParams);

		AdRequest mAdRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mAdRequest);

		// The interstitial is created and its first load requested during startup, so one may be
		// ready before the first show call.
		InitAdmobFull();

		// The banner loads but starts hidden (GONE); it appears only after a call to
		// showAdmob(true, ...).
		showAdmob(false, 1.0f);
	}

	private boolean flagShowAd = false;

	/**
	 * Records the requested state in flagShowAd and applies it on the UI thread, which the view
	 * requires. The runnable reads the field when it runs, so two quick calls both apply the later
	 * value.
	 */
	public void showAdmob(boolean isShow, float scale) {
		if (isShow) {
			Log.d("SuperZeed", "showAdmob true scale:" + scale);
		} else {
			Log.d("SuperZeed", "showAdmob false scale:" + scale);
		}

		flagShowAd = isShow;
		adScale = scale;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (flagShowAd) {
					mAdView.setVisibility(View.VISIBLE);
				} else {
					mAdView.setVisibility(View.GONE);
				}
			}
		});
	}

	private InterstitialAd interstitial = null;

	/**
	 * Builds the interstitial and its listener only once; every call, the first included, then
	 * requests a fresh ad.
	 */
	public void InitAdmobFull() {
		if (interstitial == null) {
			interstitial = new InterstitialAd(getSuperZeed());
			interstitial.setAdUnitId(ADMOB_FULL_ID);

			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					Log.d(LOG_TAG, "interstitial onAdClosed");
					// Reloading on close keeps a new ad on hand for the next showAdmobFull.
					interstitial.loadAd(new AdRequest.Builder().build());
				};

				@Override
				public void onAdFailedToLoad(int errorCode) {
					String message = "onAdFailedToLoad: "
							+ getErrorReason(errorCode);
					Log.d(LOG_TAG, message);
				}

				@Override
				public void onAdLeftApplication() {
					Log.d(LOG_TAG, "onAdLeftApplication");
				}

				@Override
				public void onAdOpened() {
					Log.d(LOG_TAG, "onAdOpened");
				}

				@Override
				public void onAdLoaded() {
					Log.d(LOG_TAG, "onAdLoaded");
				}
			});
		}

		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Uses interstitial without a null check, so it depends on onCreate having run initAdmob
	 * first.
	 */
	public void loadAdmobFull() {
		Log.d("SuperZeed", "loadAdmobFull");

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/**
	 * If no ad is ready, nothing is shown; InitAdmobFull only requests one, so the caller has to
	 * try again later.
	 */
	public void showAdmobFull() {
		Log.d("SuperZeed", "showAdmobFull");

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial.isLoaded()) {
					Log.d("SuperZeed", "interstitial is loaded");
					interstitial.show();
				} else {
					InitAdmobFull();
					Log.d("SuperZeed", "interstitial is not loaded");
				}
			}
		});
	}

	private boolean loaded = false;

	/**
	 * Returns whatever loaded holds when it is read. On the UI thread the runnable runs at once
	 * and updates it first; from another thread it is only posted, so the field may still hold the
	 * result of an earlier check.
	 */
	public boolean isAdmobFullAvailable() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loaded = interstitial.isLoaded();
			}
		});

		if (loaded) {
			Log.d("SuperZeed", "isAdmobFullAvailable");
		} else {
			Log.d("SuperZeed", "not isAdmobFullAvailable");
		}

		return loaded;
	}

	private Chartboost cb;

	public void showChartboost() {
		Log.d("SuperZeed", "showChartboost");
		cb.showInterstitial();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class runs first; the SDK setup below adds the banner overlay on top of what it
		// creates.
		super.onCreate(savedInstanceState);

		initAdmob();
		initDuoMeng();
		// mController must exist before doShare or onActivityResult use it, and cb before onStart,
		// which Android calls after onCreate.
		initUMeng();
		initChartboost();
	}

	/**
	 * Sends one event with a single-entry attribute map, e.g. doStat("level", "id", "3") logs
	 * event "level" with {id=3}.
	 */
	public void doStat(String eventId, String key, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(key, value);

		MobclickAgent.onEvent(this, eventId, map);

	}

	public void initYouMi() {
	}

	public void showYouMiWall() {
	}

	/**
	 * Empty body, so its call in onCreate has no effect.
	 */
	public void initDuoMeng() {
	}

	public void showDomobWall() {
	}

	public void requestDuoMengPointGet() {
	}

	private UMSocialService mController = null;

	public void initUMeng() {
		// The two WX configs share one app id and content link, so both platforms carry the same
		// title and target.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share",
				RequestType.SOCIAL);

		String appID = "YOUR_WECHAT_APP_ID";
		String contentUrl = "https://play.google.com/store/apps/details?id=com.ralrirel.superzeed";
		mController.getConfig().supportWXPlatform(this, appID, contentUrl)
				.setWXTitle("经典食人花");

		mController.getConfig()
				.supportWXCirclePlatform(this, appID, contentUrl)
				.setCircleTitle("经典食人花");

		// Each SSO handler is looked up again by request code in onActivityResult to finish the
		// login flow.
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
	}

	/**
	 * Native checks in the loaded library: whether a share may still earn a reward, and crediting
	 * coins.
	 */
	private static native boolean canGetShareCoin();

	private static native void getCoin(int coin);

	private SocializeListeners.SnsPostListener mSnsPostListener = null;

	/**
	 * Replaces the old post listener, builds the image content, then opens the share panel on the
	 * UI thread.
	 */
	public void doShare(String msg, final String picPath) {
		// Only the latest share's listener stays registered.
		mController.unregisterListener(mSnsPostListener);
		mSnsPostListener = new SocializeListeners.SnsPostListener() {
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				Log.d("share code", "" + eCode);
				// Only result code 200 counts as success; a reward is also gated by the native
				// canGetShareCoin, and then credits one coin and shows a confirmation dialog.
				if(eCode == 200) {
					Log.d("share", "share succeed!");
					if(canGetShareCoin()) {
						Log.d("share", "can get coin!");
						getCoin(1);
						new AlertDialog.Builder(SuperZeed.getSuperZeed())
							.setTitle("")
							.setMessage("获得1金币")
							.setPositiveButton("确定", null)
							.show();
					}
				}
			}

			@Override
			public void onStart() {
			}
		};

		mController.registerListener(mSnsPostListener);

		Bitmap bmp = BitmapFactory.decodeFile(picPath);
		UMImage mUMImgBitmap = new UMImage(this, bmp);

		mController.setShareContent(msg);
		mController.setShareMedia(mUMImgBitmap);

		// The same image is wrapped a second and third time so the WX and WX circle platforms get
		// their own content types.
		WeiXinShareContent weixinContent = new WeiXinShareContent(mUMImgBitmap);
		mController.setShareMedia(weixinContent);

		CircleShareContent circleMedia = new CircleShareContent(mUMImgBitmap);
		mController.setShareMedia(circleMedia);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The panel is opened on the UI thread because it shows views.
				mController.openShare(getSuperZeed(), false);
			}
		});
	}

	// ChartBoost!
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		// Called before requesting an interstitial via the Chartboost servers.
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
			return true;
		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return false;
		}

		// Called when an interstitial has been received, before it is presented
		// on screen.
		// Return true if you wish to allow this interstitial to be presented on
		// screen.
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
			return true;
		}

		// Called when an interstitial has been cached locally.
		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
		}

		// Called when an interstitial has failed to come back from the server;
		// falls back to the AdMob interstitial.
		public void didFailToLoadInterstitial(String location) {
			Log.d(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
			showAdmobFull();
		}

		// Called when the interstitial has been dismissed
		@Override
		public void didDismissInterstitial(String location) {
			// Immediately re-caches an interstitial
			cb.cacheInterstitial(location);
			Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
		}

		// Called when an interstitial has been closed
		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
		}

		// Called when an interstitial has been clicked.
		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
		}

		// Called when an interstitial has been displayed.
		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
		}

		// Called when a URL request has failed
		public void didFailToLoadUrl(String location) {
			Log.i(TAG, "URL '" + location + "' REQUEST FAILED");
		}

		/*
         * MORE APPS
         */

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		// Called when the more apps page has been received before it is
		// presented
		// on screen.
		// Return true if you wish to allow the more apps page to be presented on
		// screen.
		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		// Called when the more apps page has failed to load
		public void didFailToLoadMoreApps() {
			Log.i(TAG, "MORE APPS REQUEST FAILED");
		}

		// Called when the more apps page has been received from the server and
		// cached locally.
		@Override
		public void didCacheMoreApps() {
			Log.i(TAG, "MORE APPS CACHED");
		}

		// Called when the more apps page has been dismissed.
		@Override
		public void didDismissMoreApps() {
			Log.i(TAG, "MORE APPS DISMISSED");
		}

		// Called when the more apps page has been closed.
		@Override
		public void didCloseMoreApps() {
			Log.i(TAG, "MORE APPS CLOSED");
		}

		// Called when the more apps page has been clicked
		@Override
		public void didClickMoreApps() {
			Log.i(TAG, "MORE APPS CLICKED");
		}

		// Called when the more apps page has been displayed
		@Override
		public void didShowMoreApps() {
			Log.i(TAG, "MORE APPS SHOWED");
		}

		/*
         * MISCELLANEOUS
         */

		// Called before an age gate is presented to your app's users.
		@Override
		public boolean shouldPauseClickForConfirmation(
				Chartboost.CBAgeGateConfirmation confirmation) {
			// Returning false lets clicks proceed without pausing for confirmation.
			return false;
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			// Routes the error-carrying callback to the one-argument version, so any load failure
			// triggers the AdMob fallback.
			didFailToLoadInterstitial(location);
		}

		// Unlike the interstitial case, this ignores the error and does not call the one-argument
		// logging version.
		@Override
		public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
		}

		@Override
		public void didFailToRecordClick(String location, CBError.CBClickError error) {
		}
	};

	private void initChartboost() {
		// Uses the shared Chartboost object, registering this activity and the delegate declared
		// above.
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		/*
         * The activity calling into Chartboost must be supplied below
		 */
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Looks up the SSO handler registered for this request code; results that match no handler
		// give null and are ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		cb.onStart(this);
		cb.startSession();
		// Asks for an interstitial on every start, including each return from the background, not
		// only the first launch.
		cb.showInterstitial();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// SuperZeed should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		// The chooser asks for RGB565 color, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		return glSurfaceView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resume and pause are reported to MobclickAgent in matching pairs so it can time
		// sessions, and the banner pauses and resumes along with the activity.
		MobclickAgent.onResume(this);

		mAdView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

		mAdView.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Chartboost is released before the banner is destroyed, after the base class has run its
		// own teardown.
		cb.onDestroy(this);

		mAdView.destroy();
	}
}
