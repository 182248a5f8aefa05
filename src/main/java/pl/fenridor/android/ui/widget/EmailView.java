/*
 * Shows an email address next to an icon. A tap anywhere on the inflated row starts a mailto
 * intent through an app chooser. setEmail stores the address that the tap uses and also displays
 * it, while setIcon swaps the icon image.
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

public class EmailView extends FrameLayout
{
    private static final String TAGLOG = EmailView.class.getName();

    private ImageView mIcon;
    private TextView mEmail;
    private String mEmailAddress;

    public EmailView(Context context)
    {
        this(context, null);
    }

    public EmailView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public EmailView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        View view = View.inflate(context, R.layout.contacts_email_view, null);
        addView(view);

        // This FrameLayout's findViewById searches the row that was just added, so the icon is
        // found even though the lookup does not go through view.
        mIcon = (ImageView) findViewById(R.id.icon);
        mEmail = (TextView) view.findViewById(R.id.email);

        // The listener sits on the whole inflated row, so a tap on either the icon or the text
        // triggers it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                handleOnClick();
            }
        });
    }

    public void setEmail(String email)
    {
        // The raw address is kept apart from the TextView so the tap handler builds its URI from
        // the string itself.
        mEmailAddress = email;
        mEmail.setText(email);
    }

    public void setIcon(int resId)
    {
        mIcon.setImageResource(resId);
    }

    public void handleOnClick()
    {
        try {
            // ACTION_SENDTO with a mailto URI limits the choice to apps that compose mail to that
            // address.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mEmailAddress, null));
            getContext().startActivity(Intent.createChooser(emailIntent, getContext().getString(R.string.contacts_intent_chooser_send_email)));
        }
        catch (ActivityNotFoundException e){
            // When no app can handle the intent, the exception is logged and a long toast tells
            // the user.
            Log.i(TAGLOG, "", e);
            ToastHelper.showTextLong(getContext(), R.string.contacts_no_activity_email);
        }
    }
}
