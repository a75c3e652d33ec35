package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng social SDK's WeChat content: a picture for WeChat alone. */
public class WeiXinShareContent extends UMediaObject {
	/**
	 * The image is ignored.
	 */
	public WeiXinShareContent(UMImage image) {
		super(SHARE_MEDIA.WEIXIN);
	}
}
