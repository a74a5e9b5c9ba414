// Replacement for XPopup's AttachListPopupView (not served): a ListPopupWindow of strings at the anchor view that reports the chosen index.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final Context context;
    private String[] data;
    private int offsetX;
    private int offsetY;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        this.context = context;
    }

    /** The icons are not shown (the caller passes none). */
    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        return this;
    }

    public AttachListPopupView setOffsetXAndY(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Each show builds a new platform list window with the standard item layout, not the
        // library's own list styling.
        ListPopupWindow window = new ListPopupWindow(context);
        window.setAnchorView(popupInfo.anchorView);
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        window.setHorizontalOffset(offsetX);
        window.setVerticalOffset(offsetY);
        window.setModal(true);
        window.setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
            window.dismiss();
        });
        window.show();
    }
}
