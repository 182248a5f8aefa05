/*
 * Base activity for screens whose content grows in from the top when first drawn, slides out on
 * back, and shows the current network state. A subclass calls setLayoutId before super.onCreate;
 * onCreate then inflates that layout, looks up the shared views by fixed ids, and installs a
 * one-shot pre-draw listener that animates the heights from zero. onResume and onPause register
 * and unregister with VTSApplication, so notifyNetworkStateChanged refreshes the NetworkStateView
 * only while the screen is resumed. A back press, or a click on the menu item, plays a fall-out
 * animation and finishes through super.onBackPressed only when it ends.
 */
package pl.fenridor.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalnovex.android.commons.AnimationListenerAdapter;

import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.widget.MenuItemView;
import pl.fenridor.android.ui.widget.NetworkStateView;
import pl.fenridor.android.util.NetworkStateBroadcastReceiver;

public abstract class AbsContentActivity extends Activity implements
		NetworkStateBroadcastReceiver.NetworkStateListener {

	protected NetworkStateView mNetworkState;
	protected View mContentLayout;
	protected ViewGroup mContent;
	protected MenuItemView mMenuItem;
	protected View mActionBar;

	/**
	 * Layout resource given to setContentView; it stays 0 unless setLayoutId runs before onCreate.
	 */
	private int mLayoutId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Precondition: the subclass has already called setLayoutId, as ContactsActivity and
		// InfoActivity do before calling super.onCreate.
		setContentView(mLayoutId);

		mNetworkState = (NetworkStateView) findViewById(R.id.network_state);
		mContentLayout = findViewById(R.id.content_layout);
		mContent = (ViewGroup) findViewById(R.id.content);
		mMenuItem = (MenuItemView) findViewById(R.id.menu_item);
		// Every subclass layout must provide these ids; initView dereferences mContent and
		// mMenuItem right away, and onResume uses mNetworkState.
		mActionBar = findViewById(R.id.actionbar_fragment);

		initView();
	}

	private void initView() {
		ViewTreeObserver vto = mContent.getViewTreeObserver();
		// A pre-draw callback runs after measuring, so the measured heights read below are valid
		// before the first frame is drawn.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {

				// the layout is animated to at least the window height
				View window = getWindow().findViewById(android.R.id.content);
				int windowHeight = window.getMeasuredHeight();
				int layoutHeight = mContentLayout.getMeasuredHeight();

				// The outer layout grows to the larger of the two heights, e.g. window 1800 and
				// layout 1200 gives a target of 1800.
				layoutHeight = layoutHeight < windowHeight ? windowHeight
						: layoutHeight;
				// Read once, before the animation shrinks anything, and captured by the update
				// listener as the cap for the inner content.
				final int contentHeight = mContent.getMeasuredHeight();

				ValueAnimator va = ValueAnimator.ofInt(0, layoutHeight);
				va.setDuration(getResources().getInteger(
						R.integer.animation_content_fall_in_top_duration));

				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						Integer value = (Integer) animation.getAnimatedValue();

						// The height is forced on every frame, and requestLayout makes the new
						// value take effect.
						mContentLayout.getLayoutParams().height = value;
						mContentLayout.requestLayout();

						// The inner content grows with the animation but stops at its own height,
						// e.g. contentHeight 900 and value 1000 keeps it at 900 while the outer
						// layout keeps growing.
						if (value < contentHeight) {
							mContent.getLayoutParams().height = value;
						} else {
							mContent.getLayoutParams().height = contentHeight;
						}
						mContent.requestLayout();
					}
				});

				va.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						// The content is made visible only once the animation starts.
						mContent.setVisibility(View.VISIBLE);
					};
				});

				va.start();

				// remove pre draw listener
				ViewTreeObserver vto = mContent.getViewTreeObserver();
				// Removing the listener makes the animation run once; left in place, every later
				// redraw would restart it. Returning true lets the current draw go ahead.
				vto.removeOnPreDrawListener(this);
				return true;
			}
		});

		mMenuItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The menu item behaves like back, so it gets the same fall-out animation.
				onBackPressed();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		mNetworkState.displayNetworkState();
		VTSApplication.registerNetworkStateListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Disables the window transition on leaving; screen changes are animated by the content
		// animations instead.
		overridePendingTransition(0, 0);
		// Pairs with the registration in onResume, so the listener is not called while the
		// activity is paused.
		VTSApplication.unregisterNetworkStateListener(this);
	}

	@Override
	public void onBackPressed() {
		Animation fallOut = AnimationUtils.loadAnimation(this,
				R.anim.content_fall_out_top);
		fallOut.setAnimationListener(new AnimationListenerAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				mContentLayout.setVisibility(View.GONE);
				// View animations do not move the real view, so it is hidden first; otherwise it
				// would snap back into place before the activity finishes.
				AbsContentActivity.super.onBackPressed();
			}
		});
		mContentLayout.startAnimation(fallOut);
	}

	/**
	 * Must be called before super.onCreate, which reads the value.
	 */
	public void setLayoutId(int layoutId) {
		mLayoutId = layoutId;
	}

	@Override
	public void notifyNetworkStateChanged() {
		// Called through VTSApplication only between onResume and onPause.
		mNetworkState.displayNetworkState();
	}

}
