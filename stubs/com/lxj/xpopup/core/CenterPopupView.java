/* Stand-in for XPopup's CenterPopupView (the library isn't served here): a FrameLayout that shows its
   layout over the activity's content. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /**
     * Attaches, inflates and later removes the view at once with no animation, unlike XPopup,
     * which shows and dismisses asynchronously with animations.
     */
    public CenterPopupView show() {
        if (getParent() == null) {
            ((Activity) getContext()).<ViewGroup>findViewById(android.R.id.content).addView(this);
        }
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
