/*
 * Makes a VideoView measure as a square, its side taken from the height spec in landscape and the
 * width spec in portrait, using HomeActivity's orientation. A landscape height spec of 720 gives
 * 720 by 720, and the spec mode is ignored.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.calvibex.bestofdubsmashandvelfie.ui.HomeActivity;

public class DynamicVideoView extends VideoView {

    public int mHeight;
    public int mWidth;
    private Context context;

    public DynamicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Throws ClassCastException unless the view was inflated with a HomeActivity context.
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
