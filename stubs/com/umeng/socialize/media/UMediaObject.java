package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng social SDK's shared media: what setShareMedia takes, for one platform or, with null, for all. */
public abstract class UMediaObject {
	public final SHARE_MEDIA platform;

	protected UMediaObject(SHARE_MEDIA platform) {
		this.platform = platform;
	}
}
