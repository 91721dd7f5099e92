/*
 * Lets Picasso load an image straight into a layout, which then shows the bitmap as its
 * background.
 */
package com.talrelix.app.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A layout that Picasso loads into: the loaded image becomes its background.
 */
public class CustomLayout extends FrameLayout implements Target {

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The drawable is built with the view's resources so the bitmap takes the display's
        // density.
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Failure and the pre-load step change nothing, so the layout keeps whatever background it
     * already had.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
