/*
 * Fetches order data over HTTP, plus route map info when the order has confirmed sites, then
 * downloads the order's images, publishes both results to VTSApplication and opens the menu
 * activity. OrderDataLoaderTask does the HTTP fetch and on success starts ImageLoaderTask, which
 * stores the data in VTSApplication only when downloadImages returns true. A failure in either
 * stage shows a notification and enables the layout so a tap retries from the first stage. The
 * LOAD_ORDER_DATA extra forces a reload with cleared images; otherwise loading runs only when
 * OrderDataUtils reports an update is necessary. A FINISH_APP result is passed back up to the
 * caller so it can close as well.
 */
package pl.fenridor.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zalnovex.android.commons.AnimationListenerAdapter;
import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.toyota.common.dto.OrderData;

import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.RequestCode;
import pl.fenridor.android.ResultCode;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.client.OrderDataClient;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.model.RouteMapInfo;
import pl.fenridor.android.orderdata.OrderDataImagesDownloader;
import pl.fenridor.android.orderdata.OrderDataUtils;
import pl.fenridor.android.ui.widget.NetworkStateView;
import pl.fenridor.android.ui.widget.NotificationView;
import pl.fenridor.android.ui.widget.ProgressBar;
import pl.fenridor.android.util.DisplayHelper;
import pl.fenridor.android.util.NetworkStateBroadcastReceiver;

/**
 * Activity which manages order data caching and loading.
 * 
 */
public class LoadingActivity extends Activity implements OrderDataImagesDownloader.ImagesDownloaderListener,
		NetworkStateBroadcastReceiver.NetworkStateListener {

	private static final String TAGLOG = LoadingActivity.class.getName();

	private TextView mLoadingProgress;
	private View mLogo;
	private View mLayout;

	private NetworkStateView mNetworkState;
	private ProgressBar mProgressBar;
	private NotificationView mNotification;

	/**
	 * Reports each finished image through onImageDownloaded, since this activity registers itself
	 * as its listener in onCreate.
	 */
	private OrderDataImagesDownloader mImagesDownloader;
	/**
	 * Kept after onPause cancels it so onResume can see isCancelled and start over; null means
	 * there is nothing to resume.
	 */
	private OrderDataLoaderTask mLoadingTask;
	/**
	 * Counts onImageDownloaded callbacks and is reset to 0 when the image stage fails.
	 */
	private int downloaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loading_act);

		mNetworkState = (NetworkStateView) findViewById(R.id.network_state);

		mLayout = findViewById(R.id.layout);
		// The layout works as a retry button: it is enabled only after a failed load and disabled
		// at once on tap, so a second tap cannot start a parallel load.
		mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mLayout.setEnabled(false);
				mLoadingTask = new OrderDataLoaderTask();
				mLoadingTask.execute();

			}
		});
		mLayout.setEnabled(false);

		mLogo = findViewById(R.id.logo);
		mLoadingProgress = (TextView) findViewById(R.id.downloading_progress);
		mNotification = (NotificationView) findViewById(R.id.notification);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar);

		mImagesDownloader = new OrderDataImagesDownloader(this);
		mImagesDownloader.registerListener(this);

		// True comes from a fresh login, so cached images are removed and data is always fetched;
		// false (user already logged in) fetches only when the stored data needs an update and
		// otherwise goes straight to the menu.
		if (getIntent().getExtras().getBoolean(ExtrasKeys.LOAD_ORDER_DATA.key())) {
			// clean all images
			ImageService.cleanAllImages(this);
			mLoadingTask = new OrderDataLoaderTask();
			mLoadingTask.execute();

		} else {
			if (OrderDataUtils.isUpdateNecessary(this, VTSApplication.getOrderData())) {
				mLoadingTask = new OrderDataLoaderTask();
				mLoadingTask.execute();

			} else {
				startMenuActivity();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// restart loading that a pause cancelled
		if (mLoadingTask != null && mLoadingTask.isCancelled()) {
			// A new task instance is needed because an AsyncTask can be executed only once.
			mLoadingTask = new OrderDataLoaderTask();
			mLoadingTask.execute();
		}
		mNetworkState.displayNetworkState();
		VTSApplication.registerNetworkStateListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (mLoadingTask != null) {
			// If the task had already finished, cancel has no effect and isCancelled stays false,
			// so the reference is dropped below and onResume does not repeat a completed load.
			mLoadingTask.cancel(true);
			// an unfinished loading starts again on resume
			if (mLoadingTask.getStatus() == AsyncTask.Status.FINISHED) {
				mLoadingTask = null;
			}
		}

		VTSApplication.unregisterNetworkStateListener(this);
	}

	@Override
	public void onBackPressed() {
		// LoginActivity finishes when it receives FINISH_APP, so going back here closes the login
		// screen too.
		setResult(ResultCode.FINISH_APP.code());
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only FINISH_APP from the menu is forwarded; any other result leaves this activity open
		// behind it.
		if (RequestCode.ACTIVITY_MENU.code() == requestCode) {
			if (ResultCode.FINISH_APP.code() == resultCode) {
				setResult(ResultCode.FINISH_APP.code());
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void startMenuActivity() {
		Intent intent = Intents.ACTIVITY_MENU.intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(intent, RequestCode.ACTIVITY_MENU.code());
	}

	@Override
	public void onImageDownloaded() {
		downloaded++;
		// The text is set through runOnUiThread because this callback may arrive on the background
		// thread that runs downloadImages.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mLoadingProgress.setText(getString(R.string.loading_downloading_progress));

			}
		});

	}

	@Override
	public void notifyNetworkStateChanged() {
		mNetworkState.displayNetworkState();
	}

	/**
	 * Second stage: holds the fetched data so nothing reaches VTSApplication unless the image
	 * download reports success.
	 */
	private class ImageLoaderTask extends AsyncTask<Void, Void, Boolean> {

		private OrderData orderData;
		private RouteMapInfo routeMapInfo;

		public ImageLoaderTask(OrderData orderData, RouteMapInfo routeMapInfo) {
			this.orderData = orderData;
			this.routeMapInfo = routeMapInfo;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return mImagesDownloader.downloadImages(orderData);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				VTSApplication.setOrderData(orderData);
				VTSApplication.setRouteMapInfo(routeMapInfo);

				// One animation instance runs on both the progress text and the logo; its end
				// listener hides them and opens the menu.
				Animation a = AnimationUtils.loadAnimation(LoadingActivity.this, R.anim.fade_out);
				a.setAnimationListener(new AnimationListenerAdapter() {

					@Override
					public void onAnimationEnd(Animation animation) {
						mLoadingProgress.setVisibility(View.GONE);
						mLogo.setVisibility(View.GONE);
						startMenuActivity();
					}
				});
				mLoadingProgress.startAnimation(a);
				mLogo.startAnimation(a);
				mProgressBar.hide();
			} else {
				// On failure the user can tap to retry, which fetches the order data again rather
				// than just the images.
				downloaded = 0;
				mNotification.setText(R.string.loading_failed);
				mLayout.setEnabled(true);
				mProgressBar.hide();
			}

		}

	}

	/**
	 * First stage: fetches order data and route map info, then hands them to ImageLoaderTask.
	 */
	private class OrderDataLoaderTask extends AsyncTask<Void, Void, Boolean> {

		private OrderData orderData;
		private RouteMapInfo routeMapInfo;

		@Override
		protected void onPreExecute() {
			mLayout.setEnabled(false);
			mNotification.setText("");
			mProgressBar.show();

			mLoadingProgress.setVisibility(View.VISIBLE);
			mLoadingProgress.setText(R.string.loading_order_data);
			mLoadingProgress.startAnimation(AnimationUtils.loadAnimation(LoadingActivity.this, R.anim.fade_in));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Ends as true or false; only HttpException is caught, so other exceptions are not
			// turned into a false result.
			Boolean isSuccess = null;

			try {
				orderData = OrderDataClient.getOrderData();
				Log.i(TAGLOG, "Loaded order data");

				// With an empty site list no second request is made and a null route map is passed
				// on to ImageLoaderTask and then to VTSApplication.
				if (orderData.getStatus().getSites().isEmpty()) {
					routeMapInfo = null;
					Log.i(TAGLOG, "Route map info not downloaded, no factory is confirmed");

				} else {
					routeMapInfo = OrderDataClient.getRouteMapInfo(DisplayHelper.getSpec(LoadingActivity.this));
					Log.i(TAGLOG, "Loaded route map info");
				}

				isSuccess = true;

			} catch (HttpException e) {
				Log.e(TAGLOG, "Error while loading order data", e);
				isSuccess = false;
			}

			return isSuccess;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// A task cancelled by onPause leaves the UI alone; onResume starts a fresh one.
			if (isCancelled()) {
				return;
			}

			if (result != null && result) {
				new ImageLoaderTask(orderData, routeMapInfo).execute();
			} else {

				Log.e(TAGLOG, "Failed loading order data");

				mNotification.setText(R.string.loading_failed);

				mLoadingProgress.setText("");
				mLoadingProgress.startAnimation(AnimationUtils.loadAnimation(LoadingActivity.this, R.anim.fade_out));

				mLayout.setEnabled(true);
				mProgressBar.hide();
			}
		}
	}
}
