/*
 * Stand-in for the Mobclix ad service's banner view, which no registry serves; the service is not
 * rebuilt. The view shows no ad: asked for one, it tells its listeners that none could be loaded,
 * as the service does when it cannot be reached.
 */
package com.mobclix.android.sdk;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobclixAdView extends View {

	/** The error code given to listeners: the ad server cannot be reached. */
	public static final int ERROR_UNREACHABLE = -1;

	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	public void getAd() {
		for (MobclixAdViewListener listener : listeners) {
			listener.onFailedLoad(this, ERROR_UNREACHABLE);
		}
	}
}
