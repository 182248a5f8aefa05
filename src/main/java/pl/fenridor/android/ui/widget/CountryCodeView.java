/*
 * A FrameLayout that wraps a single inflated TextView showing a country code, styled one of two
 * ways depending on whether it is marked as visited.
 */
package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pl.fenridor.android.R;

public class CountryCodeView extends FrameLayout
{

    private TextView mView;

    public CountryCodeView(Context context)
    {
        this(context, null);
    }

    public CountryCodeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CountryCodeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        // The TextView is inflated without a parent and then added, so it becomes this layout's
        // only child.
        mView = (TextView) View.inflate(context, R.layout.country_code_view, null);
        addView(mView);
    }

    public void setCountryCode(String countryCode, boolean visited)
    {
        mView.setText(countryCode);

        // The same flag picks both the background and the text colour below, so the two always
        // match: visited gets the visited pair, otherwise the default pair.
        int backgroundId = visited? R.drawable.country_code_background_visited : R.drawable.country_code_background;
        mView.setBackgroundResource(backgroundId);

        int colorId = visited ? R.color.text_country_code_visited : R.color.text_country_code;
        int color = getResources().getColor(colorId);
        mView.setTextColor(color);
    }

}
