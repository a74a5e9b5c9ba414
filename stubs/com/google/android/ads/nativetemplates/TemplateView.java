// Stand-in for the native ad templates (not served): holds the native ad and shows nothing.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.j.b.b.a.m.g;

public class TemplateView extends FrameLayout {
    public g nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(g nativeAd) {
        this.nativeAd = nativeAd;
    }
}
