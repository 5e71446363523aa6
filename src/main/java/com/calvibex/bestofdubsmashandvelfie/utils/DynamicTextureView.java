/*
 * Sizes a TextureView as a square whose side follows the screen orientation reported by the
 * hosting HomeActivity: the width spec's size in portrait, the height spec's size in landscape.
 * For example, a portrait width spec of 1080 yields 1080 by 1080.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.TextureView;

import com.calvibex.bestofdubsmashandvelfie.ui.HomeActivity;

public class DynamicTextureView extends TextureView {

    public int mHeight;
    public int mWidth;
    private Context context;

    public DynamicTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast requires a HomeActivity context; any other context throws ClassCastException
        // here.
        int orientation = ((HomeActivity)context).getScreenOrientation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(mWidth, mWidth);
        }
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(mHeight, mHeight);
        }
    }
}
