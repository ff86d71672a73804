/*
 * Replaces the typeface of text widgets with one of four font assets, chosen by the widget's
 * current bold and italic style, and loads each asset only once while it stays in memory.
 * setCustomFont reads the view's existing style, maps it to a style key and asks getFont for the
 * matching Typeface. getFont looks the key up in a shared cache of soft references and reads the
 * asset only when the entry is absent or has been cleared.
 */
package com.synenix.stylize;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.synenix.trainer.R;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

/**
 * Utility class to apply specific font
 *
 */
public class UiUtil {

	/**
	 * Keyed by the exact name passed to getFont. Soft references let the garbage collector drop
	 * unused typefaces, after which getFont reloads them. Hashtable rejects null keys, so a null
	 * name throws.
	 */
	private static final Hashtable<String, SoftReference<Typeface>> fontCache = new Hashtable<String, SoftReference<Typeface>>();
	public static final String TAG = "UiUtil";
	
	/**
	 * Returns true when a typeface was set and false when anything throws, including a failed
	 * asset load; failures are only logged. RadioButton is tested before Button, and Button before
	 * TextView, because each is a subclass of the next; all three branches apply the same mapping.
	 * A view that is not a TextView, such as a Spinner, reaches the final else and returns false.
	 */
	public static boolean setCustomFont(final View txtView, final Context ctx)
	{
		try
		{
			Typeface tf = null;
			if(txtView instanceof RadioButton){
			    RadioButton txt = (RadioButton)txtView;
			    // getTypeface can be null when no typeface was set, and such views get the regular
			    // font. Otherwise bold with italic maps to boldItalic, bold alone to bold, italic
			    // alone to italic, and anything else to regular.
			    if (txt.getTypeface() != null) {
                    if(txt.getTypeface().isBold() && txt.getTypeface().isItalic()) {
                        tf = getFont(ctx, "boldItalic");
                        txt.setTypeface(tf);
                    }
                    else if(txt.getTypeface().isBold()) {
                        tf = getFont(ctx, "bold");
                        txt.setTypeface(tf);
                    }
                    else if(txt.getTypeface().isItalic()) {
                        tf = getFont(ctx, "italic");
                        txt.setTypeface(tf);
                    }
                    else {
                        tf = getFont(ctx, "regular");
                        txt.setTypeface(tf);
                    }
                }
                else {

                    tf = getFont(ctx, "regular");
                    txt.setTypeface(tf);
                }
            }
			else if(txtView instanceof Button)
			{
				Button txt = (Button)txtView;
				
				if (txt.getTypeface() != null) {
                    if(txt.getTypeface().isBold() && txt.getTypeface().isItalic()) {
                        tf = getFont(ctx, "boldItalic");
                        txt.setTypeface(tf);
                    }
                    else if(txt.getTypeface().isBold()) {
                        tf = getFont(ctx, "bold");
                        txt.setTypeface(tf);
                    }
                    else if(txt.getTypeface().isItalic()) {
                        tf = getFont(ctx, "italic");
                        txt.setTypeface(tf);
                    }
                    else {
                        tf = getFont(ctx, "regular");
                        txt.setTypeface(tf);
                    }
                }
                else {

                    tf = getFont(ctx, "regular");
                    txt.setTypeface(tf);
                }
			}
			else if(txtView instanceof TextView )
			{
				TextView txt = (TextView)txtView;

				if (txt.getTypeface() != null) {
					if(txt.getTypeface().isBold() && txt.getTypeface().isItalic()) {
						tf = getFont(ctx, "boldItalic");
						txt.setTypeface(tf);
					}
					else if(txt.getTypeface().isBold()) {
						tf = getFont(ctx, "bold");
						txt.setTypeface(tf);
					}
					else if(txt.getTypeface().isItalic()) {
						tf = getFont(ctx, "italic");
						txt.setTypeface(tf);
					}
					else {
						tf = getFont(ctx, "regular");
						txt.setTypeface(tf);
					}
				}
				else {

					tf = getFont(ctx, "regular");
					txt.setTypeface(tf);
				}

			}
			else
			{
				throw new Exception("crError: Undefined UI Element");
			}
			
			return true;
		}
		catch (Exception e)
		{
			Log.e(TAG, "Could not get typeface: "+e);
		}
		
		return false;
	}

	
	public static Typeface getFont(final Context context, final String FONT_NAME)
	{
		synchronized(fontCache)
		{
			Typeface result = null;
			
			if(fontCache.get(FONT_NAME) != null) {
				
				SoftReference<Typeface> reference = fontCache.get(FONT_NAME);
				if(reference.get() != null)
				{
					result = reference.get();
					return result;
				}
			}
			
			// Names match ignoring case, but the cache key is case sensitive: getFont(ctx, "Bold")
			// loads the bold asset and caches it under "Bold", apart from "bold". Unknown names
			// fall back to the regular asset.
			if("regular".equalsIgnoreCase(FONT_NAME))
			{
				result = Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_regular));
			}
			else if("bold".equalsIgnoreCase(FONT_NAME))
			{
				result = Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_bold));
			}
			else if("italic".equalsIgnoreCase(FONT_NAME))
			{
				result = Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_italic));
			}
			else if("boldItalic".equalsIgnoreCase(FONT_NAME))
			{
				result = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_bold_italic));
			}
			else
			{
				result = Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_regular));
			}
			
			fontCache.put(FONT_NAME, new SoftReference<Typeface>(result));
			return result;
		}
	}

}
