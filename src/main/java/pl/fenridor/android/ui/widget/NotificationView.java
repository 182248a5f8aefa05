package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import pl.fenridor.android.R;

public class NotificationView extends FrameLayout
{

    private TextSwitcher mSwitcher;

    public NotificationView(Context context)
    {
        this(context, null);
    }

    public NotificationView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context)
    {
        View view = View.inflate(context, R.layout.notification_view, null);
        addView(view);

        mSwitcher = (TextSwitcher) view.findViewById(R.id.notification_switcher);
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView()
            {
                return View.inflate(context, R.layout.notification_text_view, null);
            }
        });
    }

    public void setText(CharSequence text)
    {
        // the next line is the one that is not displayed
        TextView next = (TextView) mSwitcher.getChildAt(mSwitcher.getDisplayedChild() == 0 ? 1 : 0);
        next.setText(text);
        mSwitcher.showNext();
    }

    public void setText(int resId)
    {
        setText(getContext().getText(resId));
    }

}
