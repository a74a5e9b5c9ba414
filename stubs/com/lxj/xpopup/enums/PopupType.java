// Replacement for XPopup's PopupType (not served).
package com.lxj.xpopup.enums;

public enum PopupType {
    AttachView
}
