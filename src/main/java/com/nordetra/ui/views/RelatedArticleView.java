package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Suggests an article related to the page being read. No related-article service exists,
 * so nothing is ever suggested and the view stays hidden.
 */
public class RelatedArticleView extends FrameLayout {
    public OnRelatedArticleOpenedListener relatedArticleOpenedListener;

    public RelatedArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnRelatedArticleOpenedListener(OnRelatedArticleOpenedListener listener) {
        relatedArticleOpenedListener = listener;
    }

    public void show(String url, int timeout) {
        setVisibility(GONE);
    }

    public interface OnRelatedArticleOpenedListener {
        void onRelatedArticleOpened(String url);
    }
}
