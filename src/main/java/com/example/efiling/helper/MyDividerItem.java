package com.example.efiling.helper;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Row divider, inset by the margin (in dp) from the start of the list.
 */
public class MyDividerItem extends DividerItemDecoration {

	public MyDividerItem(Context context, int orientation, int margin) {
		super(context, orientation);
		int inset = Math.round(margin * context.getResources().getDisplayMetrics().density);
		if (orientation == VERTICAL) {
			setDrawable(new InsetDrawable(getDrawable(), inset, 0, 0, 0));
		} else {
			setDrawable(new InsetDrawable(getDrawable(), 0, inset, 0, 0));
		}
	}
}
