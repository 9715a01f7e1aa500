/*
 * Handles taps on the spin button through the static Spin_Activity.canSpin flag and spinsLeft
 * counter. When spinsLeft is zero it shows a spin-limit alert; otherwise it updates the
 * remaining-spins label and starts the wheel through spin().
 */
package app.earn.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Spin_Activity;

public class SpinButtonListener implements View.OnClickListener {

    public final Spin_Activity activity;

    public SpinButtonListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While canSpin is false a tap does nothing at all.
        if (Spin_Activity.canSpin) {
            // Only exactly zero shows the alert; its OK listener has no action, so the alert
            // simply closes.
            if (Spin_Activity.spinsLeft == 0) {
                AlertDialog.Builder builer = new AlertDialog.Builder(activity);
                builer.setTitle("Alert");
                builer.setMessage("Today Your Spin Limit Is Over , Better Luck Tomorrow.");

                SpinLimitOkListener spinLimitOkListener = new SpinLimitOkListener(this);
                builer.setPositiveButton("OK", spinLimitOkListener);
                builer.show();

            } else {
                // The label shows spinsLeft as it is before spin() runs.
                Spin_Activity.getLeftText(activity).setText("" + Spin_Activity.spinsLeft);
                activity.spin(activity.wheelImage);

            }
        }

    }
}
