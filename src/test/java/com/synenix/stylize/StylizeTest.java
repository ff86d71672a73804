/*
 * Checks the custom widgets and layouts under Robolectric. Layouts restyle nested TextViews when
 * laid out, and input widgets take the regular font when built. UiUtil caches typefaces by name
 * and gives italic text the italic file. Fonts are identified by the asset path that the shadow
 * Typeface keeps as its family name.
 */
package com.synenix.stylize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StylizeTest {

	/**
	 * Returns the asset path the shadow recorded, e.g. fonts/regular.ttf, rather than a real
	 * family name.
	 */
	private static String font(TextView view) {
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void layoutsGiveNestedTextTheAppFontsOnFirstLayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyLinearLayout root = new MyLinearLayout(activity);
		LinearLayout nested = new LinearLayout(activity);
		TextView plain = new TextView(activity);
		TextView other = new TextView(activity);
		nested.addView(plain);
		// plain sits inside an ordinary LinearLayout, so its font shows the custom layout reaches
		// nested groups, not just direct children.
		root.addView(nested);
		root.addView(other);
		MyRelativeLayout relative = new MyRelativeLayout(activity);
		TextView inRelative = new TextView(activity);
		relative.addView(inRelative);
		root.addView(relative);
		activity.setContentView(root);
		// Fonts are expected only after layout, so both custom layouts are laid out before the
		// assertions.
		root.layout(0, 0, 100, 100);
		relative.layout(0, 0, 100, 100);

		assertEquals("fonts/regular.ttf", font(plain));
		assertEquals("fonts/regular.ttf", font(other));
		assertEquals("fonts/regular.ttf", font(inRelative));
	}

	@Test
	public void widgetsTakeTheFontOnCreation() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals("fonts/regular.ttf", font(new MyEditText(activity)));
		assertEquals("fonts/regular.ttf", font(new MyCheckBox(activity)));
		assertEquals("fonts/regular.ttf", font(new MyRadioButton(activity)));
	}

	@Test
	public void typefacesAreCachedAndOnlyTextViewsAreStyled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Getting the same instance on two calls shows the typeface is cached by name rather than
		// loaded again.
		assertSame(UiUtil.getFont(activity, "boldItalic"), UiUtil.getFont(activity, "boldItalic"));
		assertEquals("fonts/bold_italic.ttf", shadowOf(UiUtil.getFont(activity, "boldItalic")).getFontDescription().getFamilyName());
		assertEquals("fonts/italic.ttf", shadowOf(UiUtil.getFont(activity, "italic")).getFontDescription().getFamilyName());
		// A view that is not a TextView gets no font, which is reported as false.
		assertFalse(UiUtil.setCustomFont(new ImageView(activity), activity));
	}

	@Test
	public void italicTextKeepsTheItalicFont() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Typeface italic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
		// The host keeps the style in its own description; isItalic reads the field a device sets.
		ReflectionHelpers.setField(italic, "mStyle", Typeface.ITALIC);
		// Button and RadioButton are TextView subclasses, so each must keep the italic file too.
		for (TextView view : new TextView[] {new TextView(activity), new Button(activity), new RadioButton(activity)}) {
			view.setTypeface(italic);
			UiUtil.setCustomFont(view, activity);
			assertEquals("fonts/italic.ttf", font(view));
		}
	}
}
