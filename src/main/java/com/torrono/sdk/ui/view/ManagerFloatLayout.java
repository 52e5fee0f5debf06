/*
 * Makes a floating badge that the user can drag within its parent and that snaps to the nearer
 * left or right edge on release. onInterceptTouchEvent records the down point and takes the
 * gesture from the child views once a move passes the touch slop. onTouchEvent then moves the view
 * by the finger's offset from that point, clamped inside the parent size measured on the first
 * touch. Presses held longer than 500 ms are consumed on release. setNum writes into the inflated
 * number label.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornero.altezo.official.R;

public class ManagerFloatLayout extends FrameLayout {
    private float downX;
    private float downY;
    private int touchSlop;
    private long pressTime;
    private int parentTop;
    private float maxX;
    private int parentWidth;
    private int parentHeight;
    private float maxY;
    private float posX;
    private float posY;
    /**
     * Parent size and top are read once, on the first touch down, and reused after that.
     */
    private boolean parentMeasured;
    private TextView numberView;

    public ManagerFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        inflate(getContext(), R.layout.rp, this);
        numberView = findViewById(com.torrono.sdk.R.id.tx);
    }

    public void setNum(String num) {
        numberView.setText(num);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float xDelta = ev.getX() - downX;
                float yDelta = ev.getY() - downY;
                // Returning true takes the rest of the gesture from the child views, so movements
                // within the slop still reach them as taps.
                if (Math.abs(xDelta) > touchSlop || Math.abs(yDelta) > touchSlop) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (!parentMeasured) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    parentTop = parent.getTop();
                    parentMeasured = true;
                }
                break;
            default:
                break;

        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Applies only when the down point lies within the parent's size. The new position
                // is the current position plus the finger's offset from the down point, clamped to
                // 0 through parent size minus view size; for example, a parent 1080 wide and a
                // view 200 wide keep x between 0 and 880.
                if (downX >= 0 && downY >= 0 && downX <= parentWidth && downY <= parentHeight) {
                    float deltaX = event.getX() - downX;
                    float deltaY = event.getY() - downY;
                    float x = getX();
                    float y = getY();
                    float xPos = x + deltaX;
                    float yPos = y + deltaY;
                    maxX = parentWidth - getWidth();
                    maxY = parentHeight - getHeight();
                    if (xPos < 0) {
                        xPos = 0;
                    } else if (xPos > maxX) {
                        xPos = maxX;
                    }
                    if (yPos < 0) {
                        yPos = 0;
                    } else if (yPos > maxY) {
                        yPos = maxY;
                    }
                    setX(xPos);
                    setY(yPos);
                    posX = xPos;
                    posY = yPos;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snap to the nearer side edge
                maxX = parentWidth - getWidth();
                // With maxX 880, a release at x 400 (at most 440) snaps to 0, while x 500 snaps to
                // 880.
                if (getX() <= maxX / 2) {
                    setX(0);
                } else {
                    setX(maxX);
                }
                // A long press is consumed without being passed on as a click
                if ((System.currentTimeMillis() - pressTime) > 500) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Other events go to FrameLayout's handling, so a short press still produces a click; the
        // method reports every event it reaches as handled.
        super.onTouchEvent(event);
        return handled;
    }
}
