// Replacement for BubbleView's BubbleTextView (not served): a TextView on a solid rounded bubble.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background from the layout wins over the default bubble.
        if (getBackground() == null) {
            // No arrow is drawn here, unlike the library's bubble.
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.parseColor("#E8F4FD"));
            bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
