package com.umeng.socialize.controller;

/** Stand-in for the UMeng social SDK's request types. */
public enum RequestType {
	SOCIAL
}
