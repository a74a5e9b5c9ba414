// Replacement for XPopup's PopupInfo (not served): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view the popup opens at. */
    public View anchorView;
    /** Dimming behind the popup; the list popup never dims. */
    public boolean hasShadowBg = true;
}
