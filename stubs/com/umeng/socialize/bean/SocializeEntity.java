package com.umeng.socialize.bean;

/** Stand-in for the UMeng social SDK's share entity: the descriptor that a social service was made for. */
public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
