package com.synenix.stylize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Stylizes a linear layout with a custom font
 *
 */
public class MyLinearLayout extends LinearLayout
{

    /**
     * Boolean variable to check whether font is applied
     */
	private Boolean _fontApplied=false;
    /**
     * Instance of context
     */
	private Context _Context=null;

    /**
     * Constructor that stores the context used to apply the custom font
     */
	public MyLinearLayout(Context context)
	{
		super(context);
		_Context = context;
	}

    /**
     * Constructor that stores the context used to apply the custom font
     */
	public MyLinearLayout(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		_Context = context;
	}
	
	/**
	 * Apply font to the child views on the first layout pass only.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// The flag limits the font pass to the first layout of this instance. Children added after
		// that are not restyled automatically. Layout is used rather than the constructor because
		// inflated children are added only after the parent is constructed.
		if(!_fontApplied){
			_fontApplied=true;
			applyFonts();
		}
		super.onLayout(changed, l, t, r, b);
	}
	
	/**
	 * Iterates recursively through all the views inside a layout to determine how to apply font to the view
	 * only TextView derived classes will have font applied. Others ViewGroups and Views that do not derive
	 * called recursively to set fonts.
	 */
	public void applyFonts()
	{
		/* loop through all the views in the layout and apply font.
		 * if any of the child views are Viewgroup themselves then call then
		 * applyfont method again to walk through each child view to determine
		 * the type of view and apply font
		 */
		int iC = getChildCount();
		// Only direct children are visited here; nested layouts are walked by the static overload.
		for (int i = 0; i < iC; i++)
		{
			View child = getChildAt(i);
			applyFonts(this._Context,child);
		}
	}
	
	/**
	 * Used by the applyFonts() instance method to set the font type for the views in the MyLinearLayout
	 * when applyFonts() encounters a view derived from ViewGroup it calls this static method
	 * to set the font for the child views in the nested layout.
	 * 
	 * @param context Context for resource access
	 * @param v View which is of type text view or derived type indicating we can
	 * set the font type for this view.
	 */
	public static void applyFonts(Context context, final View v)
	{
		
		try
		{
			
			// ViewGroup is tested first, so a container is walked rather than styled, and its own
			// typeface is never set.
			if (v instanceof ViewGroup)
			{
			
				ViewGroup vg = (ViewGroup) v;
				//loop through the children views to apply font
				for (int i = 0; i < vg.getChildCount(); i++)
				{
					View child = vg.getChildAt(i);
					//recursively call apply font till the instance
					//of check in this method does not result in a
					//Textview derived class in which case the else part is 
					//executed.
					applyFonts(context, child);
				}
			}
			else if(v instanceof TextView ||
			        v instanceof Button ||
			        v instanceof RadioButton || 
			        v instanceof Spinner)
			{
			    // Views of any other type, such as images, are left untouched.
			    UiUtil.setCustomFont(v, context);
			}
		}
		catch (Exception e)
		{
			// Each recursive call has its own catch, so a failure in one child ends only that
			// child's subtree and the parent's loop goes on with the next sibling.
			e.printStackTrace();
		}
	}
}
