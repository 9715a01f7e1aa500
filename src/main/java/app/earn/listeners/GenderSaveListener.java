/*
 * Save button handler of select_gender: it writes "aa" as 1, the selected gender and the selected
 * age through the activity's editor. It then passes userProfile to
 * ApplicationClass.saveUserProfile, opens Splash_Activity and finishes select_gender so back won't
 * return to it.
 */
package app.earn.listeners;

import android.content.Intent;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.Splash_Activity;
import com.tormenia.scratchtowin.spinandearn.select_gender;
import com.tormenia.scratchtowin.utils.ApplicationClass;

// Saves the chosen gender and age, then moves on to the splash screen.
public class GenderSaveListener implements View.OnClickListener {
    public final select_gender genderActivity;

    public GenderSaveListener(select_gender genderActivity) {
        this.genderActivity = genderActivity;
    }

    @Override
    public void onClick(View v) {
        // Each put has its own apply(), so values written before a later step throws are already
        // applied.
        genderActivity.editor.putInt("aa",1).apply();

        genderActivity.editor .putInt("gender", genderActivity.selectedGender).apply();

        genderActivity.editor.putInt("age", genderActivity.selectedAge).apply();

        ApplicationClass.saveUserProfile(genderActivity.userProfile, genderActivity);

        genderActivity.startActivity(new Intent(genderActivity, Splash_Activity.class));

        genderActivity.finish();
    }
}
