/*
 * Adds a fixed-size line beside each visible child of a RecyclerView. getItemOffsets reserves the
 * gap and onDraw paints it: first with the theme's listDivider drawable, if there is one, then
 * with a solid rectangle in the given color. Orientation picks the side. VERTICAL puts a line
 * right of each child across the padded height, and HORIZONTAL puts one below each child across
 * the padded width. Both methods branch on the same field, so the reserved space and the painted
 * line stay on the same side.
 */
package app.health.drink.water.reminder.tracker.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {


    /**
     * 系统分割线
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 分割线的方向
     */
    public int orientation;
    /**
     * 分割线的宽或高
     */
    public int dividerSize = 2;
    /**
     * 分割线绘制所需的Drawable对象，用户可以不设置
     */
    public Drawable divider;
    /**
     * 绘制的画笔
     */
    public Paint paint;


    /**
     * @param context     contex
     * @param orientation 分割的方向
     * @param dividerSize 分割线的宽或高
     * @param color       分割线的颜色
     *                    可不设置分割线的drawable对象，根据属性创建
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int color) {
        // Only the two layout-manager constants pass, so every later branch can treat anything
        // other than VERTICAL as HORIZONTAL.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The theme attribute is read once; recycle returns the TypedArray to the system, and it
        // must not be used after that.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme defines no listDivider, which is why the draw methods check
        // it.
        divider = a.getDrawable(0);
        a.recycle();
        // The argument replaces the field's default of 2.
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The space is reserved where onDraw puts the line: right of each item in VERTICAL mode,
        // below it otherwise.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the items, so the line shows only inside the reserved gap.
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalLine(c, parent);
        } else {
            drawHorizontalLine(c, parent);
        }
    }


    /**
     * 绘制纵向 item 分割线
     */
    private void drawVerticalLine(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The line spans the padded height: with height 1000 and padding 16 at top and bottom it
        // runs from 16 to 984.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // getChildCount counts only attached children, so only items on screen, the last one
        // included, get a line.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's right margin: right edge 300 plus margin 8 with
            // size 2 gives 308 to 310.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // The color rectangle is drawn after the drawable, so an opaque color hides it; paint
            // is set in the constructor, so this is skipped only if the public field is later
            // cleared.
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }


    /**
     * 绘制横向 item 分割线
     */
    private void drawHorizontalLine(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case, but the line sits below the child's bottom margin and
            // spans the padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
