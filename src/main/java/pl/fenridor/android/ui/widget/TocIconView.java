/*
 * Combines an icon, a label and a value in one widget; the icon, label and the value's maximum
 * width come from XML attributes when the view is inflated, and the value text is set later
 * through setValue.
 */
package pl.fenridor.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenridor.android.R;

public class TocIconView extends FrameLayout {

	private ImageView mIcon;
	private TextView mLabel;
	private TextView mValue;

	public TocIconView(Context context) {
		this(context, null, 0);
	}

	public TocIconView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TocIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		View view = View.inflate(context, R.layout.toc_icon_view, null);
		addView(view);

		mIcon = (ImageView) view.findViewById(R.id.icon);
		mLabel = (TextView) view.findViewById(R.id.icon_label);
		mValue = (TextView) view.findViewById(R.id.icon_value);

		// Views built in code pass null attributes, leaving icon, label and width as the layout
		// defines them.
		if (attrs != null) {
			TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.TocIconView);
			// -1 marks an absent attribute, so the icon and maximum width are applied only when
			// given in XML.
			int icon = values.getResourceId(R.styleable.TocIconView_toc_icon_view_icon, -1);
			
			if (icon != -1) {
				mIcon.setImageResource(icon);
			}
			
			String label = values.getString(R.styleable.TocIconView_toc_icon_view_label);
			mLabel.setText(label);
			
			int maxWidth = values.getDimensionPixelOffset(R.styleable.TocIconView_toc_icon_value_max_width, -1);
			
			if (maxWidth != -1) {
				mValue.setMaxWidth(maxWidth);
			}

			// The TypedArray must be recycled once read.
			values.recycle();
		}
	}

	public void setValue(CharSequence value) {
		mValue.setText(value);
	}
}
