package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnovex.android.commons.util.NetworkHelper;

import pl.fenridor.android.R;

public class NetworkStateView extends FrameLayout
{

    private TextView mView;

    public NetworkStateView(Context context)
    {
        this(context, null);
    }

    public NetworkStateView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NetworkStateView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mView = (TextView) View.inflate(context, R.layout.network_state_view, null);
        addView(mView);
    }

    public void displayNetworkState()
    {
        if (NetworkHelper.isNetworkAvailable(getContext())) {
            setVisibility(GONE);
        } else {
            mView.setText(R.string.network_state_offline);
            setVisibility(VISIBLE);
        }
    }

}
