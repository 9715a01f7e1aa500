/*
 * Drives five banner pagers on Start_Activity, reached through the holder, each from its own
 * static position field. Each run moves every pager to its current position, wrapping a position
 * to 0 when it equals that pager's banner count. It then increments all five positions and posts
 * itself on the activity's slide handler again 4000 ms later, so it keeps rescheduling itself.
 */
package app.earn.listeners;

import com.tormenia.scratchtowin.spinandearn.Start_Activity;

// Re-posted every 4s to advance the five slideshows of Start_Activity,
// wrapping each one back to its first slide.
public class SlideshowRunnable implements Runnable {
    public final StartDataResponseListener holder;

    public SlideshowRunnable(StartDataResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Each pager has its own try block, so an exception in one doesn't stop the other pagers
        // or the rescheduling below.
        try {
            // Example with three banners: runs show slides 0, 1, 2; on the next run the position
            // equals the size 3, is reset to 0 and shows slide 0, then becomes 1.
            if (Start_Activity.firstSlidePosition == holder.activity.firstBanners.size()) {
                Start_Activity.firstSlidePosition = 0;
                holder.activity.firstSlider.setCurrentItem(Start_Activity.firstSlidePosition);
            } else
                holder.activity.firstSlider.setCurrentItem(Start_Activity.firstSlidePosition);
        } catch (Exception e) {
        }

        try {
            if (Start_Activity.secondSlidePosition == holder.activity.secondBanners.size()) {
                Start_Activity.secondSlidePosition = 0;
                holder.activity.secondSlider.setCurrentItem(Start_Activity.secondSlidePosition);
            } else
                holder.activity.secondSlider.setCurrentItem(Start_Activity.secondSlidePosition);
        } catch (Exception e) {
        }

        try {
            if (Start_Activity.thirdSlidePosition == holder.activity.thirdBanners.size()) {
                Start_Activity.thirdSlidePosition = 0;
                holder.activity.thirdSlider.setCurrentItem(Start_Activity.thirdSlidePosition);
            } else
                holder.activity.thirdSlider.setCurrentItem(Start_Activity.thirdSlidePosition);
        } catch (Exception e) {
        }

        try {
            if (Start_Activity.fourthSlidePosition == holder.activity.fourthBanners.size()) {
                Start_Activity.fourthSlidePosition = 0;
                holder.activity.fourthSlider.setCurrentItem(Start_Activity.fourthSlidePosition);
            } else
                holder.activity.fourthSlider.setCurrentItem(Start_Activity.fourthSlidePosition);
        } catch (Exception e) {
        }

        try {
            if (Start_Activity.fifthSlidePosition == holder.activity.fifthBanners.size()) {
                Start_Activity.fifthSlidePosition = 0;
                holder.activity.fifthSlider.setCurrentItem(Start_Activity.fifthSlidePosition);
            } else
                holder.activity.fifthSlider.setCurrentItem(Start_Activity.fifthSlidePosition);
        } catch (Exception e) {
        }
        // The increments sit outside the try blocks, so positions advance even when a pager update
        // failed.
        Start_Activity.firstSlidePosition++;
        Start_Activity.secondSlidePosition++;
        Start_Activity.thirdSlidePosition++;
        Start_Activity.fourthSlidePosition++;
        Start_Activity.fifthSlidePosition++;
        // Reposting this same instance keeps one chain of runs; every extra post would add a
        // parallel chain that advances the shared positions faster.
        Start_Activity.getSlideHandler(holder.activity).postDelayed(this,
                4000);
    }
}
