/*
 * A draggable one-character button: pressing it starts a system drag that carries the button
 * itself as local state and hides the button, so only its shadow moves. CharLayout receives the
 * drop and swaps buttons. AppData.mDragInProgress is shared between the two classes, and it makes
 * sure only one drag runs at a time.
 */
package com.lordelor.quotes.buddha;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

public class CharButton extends Button {
    /**
     * Field initializers run after super(context) has returned, so getResources already works
     * here.
     */
    Drawable normalShape = ResourcesCompat.getDrawable(getResources(), R.drawable.normalshape, null);
    final float scale = getContext().getResources().getDisplayMetrics().density;
    Boolean mFilled = false;
    String mChar;

    public CharButton(Context context, String charValue) {
        super(context);
        mChar = charValue;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(lParams);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setBackground(normalShape);
        setTextSize(20);
        setTextColor(Color.WHITE);
        setText(mChar);
        // With no transformation method, the character is shown as given, without the upper-casing
        // that Button applies by default.
        setTransformationMethod(null);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The clip data stays empty because the drop target reads the dragged button from
                // getLocalState instead.
                ClipData data = ClipData.newPlainText("", "");
                DragShadowBuilder shadowBuilder = new DragShadowBuilder(this);
                // If a drag is already under way, a new press neither starts a second drag nor
                // hides this button.
                if(!AppData.mDragInProgress) {
                    startDrag(data, shadowBuilder, this, 0);
                    // The button is hidden so only the drag shadow shows; the drop or drag-end
                    // handler makes it visible again.
                    setVisibility(INVISIBLE);
                    AppData.mDragInProgress = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                setVisibility(VISIBLE);
                AppData.mDragInProgress = false;
                break;
            // A cancelled touch shows the button again but leaves mDragInProgress unchanged.
            case MotionEvent.ACTION_CANCEL:
                setVisibility(VISIBLE);
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }
}
