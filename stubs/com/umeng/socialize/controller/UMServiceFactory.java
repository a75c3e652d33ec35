package com.umeng.socialize.controller;

/** Stand-in for the UMeng social SDK's service factory. */
public class UMServiceFactory {
	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}
