/*
 * Stand-in for the 4399 AdUnion ad service: the init parameters. Only the app id matters here;
 * the debug flag changes nothing in this stand-in.
 */
package com.mob4399.adunion;

public class AdUnionParams {
	final String appId;

	AdUnionParams(Builder builder) {
		this.appId = builder.appId;
	}

	public static class Builder {
		String appId;

		public Builder(String appId) {
			this.appId = appId;
		}

		public Builder setDebug(boolean debug) {
			return this;
		}

		public AdUnionParams build() {
			return new AdUnionParams(this);
		}
	}
}
