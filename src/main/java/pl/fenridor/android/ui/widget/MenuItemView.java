package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pl.fenridor.android.R;

public class MenuItemView extends FrameLayout
{

    private TextView mText;
    private Intent mIntent;

    public MenuItemView(Context context)
    {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        View view = View.inflate(context, R.layout.menu_item_view, null);
        addView(view);

        mText = (TextView) view.findViewById(R.id.text);

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MenuItemView);

            int iconId = attributes.getResourceId(R.styleable.MenuItemView_menu_item_view_icon, -1);
            if (iconId != -1) {
                mText.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            }

            int backgroundId = attributes.getResourceId(R.styleable.MenuItemView_menu_item_view_background, -1);
            if (backgroundId != -1) {
                view.findViewById(R.id.text_background).setBackgroundResource(backgroundId);
            }

            attributes.recycle();
        }
    }

    public void setText(CharSequence text)
    {
        mText.setText(text);
    }

    public Intent getIntent()
    {
        return mIntent;
    }

    public void setIntent(Intent intent)
    {
        mIntent = intent;
    }

}
