/*
 * Driven by the ViewPager's scroll callbacks: the constructor registers it as a page-change
 * listener, and onPageScrolled sets the elevation of the two cards touched by the drag. Each call
 * stores positionOffset in mLastOffset, and the next call compares against it to tell the drag
 * direction. Elevation is interpolated between baseElevation and baseElevation times
 * MAX_ELEVATION_FACTOR.
 */
package com.cynezo.app.newactivity.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.cynezo.app.newactivity.adapter.CardAdapter;

/**
 * Raises the card that is being scrolled to and lowers the one being left, so the current card
 * of a card pager stands out.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    /**
     * The previous call's positionOffset; a smaller new value means the drag is going left.
     */
    private float mLastOffset;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        // Example: last 0.6, now 0.4 is going left, so the card being left is position+1, the
        // target is position and realOffset is 0.6.
        boolean goingLeft = mLastOffset > positionOffset;

        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // At the last page position+1 is past the end, so nothing changes; mLastOffset is not
        // updated on this path.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            // Drops as the drag proceeds: realOffset 0 gives base times the factor, realOffset 1
            // gives plain base.
            currentCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }
        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            // Rises the other way; for realOffset 0.3 this card is at base plus 0.3 of the extra
            // lift, and the current card at base plus 0.7 of it.
            nextCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
