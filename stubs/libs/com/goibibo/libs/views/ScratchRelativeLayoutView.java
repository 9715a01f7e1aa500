// Stand-in for the scratch-card library's ScratchRelativeLayoutView (not served here): a RelativeLayout whose top
// child is a scratch layer. Instead of erasing pixels it counts the cells of a grid the finger's path has crossed.
package com.goibibo.libs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class ScratchRelativeLayoutView extends RelativeLayout {
    private static final int GRID = 20;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount;
    private View scratchView;
    private int strokeWidth;
    private a_2 revealListener;
    private boolean revealed;
    private float lastX;
    private float lastY;

    public ScratchRelativeLayoutView(Context context) {
        super(context);
    }

    public ScratchRelativeLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScratchRelativeLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Inflates the layer that covers the card, on top of the children added before.
    public void setScratchView(int layoutRes) {
        scratchView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(scratchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRevealListener(a_2 revealListener) {
        this.revealListener = revealListener;
    }

    // Reveals the whole card: takes the scratch layer away and tells the listener once.
    public void f() {
        if (revealed) {
            return;
        }
        revealed = true;
        removeView(scratchView);
        if (revealListener != null) {
            revealListener.a(this);
        }
    }

    // Until revealed the scratch gestures are this view's, whatever the children are.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
            if (revealListener != null) {
                revealListener.a(this, scratchedCount / (float) scratched.length);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scratch(x, y, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Marks every cell within strokeWidth of the segment, sampled at steps of a quarter cell.
    private void scratch(float x0, float y0, float x1, float y1) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        int steps = 1 + (int) (Math.hypot(x1 - x0, y1 - y0) / (Math.min(cellW, cellH) / 4));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            int colFrom = Math.max(0, (int) Math.floor((px - strokeWidth) / cellW));
            int colTo = Math.min(GRID - 1, (int) Math.floor((px + strokeWidth) / cellW));
            int rowFrom = Math.max(0, (int) Math.floor((py - strokeWidth) / cellH));
            int rowTo = Math.min(GRID - 1, (int) Math.floor((py + strokeWidth) / cellH));
            for (int row = rowFrom; row <= rowTo; row++) {
                for (int col = colFrom; col <= colTo; col++) {
                    // Distance from the point to the cell's rectangle.
                    float dx = Math.max(0, Math.max(col * cellW - px, px - (col + 1) * cellW));
                    float dy = Math.max(0, Math.max(row * cellH - py, py - (row + 1) * cellH));
                    if (dx * dx + dy * dy <= strokeWidth * strokeWidth && !scratched[row * GRID + col]) {
                        scratched[row * GRID + col] = true;
                        scratchedCount++;
                    }
                }
            }
        }
    }

    public interface a_2 {
        void a(ScratchRelativeLayoutView view, float percent);

        void a(ScratchRelativeLayoutView view);
    }
}
