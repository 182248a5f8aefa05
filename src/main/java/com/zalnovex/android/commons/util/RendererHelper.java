package com.zalnovex.android.commons.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.zalnovex.android.commons.ui.CustomTypefaceSpan;
import com.zalnovex.android.commons.ui.Typefaces;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.fenridor.android.R;

/**
 * Class to help with tweaking view rendering 
 */
public final class RendererHelper {
	private static final String TAGLOG = RendererHelper.class.getName();
	
	@SuppressLint("SimpleDateFormat")
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
	
	/**
	 * Applies format dd.MM.yyyy to date
	 */
	public static CharSequence renderDate(Date date) {
		return DATE_FORMAT.format(date);
	}
	
	/**
	 * Renders chosen words of a string resource in bold. Words are separated by spaces.
	 */
	public static Spannable getStringBold(Context context, int stringId, int ...wordNumber) {
		final String text = context.getString(stringId);
		
		return getStringBold(context, text, wordNumber);
	}
	
	/**
	 * Renders chosen words of text in bold. Words are separated by spaces.
	 */
	public static Spannable getStringBold(final Context context, String text, int ...wordNumber) {
		SpanFactory factory = new SpanFactory() {
			
			@Override
			Object getSpanObject() {
				// The string resource must match a family listed in Typefaces.
				return new CustomTypefaceSpan(Typefaces.get(context, context.getString(R.string.font_HelveticaNeueBold)));
			}
		};
		
		return applySpan(text, factory, wordNumber);
	}
	
	/**
	 * Set color for particular words in string. Words are separated by spaces.
	 * @param stringId id of string resource
	 * @param color color value
	 * @param wordNumber numbers of words to highlight
	 */
	public static Spannable getStringColor(Context context, int stringId, final int color, int ...wordNumber) {
		final String text = context.getString(stringId);
		
		return getStringColor(text, color, wordNumber);
	}
	
	/**
	 * Set color for particular words in string. Words are separated by spaces.
	 * @param color color value
	 * @param wordNumber numbers of words to highlight
	 */
	public static Spannable getStringColor(final String text, final int color, int ...wordNumber) {
		SpanFactory factory = new SpanFactory() {
			
			@Override
			Object getSpanObject() {
				return new ForegroundColorSpan(color);
			}
		};
		return applySpan(text, factory, wordNumber);
	}

	/**
	 * Splits on single spaces, so runs of spaces give empty words that still count. For "a  b" the
	 * spans are [0,1], [2,2] and [3,4], so word 2 is "b".
	 */
	private static Spannable applySpan(String text, SpanFactory factory, int ...wordNumber) {
		Spannable spannable = new SpannableString(text);
		int i = 0;
		int beg = 0;
		List<Span> indices = new ArrayList<Span>(text.length());
		for (;;) {
			beg = i;
	        i = text.indexOf(" ", i);
	        if (i == -1) {
	        	break;
	        }
	        
	        indices.add(new Span(beg, i));
	        i++;
		}
		// Adds the text after the last space, or the whole text if it has no space. A trailing
		// space gives an empty last word.
		indices.add(new Span(beg, text.length()));
		
		for (int index : wordNumber) {
			try {
				Span span = indices.get(index);
				// Each word gets a new span object, because setting the same object again would
				// move it instead of adding it.
				spannable.setSpan(factory.getSpanObject(), span.startIndex, span.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (IndexOutOfBoundsException e) {
				Log.e(TAGLOG, "", e);
			}
		}
		return spannable;
	}
	
	private RendererHelper() {
		
	}
	
	private static abstract class SpanFactory {
		abstract Object getSpanObject();
	}
	
	private static final class Span {
		int startIndex;
		int endIndex;
		
		public Span(int startIndex, int endIndex) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
	}
}
