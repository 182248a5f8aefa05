/*
 * Runs the app's main menu of four entries, each bound to the intent of another screen. On every
 * resume the entries fall in one after another, are reset to visible, unmoved and enabled, and the
 * network state view is refreshed and subscribed to updates until pause. Tapping an entry disables
 * all entries and drops the others away in reverse order. It then slides the tapped entry to the
 * top with a small overshoot and launches that entry's intent without a window transition.
 */
package pl.fenridor.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalnovex.android.commons.AnimationListenerAdapter;
import com.zalnovex.android.commons.util.RendererHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.ResultCode;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.ui.widget.MenuItemView;
import pl.fenridor.android.ui.widget.NetworkStateView;
import pl.fenridor.android.util.NetworkStateBroadcastReceiver;

public class MenuActivity extends Activity implements NetworkStateBroadcastReceiver.NetworkStateListener {

    private NetworkStateView mNetworkState;

    private MenuItemView mToc;

    private MenuItemView mStatus;

    private MenuItemView mPackets;

    private MenuItemView mContacts;

    /**
     * Holds the entries in top-to-bottom order, and animateEnter and animateItemSelected take
     * their stagger offsets from each entry's index in this list.
     */
    private List<MenuItemView> mMenuItems;

    private View mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_act);
        mNetworkState = (NetworkStateView) findViewById(R.id.network_state);

        mToc = (MenuItemView) findViewById(R.id.menu_item_toc);
        mStatus = (MenuItemView) findViewById(R.id.menu_item_status);
        mPackets = (MenuItemView) findViewById(R.id.menu_item_packets);
        mContacts = (MenuItemView) findViewById(R.id.menu_item_contacts);

        mMenuItems = new ArrayList<MenuItemView>(Arrays.asList(mToc, mStatus, mPackets, mContacts));
        mActionBar = findViewById(R.id.actionbar_fragment);

        mToc.setText(RendererHelper.getStringBold(this, R.string.menu_item_toc, 0));
        mToc.setIntent(Intents.ACTIVITY_TOC.intent());

        mStatus.setText(RendererHelper.getStringBold(this, R.string.menu_item_status, 0));
        mStatus.setIntent(Intents.ACTIVITY_STATUS.intent());

        mPackets.setText(RendererHelper.getStringBold(this, R.string.menu_item_packets, 1));
        mPackets.setIntent(Intents.ACTIVITY_PACKETS.intent());

        mContacts.setText(RendererHelper.getStringBold(this, R.string.menu_item_contacts, 1));

        mContacts.setIntent(Intents.ACTIVITY_CONTACTS.intent());

        // Each listener captures its own entry as the final loop variable, so animateItemSelected
        // knows which one was tapped.
        for (final MenuItemView item : mMenuItems)
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Disabling every entry stops a second tap from starting another selection
                    // while the first one is still animating; onResume enables them again.
                    for (MenuItemView item : mMenuItems)
                        item.setEnabled(false);
                    animateItemSelected(item);
                }

            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        animateEnter();
        // Undoes what animateItemSelected left behind (hidden entries and the offset of the tapped
        // one), so the menu looks whole again after coming back from a screen it opened.
        for (int i = 0; i < mMenuItems.size(); i++) {
            MenuItemView item = mMenuItems.get(i);
            item.setVisibility(View.VISIBLE);
            item.setTranslationY(0);
            item.setEnabled(true);
        }
        mActionBar.setVisibility(View.VISIBLE);
        mNetworkState.displayNetworkState();
        // Registration here is paired with the unregister in onPause, so the listener is only
        // called while the menu is in the foreground.
        VTSApplication.registerNetworkStateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VTSApplication.unregisterNetworkStateListener(this);
    }

    @Override
    public void onBackPressed() {
        // Pressing back sets the FINISH_APP result code on its way out, so whichever activity
        // started the menu can tell that the user left the menu.
        setResult(ResultCode.FINISH_APP.code());
        finish();
    }

    private void animateEnter() {
        int delay = getResources().getInteger(R.integer.animation_menu_fall_in_delay);
        for (int i = 0; i < mMenuItems.size(); i++) {
            MenuItemView item = mMenuItems.get(i);
            Animation fallIn = AnimationUtils.loadAnimation(this, R.anim.fall_in_right);
            // Entries start one after another: with a delay of d the four entries start at 0, d,
            // 2d and 3d.
            fallIn.setStartOffset(i * delay);
            item.startAnimation(fallIn);
        }
    }

    private void animateItemSelected(final MenuItemView selected) {
        int fallOutDelay = getResources().getInteger(R.integer.animation_menu_fall_out_delay);
        int duration = getResources().getInteger(R.integer.animation_fall_out_left_duration);
        int size = mMenuItems.size();
        int i = 0;
        for (i = 0; i < size; i++) {
            final MenuItemView item = mMenuItems.get(i);
            if (selected != item) {
                Animation fallOut = AnimationUtils.loadAnimation(this, R.anim.fall_out_left);
                fallOut.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        item.setVisibility(View.INVISIBLE);
                    }
                });
                // The offset shrinks as the index grows, so the bottom entry leaves first: with
                // four entries and a delay of d, index 3 starts at d and index 0 at 4d.
                fallOut.setStartOffset((size - i) * fallOutDelay);
                item.startAnimation(fallOut);
            }
        }

        // After the loop i equals the list size, so the slide-up waits size times the fall-out
        // delay plus one fall-out duration, which is when the last falling entry has finished.
        startSlideUpAnimation(selected, i * fallOutDelay + duration);

        Animation fall = AnimationUtils.loadAnimation(this, R.anim.fall_out_down);
        fall.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE takes the action bar out of the layout once it has dropped away; onResume
                // makes it visible again.
                mActionBar.setVisibility(View.GONE);
            }

        });
        mActionBar.startAnimation(fall);
    }

    private void startSlideUpAnimation(final MenuItemView selected, final long delay) {
        final int top = selected.getTop();
        // An entry whose top is already 0 needs no movement, so the overshoot and both durations
        // become 0 and the next screen starts as soon as the delay has passed.
        int bounceLen = top != 0 ? getResources().getDimensionPixelSize(R.dimen.menu_slide_up_bounce_len) : 0;
        // The entry overshoots above its final place: with a top of 300 px and an overshoot of 20
        // px it moves to -320 and then settles back to -300.
        int slideUpTop = -top - bounceLen;
        int slideUpDuration = top != 0 ? getResources().getInteger(R.integer.animation_menu_slide_up_duration) : 0;
        int bounceDuration = top != 0 ? getResources().getInteger(R.integer.animation_menu_slide_up_bounce_duration) : 0;

        ObjectAnimator slideUp = ObjectAnimator.ofFloat(selected, "translationY", 0, slideUpTop);
        slideUp.setInterpolator(AnimationUtils.loadInterpolator(this, R.anim.fall_interpolator));
        slideUp.setStartDelay(delay);
        slideUp.setDuration(slideUpDuration);
        // Moves back from the overshoot to -top, which puts the entry's top edge at its parent's
        // top edge.
        ObjectAnimator bounce = ObjectAnimator.ofFloat(selected, "translationY", slideUpTop, -top);
        bounce.setDuration(bounceDuration);
        bounce.setInterpolator(AnimationUtils.loadInterpolator(this, R.anim.fall_interpolator));
        bounce.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intent intent = selected.getIntent();
                // setFlags replaces any flags already on the intent with NO_ANIMATION, so the
                // slide-up is the only visible transition.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Playing the two animators in sequence means the bounce, and with it the intent launch,
        // only runs after the slide-up has ended.
        animatorSet.playSequentially(slideUp, bounce);
        animatorSet.start();
    }

    @Override
    public void notifyNetworkStateChanged() {
        // Called for each network change while the menu is registered, that is between onResume
        // and onPause.
        mNetworkState.displayNetworkState();
    }

}
