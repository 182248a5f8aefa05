/*
 * Scrolls its text sideways in an endless loop when the one-line text width exceeds the width
 * inside the padding. onPreDraw checks this before each draw and builds at most one AnimatorSet.
 * After mPause ms, the set moves scrollX from 0 to the text width, then from minus the view width
 * back to 0, and its end listener restarts it. Detaching cancels and clears the set.
 */
package com.zalnovex.android.commons.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import pl.fenridor.android.R;

public class StyleableMarqueeTextView extends StyleableTextView {
	
	private static final String TAGLOG = StyleableMarqueeTextView.class.getName();
	private static final long DEFAULT_PAUSE = 1000l;
	/**
	 * Pixels per millisecond; the XML attribute is read in thousandths, so 120 there gives this
	 * value.
	 */
	private static final float DEFAULT_VELOCITY = 0.12f;
	private static final String SCROLL_X = "scrollX";
	
	private float mVelocity = DEFAULT_VELOCITY;
	private long mPause = DEFAULT_PAUSE;
	/**
	 * Non-null while a loop runs, which keeps startScroll from building a second set.
	 */
	private AnimatorSet mMarqueeAnimator;
	
	public StyleableMarqueeTextView(Context context) {
		this(context, null);
	}
	
	public StyleableMarqueeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}
	
	public StyleableMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.StyleableMarqueeTextView);
			
			int velocity = a.getInteger(R.styleable.StyleableMarqueeTextView_styleable_marquee_text_view_velocity, -1);
			if (velocity > 0) {
				this.mVelocity = ((float) velocity) / 1000f;
			}
			
			// Unlike velocity, 0 is kept and removes the delay; only a missing or negative value
			// leaves the default.
			int pause = a.getInteger(R.styleable.StyleableMarqueeTextView_styleable_marquee_text_view_pause, -1);
			if (pause >= 0) {
				this.mPause = pause;
			}
			
			a.recycle();
		}
	}
	
	private int getAvailableWidth() {
		return this.getWidth() - this.getPaddingRight() - this.getPaddingLeft();
	}
	
	@Override
	public boolean onPreDraw() {
		// Runs before every draw; once a loop exists, startScroll returns at once.
		final int scrollingLen = this.calculateScrollingLen(); 
		if (scrollingLen > this.getAvailableWidth()) {
			this.setHorizontallyScrolling(true); //Lets the text extend beyond the view width
			this.startScroll(scrollingLen);
		}
		
		return super.onPreDraw();
	}
	
	private int calculateScrollingLen() {
		return Math.round(this.getPaint().measureText(this.getText().toString()));
	}
	
	private void startScroll(int scrollingLen) {
		if (mMarqueeAnimator == null) {
			Log.d(TAGLOG, "Starting marquee animation");
		} else {
			return;
		}
		
		ObjectAnimator toLeftAnim = ObjectAnimator.ofInt(this, SCROLL_X, 0, scrollingLen);
		toLeftAnim.setStartDelay(this.mPause);
		// Duration is distance over speed: 600 px at 0.12 px per ms lasts 5000 ms.
		toLeftAnim.setDuration((long) (scrollingLen / this.mVelocity));
		toLeftAnim.setInterpolator(new LinearInterpolator());
		
		ObjectAnimator fromRightAnim = ObjectAnimator.ofInt(this, SCROLL_X, -this.getWidth(), 0);
		fromRightAnim.setDuration((long) (this.getWidth() / this.mVelocity));
		fromRightAnim.setInterpolator(new LinearInterpolator());
		
		final AnimatorSet marqueeAnimator = new AnimatorSet();
		marqueeAnimator.playSequentially(toLeftAnim, fromRightAnim);
		marqueeAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				marqueeAnimator.start();
			}
		});
		
		mMarqueeAnimator = marqueeAnimator;
		marqueeAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// stop the endless marquee; it starts again when the view is drawn once more
		if (mMarqueeAnimator != null) {
			// Listeners go first because cancel also reports the set as ended, which would start
			// the loop again.
			mMarqueeAnimator.removeAllListeners();
			mMarqueeAnimator.cancel();
			mMarqueeAnimator = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Pixels per millisecond, not XML thousandths; applies to the next loop built.
	 */
	public void setVelocity(float velocity) {
		this.mVelocity = velocity;
	}
	
	public void setPause(long pause) {
		this.mPause = pause;
	}

}
