/*
 * Info screen whose labels each open a web page through an app chooser. Four labels go through
 * startWebapp, which builds the address from VTSApplication.getBaseUrl plus an optional hash
 * fragment. The realization label opens a fixed external address instead. As with the other
 * AbsContentActivity subclasses, the layout id is set before super.onCreate.
 */
package pl.fenridor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnovex.android.commons.util.RendererHelper;

import org.apache.commons.lang3.StringUtils;

import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;

public class InfoActivity extends AbsContentActivity {

	private TextView mWebappInfo;
	private TextView mCookiesPolicy;
	private TextView mTnc;
	private TextView mCopyright;
	private TextView mRealization;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must precede super.onCreate, which inflates this layout.
		setLayoutId(R.layout.info_act);
		super.onCreate(savedInstanceState);

		mWebappInfo = (TextView) findViewById(R.id.info_webapp);
		mCookiesPolicy = (TextView) findViewById(R.id.info_cookies_policy);
		mTnc = (TextView) findViewById(R.id.info_tnc);
		mCopyright = (TextView) findViewById(R.id.info_copyright);
		mRealization = (TextView) findViewById(R.id.info_realization);

		initView();
	}

	private void initView() {

		mMenuItem.setText(RendererHelper.getStringBold(this,
				R.string.menu_item_info, 1));

		mWebappInfo.setText(RendererHelper.getStringBold(this,
				R.string.info_webapp, 2, 11));

		mCookiesPolicy.setText(RendererHelper.getStringBold(this,
				R.string.info_cookies_policy, 1));

		mTnc.setText(RendererHelper.getStringBold(this, R.string.info_tnc, 0));

		mCopyright.setText(RendererHelper.getStringBold(this,
				R.string.info_copyright, 0));

		mRealization.setText(RendererHelper.getStringBold(this,
				R.string.info_realization, 2));

		mWebappInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Null means the bare base URL with no fragment.
				startWebapp(null);
			}
		});

		mCookiesPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startWebapp("#info-cookies-policy");
			}
		});

		mTnc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startWebapp("#info-rules");
			}
		});

		mCopyright.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startWebapp("#info-copyrights");
			}
		});

		mRealization.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://www.developer.example"));
				// Same chooser as startWebapp, but the address does not depend on the base URL.
				startActivity(Intent.createChooser(intent,
						getString(R.string.info_intent_chooser_link)));
			}
		});
	}

	private void startWebapp(String hashParam) {
		StringBuilder url = new StringBuilder();
		url.append(VTSApplication.getBaseUrl());
		// StringUtils.isEmpty is true for both null and "", so both give the bare base URL;
		// "#info-rules" gives the base URL followed by "/#info-rules".
		if (!StringUtils.isEmpty(hashParam)) {
			url.append("/").append(hashParam);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url.toString()));
		// createChooser shows the app picker every time, titled by
		// R.string.info_intent_chooser_link, instead of using a default browser.
		startActivity(Intent.createChooser(intent,
				getString(R.string.info_intent_chooser_link)));
	}

}
