// Replacement for XPopup's OnSelectListener (not served): told the chosen item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
