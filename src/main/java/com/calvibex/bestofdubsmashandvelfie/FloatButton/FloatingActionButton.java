/*
 * Makes a Button behave as a two-state toggle: each performClick flips the private checked flag,
 * reports the new value to the registered listener, and only then runs the normal click handling.
 * The flag starts false. Setting a listener replaces the previous one, and setting null stops the
 * reports.
 */
package com.calvibex.bestofdubsmashandvelfie.FloatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A floating button whose click flips its checked state and reports it to its listener.
 */
public class FloatingActionButton extends Button {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FloatingActionButton fabView, boolean isChecked);
    }

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        mChecked = !mChecked;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
        return super.performClick();
    }
}
