/*
 * Stand-in for the 4399 AdUnion ad service: the init parameters.
 */
package com.mob4399.adunion;

public class AdUnionParams {
	final String appId;
	final boolean debug;

	AdUnionParams(Builder builder) {
		this.appId = builder.appId;
		this.debug = builder.debug;
	}

	public static class Builder {
		String appId;
		boolean debug;

		public Builder(String appId) {
			this.appId = appId;
		}

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public AdUnionParams build() {
			return new AdUnionParams(this);
		}
	}
}
