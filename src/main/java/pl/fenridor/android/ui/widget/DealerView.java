/*
 * A compound view that shows a dealer's name, phone, email and two address lines, with styling
 * taken from XML attributes. setDealer fills the child views and builds a maps URL from the
 * address and coordinates. A tap on either address line opens that URL through an app chooser. The
 * PhoneView and EmailView children handle their own taps.
 */
package pl.fenridor.android.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnovex.android.commons.util.ToastHelper;
import com.zalnovex.toyota.common.dto.DealerData;

import pl.fenridor.android.R;

public class DealerView extends FrameLayout
{
    private static final String TAGLOG = DealerView.class.getName();

    private TextView mName;
    private PhoneView mPhone;
    private EmailView mEmail;
    private TextView mAddress1;
    private TextView mAddress2;
    /**
     * Built in setDealer and read by handleAddressOnClick; it stays null until setDealer has run.
     */
    private String mMapsUrl;

    public DealerView(Context context)
    {
        this(context, null);
    }

    public DealerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DealerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        View view = View.inflate(context, R.layout.contacts_dealer_view, null);
        addView(view);

        mName = (TextView) view.findViewById(R.id.name);
        mPhone = (PhoneView) view.findViewById(R.id.phone);
        mEmail = (EmailView) view.findViewById(R.id.email);
        mAddress1 = (TextView) view.findViewById(R.id.address1);
        mAddress2 = (TextView) view.findViewById(R.id.address2);

        // attrs is null when the view is created from code, so styling is skipped and the child
        // layouts keep their defaults.
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DealerView);

            // The name is shown by default; false hides it with GONE, so it also takes no space.
            boolean showName = attributes.getBoolean(R.styleable.DealerView_dealer_view_show_name, true);
            mName.setVisibility(showName ? VISIBLE : GONE);

            // -1 means no icon was given, and the icon from the child's own layout is kept.
            int emailIconId = attributes.getResourceId(R.styleable.DealerView_dealer_view_email_icon, -1);
            if (emailIconId != -1) {
                mEmail.setIcon(emailIconId);
            }

            int phoneIconId = attributes.getResourceId(R.styleable.DealerView_dealer_view_phone_icon, -1);
            if (phoneIconId != -1) {
                mPhone.setIcon(phoneIconId);
            }

            // The TypedArray is recycled once all attributes have been read.
            attributes.recycle();
        }

        // Both address lines share one handler, so either of them opens the same location.
        mAddress1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                handleAddressOnClick();
            }
        });

        mAddress2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                handleAddressOnClick();
            }
        });
    }

    public void setDealer(DealerData dealer)
    {
        // The address lines are URL-encoded so spaces and commas can't break the query. For
        // example, "Main St 1" and "City" become q=Main%20St%201,City. Latitude and longitude are
        // formatted as they are.
        mMapsUrl = String.format("http://maps.google.com/?q=%1$s,%2$s&ll=%3$s,%4$s&mrt=yp&iwloc=A",
                Uri.encode(dealer.getAddress1()), Uri.encode(dealer.getAddress2()), dealer.getLatitude(), dealer.getLongitude());

        mName.setText(dealer.getName());
        mPhone.setPhone(dealer.getPhonePrefix(), dealer.getPhone());
        mEmail.setEmail(dealer.getEmail());
        mAddress1.setText(dealer.getAddress1());
        mAddress2.setText(dealer.getAddress2());
    }

    private void handleAddressOnClick()
    {
        try {
            // The intent is wrapped in a chooser so the user picks the app. If no activity can
            // handle it, a long toast is shown instead.
            Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMapsUrl));
            getContext().startActivity(Intent.createChooser(geoIntent, getContext().getString(R.string.contacts_intent_chooser_view_location)));
        }
        catch (ActivityNotFoundException e){
            Log.i(TAGLOG, "", e);
            ToastHelper.showTextLong(getContext(), R.string.contacts_no_activity_geo);
        }
    }

}
