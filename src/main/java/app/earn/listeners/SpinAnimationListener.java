/*
 * Handles one wheel spin animation from start to finish. At the start it plays a spin sound. At
 * the end it uses up one spin and saves the count, turns the wheel's resting angle into a prize
 * string and credits that amount through RewardTask. It then plays a lose, win or jackpot sound
 * with matching text and image, plus confetti for the jackpot. Finally it expands the result
 * bottom sheet and runs AdShowTask 2000 ms later, which collapses the sheet again.
 */
package app.earn.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.view.animation.Animation;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;

public class SpinAnimationListener implements Animation.AnimationListener {

    public final Spin_Activity activity;

    public SpinAnimationListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A new MediaPlayer is created for each spin and stored on the activity before it starts.
        activity.setSpinPlayer(activity, MediaPlayer.create(activity, R.raw.bicycle));
        activity.getSpinPlayer(activity).start();


    }

    @Override
    public void onAnimationEnd(Animation animation) {


        // The decremented count is shown, then saved under the key left in mypref1. apply writes
        // it in the background.
        activity.spinsLeft--;
        activity.getLeftText(activity).setText("" + activity.spinsLeft);
        SharedPreferences.Editor editor = activity.getSharedPreferences("mypref1", Context.MODE_PRIVATE).edit();
        editor.putInt("left", activity.spinsLeft);
        editor.apply();
        // The angle passed to getPrize counts back from 360. For example, a current rotation of
        // 750 gives 750 % 360 = 30, so 330 is passed.
        String spinResult = activity.getPrize(activity, 360 - (activity.getCurrentRotation(activity) % 360));
        activity.setLosePlayer(activity, MediaPlayer.create(activity, R.raw.lossing));
        activity.setWinPlayer(activity, MediaPlayer.create(activity, R.raw.reward));
        activity.setJackpotPlayer(activity, MediaPlayer.create(activity, R.raw.result_sound));
        // An empty result, or a null one whose equals call throws, becomes "00", the no-prize
        // value.
        try
        {
        if (spinResult.equals(""))
        {
            spinResult = "00";
        }
        }

        catch (Exception e) {
            spinResult="00";
        }
        // spinResult must hold only digits here. "00" parses to 0, so a loss still records a
        // transaction of 0.
        int amount = Integer.parseInt(spinResult);
        new RewardTask(activity).addTransaction("Spin and Earn", amount);


        // Branches on the string, not the parsed amount. Only the exact text "100" counts as the
        // jackpot, and any other value than "00" is an ordinary win.
        if (spinResult.equals("00")) {

            activity.getLosePlayer(activity).start();
            activity.messageText.setText("Sorry Better Luck Next Time ..");
            activity.imageView.setImageResource(R.drawable.sad);

        } else if (spinResult.equals("100"))
        {

            activity.messageText.setText("Jackpot!! You Won The 100 Points..");

            activity.getJackpotPlayer(activity).start();

            {
                ParticleSystem particleSystem = activity.getKonfettiView(activity).build();
                particleSystem.addColors(Color.YELLOW, Color.GREEN, Color.RED, Color.BLUE);
                particleSystem.setDirection(0.0, 359.0);
                particleSystem.setSpeed(1.0f, 5.0f);
                particleSystem.setFadeOutEnabled(true);
                particleSystem.setTimeToLive(2000L);
                particleSystem.addShapes(Shape.RECT, Shape.CIRCLE);
                // Emits along a line from 50 px left of the view to 50 px past its right edge, 50
                // px above its top, so pieces enter from outside the view.
                particleSystem.setPosition(-50.0f, activity.getKonfettiView(activity).getWidth() + 50.0f, -50.0f, -50.0f);
                // Emits 300 particles per second for 5000 ms, each living 2000 ms as set above.
                particleSystem.streamFor(300, 5000L);
            }
            activity.imageView.setImageResource(R.drawable.jacpot);


        } else {

            activity.getWinPlayer(activity).start();
            activity.imageView.setImageResource(R.drawable.show_result_coin);
            activity.messageText.setText("Hurry You Won " + spinResult + " Coin");

        }
        activity.getBottomSheetBehavior(activity).setState(BottomSheetBehavior.STATE_EXPANDED);
        // The result sheet opens now. AdShowTask is posted 2000 ms later on this thread's Looper,
        // and it collapses the sheet while starting the ad.
        new Handler().postDelayed(new AdShowTask(this), 2000);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
