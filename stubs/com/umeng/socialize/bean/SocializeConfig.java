/*
 * Records configured platforms in titles and ignores the context, app id and URL arguments;
 * setSsoHandler also stores each handler by its request code.
 */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the UMeng social SDK's configuration: the platforms set up, with their titles, and the SSO handlers. */
public class SocializeConfig {
	public final Map<SHARE_MEDIA, String> titles = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	public SocializeConfig supportWXPlatform(Context context, String appId, String contentUrl) {
		titles.put(SHARE_MEDIA.WEIXIN, "");
		return this;
	}

	public SocializeConfig supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		titles.put(SHARE_MEDIA.WEIXIN_CIRCLE, "");
		return this;
	}

	public void setWXTitle(String title) {
		titles.put(SHARE_MEDIA.WEIXIN, title);
	}

	public void setCircleTitle(String title) {
		titles.put(SHARE_MEDIA.WEIXIN_CIRCLE, title);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		titles.put(handler.platform, "");
		ssoHandlers.put(handler.requestCode, handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}
}
