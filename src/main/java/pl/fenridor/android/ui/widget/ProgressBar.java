/*
 * A progress strip in which an inflated bar holds an inner progress view that plays a slide
 * animation while the bar is shown. show makes the bar visible, fades it in and starts the slide.
 * hide cancels the slide and fades the bar out, and makes it invisible only when the fade ends.
 * The slide animation is loaded once and reused, while the fade animations are loaded on each
 * call.
 */
package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalnovex.android.commons.AnimationListenerAdapter;

import pl.fenridor.android.R;

public class ProgressBar extends FrameLayout
{

    private Animation mSlideAnimation;
    private View mProgressBar;
    private View mProgress;

    public ProgressBar(Context context)
    {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        mProgressBar = View.inflate(context, R.layout.progressbar_view, null);
        mProgress = mProgressBar.findViewById(R.id.progress);
        addView(mProgressBar);

        // Loaded once; show starts this same instance and hide cancels it.
        mSlideAnimation = AnimationUtils.loadAnimation(context, R.anim.progressbar_slide_right);
    }

    public void show()
    {
        // The bar becomes visible before the fade-in starts, which also undoes the INVISIBLE state
        // left by an earlier hide.
        mProgressBar.setVisibility(VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        mProgressBar.startAnimation(fadeIn);
        mProgress.startAnimation(mSlideAnimation);
    }

    public void hide()
    {
        // The slide stops at once while the bar itself keeps fading out.
        mSlideAnimation.cancel();
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOut.setAnimationListener(new AnimationListenerAdapter(){
             @Override
             public void onAnimationEnd(Animation animation)
             {
                 // Visibility changes only after the fade has run, so the fade-out is seen.
                 // INVISIBLE keeps the bar's layout space.
                 mProgressBar.setVisibility(INVISIBLE);
             }
         });
        mProgressBar.startAnimation(fadeOut);
    }
}
