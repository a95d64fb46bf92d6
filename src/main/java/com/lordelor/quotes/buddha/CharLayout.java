/*
 * A fixed-size slot that holds at most one CharButton and acts as a drop target. Dragging a button
 * over a slot highlights that slot's button and records the slot in AppData.mCharLayout. A drop
 * onto a different slot exchanges the two slots' buttons, and drop or drag end resets visibility,
 * highlight and the shared drag state.
 */
package com.lordelor.quotes.buddha;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.DragEvent;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.concurrent.Semaphore;

public class CharLayout extends LinearLayout {
    /**
     * Static and with one permit, so swaps are done one at a time across all slots.
     */
    private static Semaphore dropLock = new Semaphore(1);
    protected CharButton mCharButton;
    Drawable normalShape = ResourcesCompat.getDrawable(getResources(), R.drawable.normalshape, null);
    Drawable overShape = ResourcesCompat.getDrawable(getResources(), R.drawable.overshape, null);
    final float scale = getContext().getResources().getDisplayMetrics().density;

    public CharLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        // Converts density-independent sizes to pixels, rounding to nearest: at density 2.0, 28 *
        // 2 + 0.5 = 56.5 gives 56 px wide, and 46 * 2 + 0.5 = 92.5 gives 92 px high.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams((int) (28 * scale + 0.5f), (int) (46 * scale + 0.5f));
        // The margins are raw pixels; unlike the size, they are not scaled by density.
        lParams.setMargins(8, 10, 8, 10);
        setLayoutParams(lParams);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
    protected void addCharButton(CharButton charButton) {
        // A slot that already has a child ignores the call, so a swap only works after both slots
        // have been emptied.
        if(getChildCount() == 0) {
            addView(charButton);
            mCharButton = charButton;
        }
    }
    /**
     * mCharButton still refers to the removed button afterwards; the swap relies on that to pass
     * it to the other slot.
     */
    protected void removeCharButton() {
        if(getChildCount() != 0)
            removeView(getChildAt(0));
    }
    @Override
    public boolean onDragEvent(DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                AppData.mCharLayout = this;
                // This uses the slot's own button, which is not necessarily the one being dragged,
                // and it assumes addCharButton has already run.
                mCharButton.setBackground(overShape);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                AppData.mCharLayout = null;
                mCharButton.setBackground(normalShape);
                break;
            case DragEvent.ACTION_DROP:
                // A swap happens only while a drag is active and when this slot is the last one
                // entered, so a drop that arrives after DRAG_EXITED has nulled mCharLayout does
                // nothing.
                if(AppData.mDragInProgress && (equals(AppData.mCharLayout))) {
                    CharButton charButton = (CharButton) event.getLocalState();
                    // The dragged button's current parent is the source slot.
                    CharLayout owner  = (CharLayout) charButton.getParent();
                    // Dropping a button back onto its own slot skips the swap.
                    if(!equals(owner)) {
                        // swap the buttons of the source and target layouts
                        dropLock.acquireUninterruptibly();
                        // Both slots are emptied before either add, because addCharButton refuses
                        // a slot that still has a child.
                        owner.removeCharButton();
                        this.removeCharButton();
                        owner.addCharButton(this.mCharButton);
                        this.addCharButton(charButton);
                        dropLock.release();
                    }
                }
                // After a swap, mCharButton is the dragged button, so this shows it again; it was
                // hidden when the drag started.
                mCharButton.setVisibility(VISIBLE);
                AppData.mCharLayout = null;
                AppData.mDragInProgress = false;
                mCharButton.setBackground(normalShape);
                break;
            // Android sends DRAG_ENDED to every view that accepted the drag, so every slot clears
            // its highlight and the shared state, even when no drop happened.
            case DragEvent.ACTION_DRAG_ENDED:
                mCharButton.setVisibility(VISIBLE);
                AppData.mCharLayout = null;
                AppData.mDragInProgress = false;
                mCharButton.setBackground(normalShape);
                break;
        }
        // Returning true, including for DRAG_STARTED, is what keeps this slot receiving the rest
        // of the drag's events.
        return true;
    }
}
