/*
 * Fragment that builds the shared action bar with back, info and logout controls, and hides some
 * of them depending on the host activity's exact class and on whether VTSApplication holds a magic
 * number. Each click vibrates and then delegates. Back calls the activity's onBackPressed, so
 * AbsContentActivity subclasses animate out first. Info opens Intents.ACTIVITY_INFO, and logout
 * clears the stored session values and returns to login. onStart replays the drop-in animation
 * each time the fragment starts.
 */
package pl.fenridor.android.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.zalnovex.android.commons.util.VibratorHelper;

import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;

public class ActionBarFragment extends Fragment {

	private View mActionBar;
	private View mInfoButton;
	private View mLogoutLayout;
	private View mBackButtonLabel;
	private View mBackLayout;

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every onStart, so the bar drops in again when the user returns to the
		// screen.
		mActionBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),
				R.anim.actionbar_fall_in_down));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The bar is inflated without a parent and returned as the fragment's view.
		mActionBar = View.inflate(getActivity(), R.layout.actionbar_frag, null);
		mBackButtonLabel = mActionBar
				.findViewById(R.id.button_back_label);
		mBackLayout = mActionBar
				.findViewById(R.id.back_layout);
		mBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VibratorHelper.vibrateOnTouch(getActivity());
				// The click goes through the activity, so any override of onBackPressed, such as
				// the animated one in AbsContentActivity, applies.
				getActivity().onBackPressed();
			}
		});

		mInfoButton = mActionBar
				.findViewById(R.id.button_info);
		mInfoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VibratorHelper.vibrateOnTouch(getActivity());
				Intent intent = Intents.ACTIVITY_INFO.intent();
				startActivity(intent);
			}
		});

		mLogoutLayout = mActionBar.findViewById(R.id.logout_layout);
		mLogoutLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VibratorHelper.vibrateOnTouch(getActivity());
				logOut();
			}
		});

		// Remove back button from "home screen"
		if (MenuActivity.class.equals(getActivity().getClass())
				|| LoginActivity.class.equals(getActivity().getClass())) {
			// The check compares getClass() for equality, so a subclass of MenuActivity or
			// LoginActivity would still show the back button.
			mBackLayout.setVisibility(View.GONE);
		}

		// remove info button from "info screen"
		if (InfoActivity.class.equals(getActivity().getClass())) {
			mInfoButton.setVisibility(View.GONE);
		}

		// remove back label, info button and logout from "route map screen"
		if (RouteMapActivity.class.equals(getActivity().getClass())) {
			mBackButtonLabel.setVisibility(View.GONE);
			mInfoButton.setVisibility(View.GONE);
			// On the route map only the back layout remains, without its label.
			mLogoutLayout.setVisibility(View.GONE);
		}

		// remove logout when not logged in
		if (VTSApplication.getMagicNumber() == null) {
			// This is evaluated only when the view is created, so a later login or logout is not
			// reflected until the bar is rebuilt.
			mLogoutLayout.setVisibility(View.GONE);
		}

		return mActionBar;
	}

	private void logOut() {
		// Both values are cleared, so screens created afterwards see no magic number and hide
		// logout.
		VTSApplication.setMagicNumber(null);
		VTSApplication.setOrderData(null);
		Intent intent = Intents.ACTIVITY_LOGIN.intent();
		// With CLEAR_TOP, if the login activity is already in the task, the activities above it
		// are finished, so back does not return to the logged-in screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

}
