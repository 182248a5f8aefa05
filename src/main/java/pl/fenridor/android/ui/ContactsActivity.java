/*
 * Shows the contact phone numbers stored in VTSApplication's order data and searches for the
 * closest dealers by device location. On a search click, the newest last known location among the
 * enabled providers starts SearchDealersTask at once. If there is no such location, one single
 * update is requested per enabled provider; the first fix starts the task and removes all the
 * listeners. The task calls DealerClient off the main thread and then, on the main thread, fills
 * mClosestDealers with DealerView rows or shows a notification. onPause cancels any running task,
 * removes the listeners and re-enables the button.
 */
package pl.fenridor.android.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.android.commons.util.ToastHelper;
import com.zalnovex.toyota.common.dto.DealerData;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.PhoneData;

import java.util.ArrayList;
import java.util.List;

import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.client.DealerClient;
import pl.fenridor.android.ui.widget.DealerView;
import pl.fenridor.android.ui.widget.NotificationView;
import pl.fenridor.android.ui.widget.PhoneView;
import pl.fenridor.android.ui.widget.ProgressBar;

public class ContactsActivity extends AbsContentActivity {

	private static final String TAGLOG = ContactsActivity.class.getName();

	private TextView mMyDealerLabel;
	private TextView mEmergencyNumberLabel;
	private TextView mEurocareLabel;
	private TextView mAssistanceLabel;
	private TextView mToyotaMoreLabel;
	private PhoneView mMyDealer;
	private PhoneView mEmergencyNumber;
	private PhoneView mEurocare1;
	private PhoneView mEurocare2;
	private PhoneView mAssistance1;
	private PhoneView mAssistance2;
	private PhoneView mToyotaMore;
	private TextView mSearchButton;
	private ProgressBar mProgressBar;
	private ViewGroup mClosestDealers;
	private NotificationView mNotification;
	private LocationManager mLocationManager;
	/**
	 * Pending location listeners, kept so they can be removed in onPause or after the first fix;
	 * they are only touched on the main thread because updates are delivered on the main looper.
	 */
	private List<LocationListener> mLocationListeners = new ArrayList<LocationListener>();
	/**
	 * Holds only the most recently started task; it is replaced on each start and nulled on pause.
	 */
	private SearchDealersTask mSearchDealersTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which inflates this layout.
		setLayoutId(R.layout.contacts_act);
		super.onCreate(savedInstanceState);

		mMyDealerLabel = (TextView) findViewById(R.id.contacts_my_dealer_label);
		mEmergencyNumberLabel = (TextView) findViewById(R.id.contacts_emergency_number_label);
		mEurocareLabel = (TextView) findViewById(R.id.contacts_eurocare_label);
		mAssistanceLabel = (TextView) findViewById(R.id.contacts_assistance_label);
		mToyotaMoreLabel = (TextView) findViewById(R.id.contacts_toyota_more_label);
		mMyDealer = (PhoneView) findViewById(R.id.contacts_my_dealer);
		mEmergencyNumber = (PhoneView) findViewById(R.id.contacts_emergency_number);
		mEurocare1 = (PhoneView) findViewById(R.id.contacts_eurocare_1);
		mEurocare2 = (PhoneView) findViewById(R.id.contacts_eurocare_2);
		mAssistance1 = (PhoneView) findViewById(R.id.contacts_assistance1);
		mAssistance2 = (PhoneView) findViewById(R.id.contacts_assistance2);
		mToyotaMore = (PhoneView) findViewById(R.id.contacts_toyota_more);
		mSearchButton = (TextView) findViewById(R.id.contacts_search_button);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		mClosestDealers = (ViewGroup) findViewById(R.id.contacts_closest_dealers);
		mNotification = (NotificationView) findViewById(R.id.notification);

		mLocationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		initView();
	}

	@Override
	protected void onPause() {

		if (mSearchDealersTask != null) {
			// A cancelled AsyncTask does not run onPostExecute, so the button and progress bar are
			// reset below instead.
			mSearchDealersTask.cancel(true);
			mSearchDealersTask = null;
		}

		// dispose all listeners
		for (LocationListener listener : mLocationListeners) {
			mLocationManager.removeUpdates(listener);
		}
		mLocationListeners.clear();

		// the search stopped, so a new one may start
		mSearchButton.setEnabled(true);
		mProgressBar.hide();

		super.onPause();
	}

	private void initView() {

		OrderData orderData = VTSApplication.getOrderData();
		// Precondition: order data must already be set in VTSApplication when this screen is
		// created.
		PhoneData phoneData = orderData.getPhones();

		mMenuItem.setText(RendererHelper.getStringBold(this,
				R.string.menu_item_contacts, 1));
		mMyDealerLabel.setText(RendererHelper.getStringBold(this,
				R.string.contacts_my_dealer, 1));
		mEmergencyNumberLabel.setText(RendererHelper.getStringBold(this,
				R.string.contacts_emergency, 1));
		mEurocareLabel.setText(RendererHelper.getStringBold(this,
				R.string.contacts_eurocare_label, 3));
		mAssistanceLabel.setText(RendererHelper.getStringBold(this,
				R.string.contacts_assistance_label, 1, 2));
		mToyotaMoreLabel.setText(RendererHelper.getStringBold(this,
				R.string.contacts_toyota_more_label, 6, 7));
		mSearchButton.setText(RendererHelper.getStringBold(this,
				R.string.contacts_search, 1));
		mSearchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// avoid double clicks
				mSearchButton.setEnabled(false);

				// get the latest location from the enabled providers
				List<String> enabledProviders = mLocationManager
						.getProviders(true);
				// With no enabled provider, the search ends at once: the notification is shown,
				// the button is re-enabled and no progress bar appears.
				if (enabledProviders.isEmpty()) {
					// no providers enabled
					mNotification.setText(R.string.contacts_no_location_provider);
					mNotification.setVisibility(View.VISIBLE);
					mSearchButton.setEnabled(true);
				} else {
					Location lastLocation = getLastLocation(enabledProviders);
					// latest location
					if (lastLocation != null) {
						Log.i(TAGLOG,
								String.format(
										"Retrieved location from '%s' provider",
										lastLocation.getProvider()));
						// Both branches end with the progress bar shown; it is hidden in
						// onPostExecute or in onPause.
						mSearchDealersTask = new SearchDealersTask(lastLocation
								.getLatitude(), lastLocation.getLongitude());
						mSearchDealersTask.execute();

					} else {
						// register a single update listener for every
						// enabled provider
						Log.i(TAGLOG,
								"Could not retrieve latest location, starting location manager");
						ToastHelper.showTextLong(ContactsActivity.this,
								R.string.contacts_retrieving_location);
						// One listener per provider; whichever reports first starts the search,
						// and its callback removes all of them.
						for (String provider : enabledProviders) {
							LocationListener listener = new SearchDealersLocationListener();
							mLocationListeners.add(listener);
							// Passing the main looper delivers the callback on the UI thread,
							// where it can start the AsyncTask and edit mLocationListeners.
							mLocationManager.requestSingleUpdate(provider,
									listener, getMainLooper());
						}
					}
					// show progress bar - do background task
					mProgressBar.show();
				}
			}

			private Location getLastLocation(List<String> enabledProviders) {
				Location lastLocation = null;
				for (String provider : enabledProviders) {
					Location providerLocation = mLocationManager
							.getLastKnownLocation(provider);
					// Keeps the newest non-null fix by getTime, e.g. provider times 1000 and 5000
					// give the 5000 one; if every provider returns null, the result is null.
					if (providerLocation != null
							&& (lastLocation == null || lastLocation.getTime() < providerLocation
									.getTime())) {
						lastLocation = providerLocation;
					}
				}
				return lastLocation;
			}

		});

		mMyDealer.setPhone(phoneData.getMyDealerPhonePrefix(),
				phoneData.getMyDealerPhone());
		// The emergency number has no prefix, so an empty string is passed.
		mEmergencyNumber.setPhone("", phoneData.getEmergencyPhone());
		mEurocare1.setPhone(phoneData.getEurocarePhone1Prefix(),
				phoneData.getEurocarePhone1());
		mEurocare2.setPhone(phoneData.getEurocarePhone2Prefix(),
				phoneData.getEurocarePhone2());
		mAssistance1.setPhone(phoneData.getToyotaAssistancePhonePrefix(),
				phoneData.getToyotaAssistancePhone());
		mAssistance2.setPhone(phoneData.getToyotaAssistancePhone2Prefix(),
				phoneData.getToyotaAssistancePhone2());
		mToyotaMore.setPhone(phoneData.getToyotaMorePhonePrefix(),
				phoneData.getToyotaMorePhone());

		// hide progress bar - all view elements set!
		mProgressBar.hide();
	}

	private class SearchDealersLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {

			Log.i(TAGLOG, String.format(
					"Current location found from provider '%s'",
					location.getProvider()));

			// The task runs with the coordinates of this first fix.
			mSearchDealersTask = new SearchDealersTask(location.getLatitude(),
					location.getLongitude());
			mSearchDealersTask.execute();

			// remove location listeners
			for (LocationListener listener : mLocationListeners) {
				// This also removes this listener itself; its single update is already used up.
				mLocationManager.removeUpdates(listener);
			}
			mLocationListeners.clear();
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	}

	private class SearchDealersTask extends AsyncTask<Void, Void, List<DealerData>> {

		private double latitude;
		private double longitude;

		public SearchDealersTask(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		@Override
		protected List<DealerData> doInBackground(Void... params) {
			// Null signals failure: an HttpException is logged and null is returned, which
			// onPostExecute shows as a no-response message. An empty list means no dealers were
			// found.
			List<DealerData> list = null;
			try {
				list = DealerClient.findClosestDealers(latitude, longitude);
			} catch (HttpException e) {
				Log.e(TAGLOG, "", e);
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<DealerData> result) {

			// enable search button
			mSearchButton.setEnabled(true);

			// This guards a task whose cancel call came after its result was ready.
			if (isCancelled()) {
				Log.w(TAGLOG, "Task cancelled");
			} else {
				// Earlier results are cleared before either outcome is shown.
				mClosestDealers.removeAllViews();
				if (result == null || result.isEmpty()) {
					// Null shows R.string.login_failed_no_response and an empty list shows
					// R.string.contacts_no_result.
					mNotification.setText(result == null ? R.string.login_failed_no_response
							: R.string.contacts_no_result);
					mNotification.setVisibility(View.VISIBLE);
				} else {
					mNotification.setText("");
					mNotification.setVisibility(View.GONE);
					for (DealerData dealer : result) {
						DealerView dealerView = new DealerView(
								ContactsActivity.this);
						dealerView.setDealer(dealer);
						mClosestDealers.addView(dealerView);
					}
				}
				// The fade-in runs for both the result list and the empty case.
				mClosestDealers.startAnimation(AnimationUtils.loadAnimation(
						ContactsActivity.this, R.anim.fade_in));
				mProgressBar.hide();
			}
		}

	}

}
