// Replacement for XPopup's BasePopupView (not served): a popup shown with its PopupInfo.
package com.lxj.xpopup.core;

public abstract class BasePopupView {
    public PopupInfo popupInfo = new PopupInfo();

    public abstract void show();
}
