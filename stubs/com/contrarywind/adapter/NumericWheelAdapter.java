// Replacement for the wheelview library's NumericWheelAdapter (not served): the numbers start..end as a list for WheelView.
package com.contrarywind.adapter;

import java.util.AbstractList;

public class NumericWheelAdapter extends AbstractList<Integer> {
    public final int start;
    public final int end;

    public NumericWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        return start + index;
    }

    @Override
    public int size() {
        return end - start + 1;
    }
}
