/*
 * Callback reporting which of four sides' drawables was clicked.
 */
package com.talrelix.app.ui.view.callback;

public interface DrawableClickListener
{

	public static enum DrawablePosition
	{
		TOP, BOTTOM, LEFT, RIGHT;
	}

	public void onClick(DrawablePosition target);
}
