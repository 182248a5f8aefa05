package com.zalnovex.android.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView which applies the font_family attribute.
 */
public class StyleableTextView extends TextView {

	public StyleableTextView(Context context) {
		this(context, null);
	}

	public StyleableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public StyleableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			new StyleableSupport(context, this).setTypeface(attrs);
		}
	}
}
