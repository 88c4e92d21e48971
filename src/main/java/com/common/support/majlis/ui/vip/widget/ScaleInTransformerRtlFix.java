/*
 * Banner page transformer that shrinks pages to mMinScale as they move one page away from the
 * centre, with the pivot moved to the edge facing the current page so a shrunken neighbour stays
 * close to it. In right-to-left layouts the position is negated first, so the same left/right
 * formulas mirror correctly.
 */
package com.common.support.majlis.ui.vip.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.support.majlis.ui.widget.RtlExtensionsKt;
import com.youth.banner.transformer.BasePageTransformer;

public class ScaleInTransformerRtlFix extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;
    /**
     * Scale used for pages at or beyond one page off-centre, default 0.85.
     */
    private float mMinScale = DEFAULT_MIN_SCALE;


    public ScaleInTransformerRtlFix() {
    }

    public ScaleInTransformerRtlFix(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        //RTL兼容
        Context context = view.getContext();
        if (RtlExtensionsKt.isRtlLayout(context)) {
            position = -position;
        }
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotY(pageHeight >> 1);
        view.setPivotX(pageWidth >> 1);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // a页滑动至b页 ； [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {//[-1,0)
                //右缩小
                float scaleFactor = (position + 1) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Pivot slides from the right edge at -1 to the centre at 0, e.g. 0.75 of the
                // width at -0.5, meeting the off-screen case at -1 so there is no jump.
                view.setPivotX(pageWidth * (-position * 0.5f + 0.5f));
            } else { // [0,1]
                //左缩小
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Mirror of the branch above: the pivot moves from the centre at 0 to the left
                // edge at 1.
                view.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
