package com.synenix.stylize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stylies a edit text with a custom font
 *
 */
public class MyEditText extends EditText
{
	/**
	 * Constructor that applies custom font
	 */
    public MyEditText(Context context)
    {
        super(context);
        // The font is set after the superclass constructor so it replaces any typeface from XML or
        // style; that typeface's bold and italic flags choose the variant.
        UiUtil.setCustomFont(this, context);
    }
    
    /**
     * Constructor that applies custom font
     */
    public MyEditText(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        UiUtil.setCustomFont(this, context);
    }
    
    /**
     * Constructor that applies custom font
     */
    public MyEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs, defStyle);
        UiUtil.setCustomFont(this, context);
    }

}
