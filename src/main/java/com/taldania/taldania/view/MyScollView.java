/*
 * Horizontal scroll view that claims a gesture once it has moved at least as far sideways as
 * vertically. It also asks its ancestors not to intercept, so an outer vertical scroller does not
 * take that gesture.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 自定义水平和垂直滑动的scollview
 *
 */

public class MyScollView extends HorizontalScrollView {
    private float lastX;
    private float lastY;

    public MyScollView(Context context) {

        super(context);

    }

    public MyScollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public MyScollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }


    @Override

    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(event);
        switch (event.getAction()) { //判断处理方式，是否拦截
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point. A down at (100,100) followed by a
                // move to (130,110) gives 30 against 10, so the view intercepts. A move to
                // (105,140) leaves the decision to the superclass.
                float distanceX = Math.abs(event.getX() - lastX);
                float distanceY = Math.abs(event.getY() - lastY);
                if (distanceX > 0 || distanceY > 0) {//有移动的情况
                    if (distanceX >= distanceY) { //以水平滑动为主

                        requestDisallowInterceptTouchEvent(true);
                        intercept = true;

                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // A lifted finger never ends in an intercepted state.
                intercept = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return intercept;

    }


}
