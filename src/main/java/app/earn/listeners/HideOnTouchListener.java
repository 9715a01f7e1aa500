package app.earn.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tormenia.scratchtowin.spinandearn.Scratch;

// Hides the given image in Scratch on touch; the touch is not consumed.
public class HideOnTouchListener implements View.OnTouchListener {
    public final ImageView target;

    public HideOnTouchListener(Scratch owner, ImageView target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        target.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs; hiding repeats on every event.
        return false;
    }
}
