package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UMeng social SDK's share service. There is no share server here: a post succeeds
 * (code 200) when the device is online, else it fails with NETWORK_FAILED.
 */
public class UMSocialService {
	public static final int NETWORK_FAILED = -1;

	private final SocializeConfig config = new SocializeConfig();
	private final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	private final Map<SHARE_MEDIA, UMediaObject> media = new HashMap<SHARE_MEDIA, UMediaObject>();
	private final SocializeEntity entity = new SocializeEntity();
	private String text;

	public SocializeConfig getConfig() {
		return config;
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public void unregisterListener(SnsPostListener listener) {
		listeners.remove(listener);
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setShareMedia(UMediaObject object) {
		media.put(object.platform, object);
	}

	/** Shows the share panel: the platforms set up on the config. */
	public void openShare(final Activity activity, boolean forceLogin) {
		final SHARE_MEDIA[] platforms = config.titles.keySet().toArray(new SHARE_MEDIA[0]);
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			names[i] = platforms[i].name();
		}
		// A plain list dialog here, one item per platform name; UMeng shows its own share panel.
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				post(activity, platforms[which]);
			}
		}).show();
	}

	private void post(Activity activity, SHARE_MEDIA platform) {
		for (SnsPostListener listener : listeners) {
			listener.onStart();
		}
		NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// The code is chosen from connectivity alone and nothing is sent; UMeng posts to the
		// platform and reports its result.
		int code = network != null && network.isConnected() ? 200 : NETWORK_FAILED;
		UMediaObject object = media.containsKey(platform) ? media.get(platform) : media.get(null);
		Log.i("UMSocialService", "post to " + platform + " '" + config.titles.get(platform) + "': " + text + " with "
				+ (object == null ? "no media" : object.getClass().getSimpleName()) + ", code " + code);
		for (SnsPostListener listener : listeners) {
			listener.onComplete(platform, code, entity);
		}
	}
}
