/*
 * Shows a phone number as a prefix and a number next to an icon; a tap opens the dialer through a
 * chooser with the number filled in. setPhone both lays out the two text parts and builds the dial
 * string that the tap handler uses.
 */
package pl.fenridor.android.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.android.commons.util.ToastHelper;

import pl.fenridor.android.R;

public class PhoneView extends FrameLayout
{
    private static final String TAGLOG = PhoneView.class.getName();

    private ImageView mIcon;
    private TextView mPhonePrefix;
    private TextView mPhone;
    private String mPhoneNumber;

    public PhoneView(Context context)
    {
        this(context, null);
    }

    public PhoneView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        View view = View.inflate(context, R.layout.contacts_phone_view, null);
        addView(view);

        mIcon = (ImageView) findViewById(R.id.icon);
        mPhonePrefix = (TextView) view.findViewById(R.id.phone_prefix);
        mPhone = (TextView) view.findViewById(R.id.phone);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                handleOnClick();
            }
        });
    }

    public void setPhone(String prefix, String phone)
    {
        // trim is called on both arguments, so neither may be null. The trimmed parts are joined
        // with no separator: a prefix "+48 " and a phone " 123456789" give "+48123456789".
        mPhoneNumber = prefix.trim() + phone.trim();

        if (prefix.endsWith(" ")){
            // A trailing space of the prefix is moved in front of the number
            mPhonePrefix.setText(prefix.trim());
            mPhone.setText(" " + phone);
        } else {
            // Otherwise both parts are shown as given, with their spaces.
            mPhonePrefix.setText(prefix);
            mPhone.setText(phone);
        }
    }

    public void setIcon(int resId)
    {
        mIcon.setImageResource(resId);
    }

    public void handleOnClick()
    {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mPhoneNumber, null));
            getContext().startActivity(Intent.createChooser(phoneIntent, getContext().getString(R.string.contacts_intent_chooser_dial_phone)));
        }
        catch (ActivityNotFoundException e){
            // When no app can dial, the exception is logged and a long toast is shown instead.
            Log.i(TAGLOG, "", e);
            ToastHelper.showTextLong(getContext(), R.string.contacts_no_activity_phone);
        }
    }
}
