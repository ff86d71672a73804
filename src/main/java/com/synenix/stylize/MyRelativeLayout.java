package com.synenix.stylize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Stylizes a relative layout with a custom font
 *
 */

public class MyRelativeLayout extends RelativeLayout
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
	public MyRelativeLayout(Context context)
	{
		super(context);
		_Context = context;
	}

    /**
     * Constructor that stores the context used to apply the custom font
     */
	public MyRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		_Context = context;
	}
	
	/**
	 * Apply font to the viewGroup that the TextView derived class belong to.
	 * The font is applied only once.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Runs once per instance, on the first layout, because inflated children exist only after
		// construction. Views added later are not restyled automatically.
		if(!_fontApplied){
			_fontApplied=true;
			applyFonts();
		}
		super.onLayout(changed, l, t, r, b);
	}
	
	/**
	 * Iterates through all the views inside a layout to determine how to apply font to the view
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
		// Only direct children are walked here; nested groups go through the static overload.
		for (int i = 0; i < iC; i++)
		{
			View child = getChildAt(i);
			applyFonts(this._Context,child);
		}
	}
	
	/**
	 * Used by the applyFonts() instance method to set the font type for the views in the MyRelativeLayout.
	 * When applyFonts() encounters a view derived from ViewGroup it calls this static method
	 * to set the font for the child views in the nested layout.
	 * 
	 * @param context Context for resource access
	 * @param v View which is of type text view or derived type indicating we can set the font type for this view.
	 */
	public static void applyFonts(Context context, final View v)
	{
		
		try
		{


			// Containers are checked before text widgets, so a group is recursed into and never
			// styled itself.
			if (v instanceof ViewGroup)
			{
			
				ViewGroup vg = (ViewGroup) v;
				//loop through the children views to apply font
				for (int i = 0; i < vg.getChildCount(); i++)
				{
					View child = vg.getChildAt(i);
					applyFonts(context, child);
				}
			}
			else if(v instanceof TextView ||
			        v instanceof Button ||
			        v instanceof RadioButton || 
			        v instanceof Spinner)
			{		    
			    // Views of other types are skipped without error.
			    UiUtil.setCustomFont(v, context);
			}
		}
		catch (Exception e)
		{
		   // The catch is per call, so one failing subtree does not stop its siblings from being
		   // styled.
		   e.printStackTrace();
		}
	}
}
