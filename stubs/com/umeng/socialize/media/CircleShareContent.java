package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng social SDK's WeChat Circle content: a picture for WeChat Circle alone. */
public class CircleShareContent extends UMediaObject {
	/**
	 * The image is ignored here.
	 */
	public CircleShareContent(UMImage image) {
		super(SHARE_MEDIA.WEIXIN_CIRCLE);
	}
}
