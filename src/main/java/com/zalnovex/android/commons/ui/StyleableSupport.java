package com.zalnovex.android.commons.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import pl.fenridor.android.R;

/**
 * Applies a font family, read from the XML attributes of a text view, through Typefaces.
 */
public class StyleableSupport {
	private static final String TAGLOG = StyleableSupport.class.getName();
	
	private final Context mContext;
	private final TextView mTextView;
	
	public StyleableSupport(Context context, TextView textView) {
		this.mContext = context;
		this.mTextView = textView;
	}
	
	/**
	 * Sets the typeface from the font family given on the element or in its style
	 * @param attrs attributes of the text view
	 */
	protected void setTypeface(AttributeSet attrs) {
		// This read resolves values set on the element itself and values that come from its style.
		TypedArray a = this.mContext.obtainStyledAttributes(attrs, R.styleable.StyleableTextView);
		String famName;
		try {
			famName = a.getString(R.styleable.StyleableTextView_font_family);
		} finally {
			a.recycle();
		}
		
		//try to use style attribute
		a = this.mContext.getResources().obtainAttributes(attrs, R.styleable.StyleableTextView);
		String styleFamName;
		try {
			styleFamName = a.getString(R.styleable.StyleableTextView_font_family);
		} finally {
			a.recycle();
		}
		
		this.setTypeface(famName, styleFamName);
	}
	
	/**
	 * Sets the typeface of the first font family given, the element's one taking precedence
	 * @param fontfamilyType font family from the element
	 * @param fontfamilyTypeAlternate font family from the style
	 */
	protected void setTypeface(String fontfamilyType, String fontfamilyTypeAlternate) {
		String familyType;
		
		if (fontfamilyType != null) {
			familyType = fontfamilyType;
		} else if (fontfamilyTypeAlternate != null) {
			familyType = fontfamilyTypeAlternate;
		} else {
			// With no family found, the text view keeps its current typeface.
			Log.w(TAGLOG, "No family type provided");
			return;
		}
		
		Typeface typeFace = Typefaces.get(this.mTextView.getContext(), familyType);
		
		// Typefaces.get returns null for a family that it does not list.
		if (typeFace == null) {
			Log.w(TAGLOG, "Couldn't get Typeface.");
		} else {
			this.mTextView.setTypeface(typeFace);
		}
	}

}
