package com.umeng.socialize.bean;

/** Stand-in for the UMeng social SDK's share entity, handed to each listener with a post's result. */
public class SocializeEntity {
}
