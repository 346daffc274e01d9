/*
 * Stand-in for the Mobclix ad service's banner of the MMA XL size, which no registry serves; it
 * is the plain view of MobclixAdView, inflated from the main layout.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class MobclixMMABannerXLAdView extends MobclixAdView {

	public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
