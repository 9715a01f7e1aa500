/*
 * Reacts to scratch progress on a card view and settles the card once the reported value passes
 * 0.5. Settling clears the activity's scratchEnabled flag, decrements the static
 * Scratch.scratchesLeft counter and saves it under "left", and records a "Scratch" transaction
 * through RewardTask using the prize label at pointIndex. It then picks lose, jackpot or win
 * feedback (sound, image, message, confetti for the jackpot), expands the bottom sheet and
 * schedules an AdLoadRunnable.
 */
package app.earn.listeners;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.TextView;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Scratch;
import com.goibibo.libs.views.ScratchRelativeLayoutView;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;

public class ScratchResultListener implements ScratchRelativeLayoutView.a_2 {

    /**
     * Position in the activity's prizeLabels array of the prize that this card reveals.
     */
    public final int pointIndex;
    public final Scratch scratchActivity;
    public final ScratchRelativeLayoutView scratchView;
    public final SharedPreferences.Editor prefsEditor;
    public final TextView pointsText;

    public ScratchResultListener(Scratch activity, ScratchRelativeLayoutView scratchView, SharedPreferences.Editor editor, TextView pointsText, int pointIndex) {
        this.scratchActivity = activity;
        this.scratchView = scratchView;
        this.prefsEditor = editor;
        this.pointsText = pointsText;
        this.pointIndex = pointIndex;
    }

    @Override
    public void a(ScratchRelativeLayoutView scratchRelativeLayoutView, float v) {
        if (v > 0.1) {

        }

        // Only values above 0.5 act: for example 0.6 settles the card, while 0.4 returns with
        // nothing changed.
        if (v > 0.5) {
            // The flag is cleared first, so later callbacks above 0.5 skip this block and the
            // counter and transaction change once per card.
            if (scratchActivity.scratchEnabled) {
                scratchActivity.scratchEnabled = false;
                scratchView.f();
                // The counter is static and shared by all instances: with 5 left it becomes 4, is
                // saved under "left" and is shown in pointsText.
                Scratch.scratchesLeft--;
                prefsEditor.putInt("left", Scratch.scratchesLeft);
                prefsEditor.apply();
                pointsText.setText("" + Scratch.scratchesLeft);
                try {
                    // A numeric label such as "25" records 25 points; a non-numeric label such as
                    // "Better Luck Next Time", or an index outside the array, throws, and the
                    // catch records 0 instead.
                    int score = Integer.parseInt(scratchActivity.prizeLabels[pointIndex]);
                    new RewardTask(scratchActivity).addTransaction("Scratch", score);
                } catch (Exception e) {
                    new RewardTask(scratchActivity).addTransaction("Scratch", 0);
                }

                String wonCoins = scratchActivity.prizeLabels[pointIndex];
                // New MediaPlayer instances for the lose, win and jackpot sounds are created on
                // each settle and stored on the activity through the static setters.
                Scratch.setLoseSound(scratchActivity, MediaPlayer.create(scratchActivity, R.raw.lossing));
                Scratch.setWinSound(scratchActivity, MediaPlayer.create(scratchActivity, R.raw.reward));
                Scratch.setJackpotSound(scratchActivity, MediaPlayer.create(scratchActivity, R.raw.result_sound));

                try {
                    // The losing label becomes "00"; the catch covers a null label, which would
                    // throw on equalsIgnoreCase and is also treated as "00".
                    if (wonCoins.equalsIgnoreCase("Better Luck Next Time")) {
                        wonCoins = "00";
                    }
                } catch (Exception e) {
                    wonCoins = "00";
                }

                // Exactly "00" counts as a loss and exactly "100" as the jackpot; any other label,
                // for example "50", is shown as a coin win with that text.
                if (wonCoins.equals("00")) {
                    Scratch.getLoseSound(scratchActivity).start();
                    scratchActivity.messageText.setText("Sorry Better Luck Next Time ..");
                    Scratch.getCardImage(scratchActivity).setImageResource(R.drawable.sad);
                } else if (wonCoins.equals("100")) {
                    scratchActivity.messageText.setText("Jackpot!! You Won The 100 Points..");
                    Scratch.getJackpotSound(scratchActivity).start();
                    ParticleSystem konfettiBuilder = Scratch.getKonfettiView(scratchActivity).build();
                    // Confetti in four colours, fired in any direction, at speeds from 1 to 5,
                    // each piece fading out and living 2000 ms.
                    konfettiBuilder.addColors(Color.YELLOW, Color.GREEN, Color.RED, Color.BLUE);
                    konfettiBuilder.setDirection(0.0d, 359.0d);
                    konfettiBuilder.setSpeed(1.0f, 5.0f);
                    konfettiBuilder.setFadeOutEnabled(true);
                    konfettiBuilder.setTimeToLive(2000L);
                    konfettiBuilder.addShapes(Shape.RECT, Shape.CIRCLE);
                    // The emitter runs from 50 px left of the view to 50 px past its right edge
                    // and sits 50 px above the top, so pieces enter from off-screen.
                    konfettiBuilder.setPosition(-50.0f, Scratch.getKonfettiView(scratchActivity).getWidth() + 50.0f, -50.0f, -50.0f);
                    // Emits 300 pieces per second for 5000 ms.
                    konfettiBuilder.streamFor(300, 5000L);
                    Scratch.getCardImage(scratchActivity).setImageResource(R.drawable.jacpot);
                } else {
                    Scratch.getWinSound(scratchActivity).start();
                    Scratch.getCardImage(scratchActivity).setImageResource(R.drawable.show_result_coin);
                    scratchActivity.messageText.setText("Hurry You Won " + wonCoins + " Coin");
                }


                // Expanded only after the message and image are set, so the sheet opens on the
                // finished result.
                Scratch.getBottomSheet(scratchActivity).setState(BottomSheetBehavior.STATE_EXPANDED);

                // AdLoadRunnable runs 2000 ms after the result is shown.
                AdLoadRunnable runnable = new AdLoadRunnable(this);
                // new Handler() binds to the looper of the thread running this callback, and the
                // ad step is posted on that thread.
                new Handler().postDelayed(runnable, 2000);

            }

        }
    }

    @Override
    public void a(ScratchRelativeLayoutView scratchRelativeLayoutView) {

    }
}
