/* Stand-in for XPopup's builder (the library isn't served here): hands the custom popup back for show(). */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        public CenterPopupView asCustom(CenterPopupView popup) {
            return popup;
        }
    }
}
