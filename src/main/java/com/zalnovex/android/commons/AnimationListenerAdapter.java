package com.zalnovex.android.commons;

import android.view.animation.Animation;

/**
 * Animation listener with empty methods, for callers to override the ones they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
