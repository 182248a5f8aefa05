/*
 * Takes a magic number, checks it with LoginClient in LoginTask and, on success, stores it in
 * VTSApplication and opens LoadingActivity with a request to reload order data. If a magic number
 * is already stored when the activity is created, LoadingActivity opens at once without a forced
 * reload. LoginTask returns a three-state Boolean: true when accepted, false when rejected (HTTP
 * 401 or a false answer), null after any other HTTP error, and each state leads to its own
 * message. Pausing cancels a running check and restores the input field, and a FINISH_APP result
 * from LoadingActivity closes this activity.
 */
package pl.fenridor.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.android.commons.AnimationListenerAdapter;
import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.util.RendererHelper;
import com.zalnovex.android.commons.util.VibratorHelper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;

import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.RequestCode;
import pl.fenridor.android.ResultCode;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android._Devel;
import pl.fenridor.android.client.LoginClient;
import pl.fenridor.android.ui.widget.NetworkStateView;
import pl.fenridor.android.ui.widget.NotificationView;
import pl.fenridor.android.ui.widget.ProgressBar;
import pl.fenridor.android.util.NetworkStateBroadcastReceiver;

/**
 * Login activity.
 * 
 */
public class LoginActivity extends Activity implements NetworkStateBroadcastReceiver.NetworkStateListener {

    private static final String TAGLOG = LoginActivity.class.getName();

    private View mActionBar;
    private View mLoginBar;
    private ImageView mLogo;
    private NetworkStateView mNetworkState;
    private EditText mMagicNumber;
    private TextView mMagicNumberLabel;
    private View mLoginButton;
    private ProgressBar mProgressBar;
    private NotificationView mNotification;
    /**
     * Set on each submitted attempt and cleared on pause; null means no check is running.
     */
    private LoginTask mLoginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act);

        this.mNetworkState = (NetworkStateView) findViewById(R.id.network_state);
        this.mLogo = (ImageView) findViewById(R.id.logo);
        this.mActionBar = findViewById(R.id.actionbar_fragment);
        this.mLoginBar = findViewById(R.id.login_bar);
        this.mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.mMagicNumberLabel = (TextView) findViewById(R.id.magic_number_label);
        this.mMagicNumber = (EditText) findViewById(R.id.magic_number);
        this.mNotification = (NotificationView) findViewById(R.id.notification);
        this.mLoginButton = findViewById(R.id.button);

        initViews();

        // If is user logged-in, start LoadingActivity automatically.
        if (VTSApplication.getMagicNumber() != null) {
            // False tells LoadingActivity to reload only if the stored data is out of date.
            startLoadingActivity(false);
        }
    }

    private void initViews() {
        mLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Compares the hash code of the typed text with a fixed value; a match plays a
                // bundled sound, and anything else opens preferences only when developer mode is
                // on.
                switch (mMagicNumber.getText().toString().hashCode()) {
                // easter egg
                    case 2255140: {
                        MediaPlayer mp = MediaPlayer.create(LoginActivity.this, R.raw.mp2255140);
                        // Each tap creates its own player, and the player is released once
                        // playback completes.
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();

                            }
                        });
                        mp.start();

                        break;
                    }

                    default:
                        // open preferences activity
                        if (_Devel.isDevelEnabled()) {
                            startActivity(Intents.ACTIVITY_PREFERENCES.intent());
                        }
                }
            }
        });

        this.mMagicNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Go action submits; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    handleLogInAction();
                    return true;
                }
                return false;
            }
        });

        Spannable sp = RendererHelper.getStringBold(this, R.string.login_magic_number, 0);
        mMagicNumberLabel.setText(sp);

        mLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Vibrates only for the button; the keyboard path calls handleLogInAction without
                // it.
                VibratorHelper.vibrateOnTouch(LoginActivity.this);
                handleLogInAction();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After cancelling a task, onPause re-enables only the text field, so the button is
        // restored here.
        mLoginButton.setEnabled(true);
        mNetworkState.displayNetworkState();
        VTSApplication.registerNetworkStateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mLoginTask != null) {
            // Unlike LoadingActivity, a cancelled login is not restarted on resume; the user must
            // submit again, and the progress bar is hidden here because onPostExecute skips a
            // cancelled task.
            mLoginTask.cancel(true);
            mLoginTask = null;
            mProgressBar.hide();
            mMagicNumber.setEnabled(true);
        }
        VTSApplication.unregisterNetworkStateListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FINISH_APP means the user backed out of loading or the menu, so finishing here closes
        // the whole chain.
        if (RequestCode.ACTIVITY_LOADING.code() == requestCode) {
            if (ResultCode.FINISH_APP.code() == resultCode) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts log in authorization.
     */
    private void handleLogInAction() {

        String magicNumber = this.mMagicNumber.getText().toString();
        // Blank input, such as an empty field or only spaces, shows a message and sends no
        // request.
        if (StringUtils.isBlank(magicNumber)) {
            mNotification.setText(getString(R.string.login_failed_empty_credentials));
        } else {
            // The number goes through the constructor, so execute is called with no parameters.
            mLoginTask = new LoginTask(magicNumber);
            mLoginTask.execute();
            // Unfocus mMagicNumber.
            mMagicNumber.clearFocus();
        }
    }

    /**
     * The flag becomes the LOAD_ORDER_DATA extra; true makes LoadingActivity clear cached images
     * and fetch the data.
     */
    private void startLoadingActivity(boolean loadOrderData) {
        Intent i = Intents.ACTIVITY_LOADING.intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra(ExtrasKeys.LOAD_ORDER_DATA.key(), loadOrderData);
        startActivityForResult(i, RequestCode.ACTIVITY_LOADING.code());
    }

    @Override
    public void notifyNetworkStateChanged() {
        this.mNetworkState.displayNetworkState();
    }

    /**
     * Account verification task.
     * 
     */
    private class LoginTask extends AsyncTask<String, Void, Boolean> {

        /**
         * The only input used by doInBackground, which ignores its varargs.
         */
        private String magicNumber;

        public LoginTask(String magicNumber) {
            this.magicNumber = magicNumber;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressBar.show();
            mMagicNumber.setEnabled(false);
            mLoginButton.setEnabled(false);
            mNotification.setText("");
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Stays null only when an HttpException has a status other than 401; for example a 500
            // leads to the no-response message, while other exception types are not caught.
            Boolean isSuccess = null;

            try {
                isSuccess = LoginClient.logIn(magicNumber);
            } catch (HttpException e) {
                // 401 Unauthorized means the magic number was rejected
                if (e.getStatusCode() == HttpStatus.UNAUTHORIZED.value()) {
                    isSuccess = false;
                } else {
                    Log.e(TAGLOG, "Error while logging in", e);
                }
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            // A task cancelled in onPause must not change the UI, which onPause has already reset.
            if (isCancelled()) {
                Log.w(TAGLOG, "Task cancelled");
                return;
            }

            mProgressBar.hide();
            mMagicNumber.setEnabled(true);
            mLoginButton.setEnabled(true);

            if (result != null && result) {
                handleLoginSuccess();
            } else {
                // A false result is passed as true (bad credentials), and null as false (no
                // response).
                handleLoginFailure(result != null);
            }
        }

        private void handleLoginSuccess() {
            Log.i(TAGLOG, "Login succeeded");

            mNotification.setText("");
            // Stored before the animation, so the next onCreate skips the login screen and goes
            // straight to loading.
            VTSApplication.setMagicNumber(magicNumber);

            // One animation instance runs on both bars; when it ends it hides them and opens
            // LoadingActivity with a forced reload.
            Animation a = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.fall_out_down);
            a.setAnimationListener(new AnimationListenerAdapter() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    mActionBar.setVisibility(View.INVISIBLE);
                    mLoginBar.setVisibility(View.INVISIBLE);
                    startLoadingActivity(true);
                }
            });
            mActionBar.startAnimation(a);
            mLoginBar.startAnimation(a);
        }

        private void handleLoginFailure(boolean isBadCredentials) {

            // Rejected credentials shake the login bar as well as showing the message, while a
            // missing response only shows the message.
            if (isBadCredentials) {
                Log.i(TAGLOG, "Login failed - bad credentials");

                Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
                mLoginBar.startAnimation(shake);

                mNotification.setText(getString(R.string.login_failed_bad_credentials));

            } else {
                Log.i(TAGLOG, "Login failed - no response");

                mNotification.setText(getString(R.string.login_failed_no_response));
            }
        }
    }
}
