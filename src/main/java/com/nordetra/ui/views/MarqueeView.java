/*
 * Single-line text view that joins a list of items with a spaced bullet and scrolls the result as
 * a marquee.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * One-line ticker that scrolls the weather and forecast items endlessly.
 */
public class MarqueeView extends AppCompatTextView {
    private static final String SEPARATOR = "     •     ";

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 keeps the marquee running forever, and setSelected(true) is needed
        // because a marquee only scrolls on a selected or focused view.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setItems(List items) {
        // Each item is joined by its toString, so ["Sun", "20°"] becomes "Sun     •     20°".
        setText(TextUtils.join(SEPARATOR, items));
        setVisibility(VISIBLE);
    }
}
