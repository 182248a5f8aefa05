package com.zalnovex.android.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalnovex.android.commons.ui.CustomTypefaceSpan;
import com.zalnovex.android.commons.ui.Typefaces;
import com.zalnovex.android.commons.util.RendererHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenridor.android.R;
import pl.fenridor.android.images.Images;
import pl.fenridor.android.ui.widget.MenuItemView;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void obfuscatedPreferencesHideStringsAndNullRemoves() {
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(app);
        SharedPreferences obfuscated = new ObfuscatedSharedPreferences(app, plain);

        obfuscated.edit().putString("key", "zażółć gęślą jaźń").commit();
        assertFalse(plain.getString("key", "").contains("ja"));
        assertEquals("zażółć gęślą jaźń", obfuscated.getString("key", null));

        obfuscated.edit().putString("key", null).commit();
        assertFalse(plain.contains("key"));
        assertEquals("default", obfuscated.getString("key", "default"));
    }

    @Test
    public void chosenWordsAreBoldOrColoured() {
        Spannable bold = RendererHelper.getStringBold(app, "one two three", 1, 5);
        Object[] spans = bold.getSpans(0, bold.length(), CustomTypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(4, bold.getSpanStart(spans[0]));
        assertEquals(7, bold.getSpanEnd(spans[0]));

        Spannable coloured = RendererHelper.getStringColor("one two three", 0xffff0000, 2);
        ForegroundColorSpan colour = coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class)[0];
        assertEquals(8, coloured.getSpanStart(colour));
        assertEquals(13, coloured.getSpanEnd(colour));
        assertEquals(0xffff0000, colour.getForegroundColor());
    }

    @Test
    public void fontFamiliesLoadFromAssets() {
        Typeface regular = Typefaces.get(app, "HelveticaNeue");
        assertNotNull(regular);
        assertSame(regular, Typefaces.get(app, "HelveticaNeue"));
        assertNull(Typefaces.get(app, "Comic"));

        TextView menuText = (TextView) new MenuItemView(app).findViewById(R.id.text);
        assertSame(regular, menuText.getTypeface());
    }

    @Test
    public void imageIdentifiersAreFileNames() {
        assertEquals("packet#a_b_c.png", Images.PACKETS_PHOTO.getIdentifier("a/b/c.png"));
        assertEquals("outline#Corolla#HB5#E21", Images.TOC_OUTLINE.getIdentifier("Corolla", "HB5", "E21"));
    }
}
