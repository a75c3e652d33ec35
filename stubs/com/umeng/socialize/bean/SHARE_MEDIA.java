package com.umeng.socialize.bean;

/** Stand-in for the UMeng social SDK's platforms: those that SuperZeed sets up. */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, TENCENT
}
