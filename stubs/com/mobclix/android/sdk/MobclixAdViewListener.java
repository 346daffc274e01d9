/*
 * Stand-in for the Mobclix ad service's listener, which no registry serves. It holds only the
 * callbacks that Flashmorse implements.
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {

	String keywords();

	String query();

	void onCustomAdTouchThrough(MobclixAdView adView, String string);

	void onFailedLoad(MobclixAdView adView, int errorCode);

	void onSuccessfulLoad(MobclixAdView adView);

	boolean shouldTouchThrough(MobclixAdView adView);
}
