/*
 * Measures a VideoView as a square like the other dynamic views, but reads the orientation from
 * VideoPlayActivity, so it can only sit in that activity's layouts. Portrait uses the width spec's
 * size and landscape the height spec's; super.onMeasure is not called, so a portrait width of 1080
 * becomes 1080 by 1080.
 */
package com.calvibex.bestofdubsmashandvelfie.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.calvibex.bestofdubsmashandvelfie.ui.VideoPlayActivity;

public class DynamicVideoViewForVideoPlay extends VideoView {

    public int mHeight;
    public int mWidth;
    private Context context;

    public DynamicVideoViewForVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any context other than VideoPlayActivity makes this cast throw ClassCastException.
        int orientation = ((VideoPlayActivity)context).getScreenOrientation();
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
