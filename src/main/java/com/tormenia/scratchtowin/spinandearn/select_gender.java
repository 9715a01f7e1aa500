package com.tormenia.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.startapp.android.publish.adsCommon.SDKAdPreferences;

import app.earn.listeners.GenderSaveListener;

/**
 * Asks for the user's gender and age. The choices are kept in selectedGender, selectedAge and
 * userProfile as they change; GenderSaveListener stores them and moves on to Splash_Activity.
 */
public class select_gender extends AppCompatActivity {

    public SharedPreferences.Editor editor;
    // 0 male, 1 female; male is checked in the layout.
    public int selectedGender = 0;
    // 0 until an age is typed.
    public int selectedAge = 0;
    public SDKAdPreferences userProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        editor = getSharedPreferences("pref12364", Context.MODE_PRIVATE).edit();
        userProfile = new SDKAdPreferences().setGender(SDKAdPreferences.Gender.MALE);

        RadioGroup genderGroup = findViewById(R.id.gender_group);
        genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        EditText ageInput = findViewById(R.id.age_input);
        ageInput.addTextChangedListener(new AgeTextWatcher(this));
        findViewById(R.id.save_button).setOnClickListener(new GenderSaveListener(this));
    }

    // Keeps selectedGender and the profile's gender in step with the checked button.
    public static class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final select_gender activity;

        public GenderChangeListener(select_gender activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.female) {
                activity.selectedGender = 1;
                activity.userProfile.setGender(SDKAdPreferences.Gender.FEMALE);
            } else {
                activity.selectedGender = 0;
                activity.userProfile.setGender(SDKAdPreferences.Gender.MALE);
            }
        }
    }

    // Keeps selectedAge and the profile's age in step with the typed text; text that is not a
    // whole number, an empty field included, counts as 0.
    public static class AgeTextWatcher implements TextWatcher {
        public final select_gender activity;

        public AgeTextWatcher(select_gender activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                activity.selectedAge = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                activity.selectedAge = 0;
            }
            activity.userProfile.setAge(activity.selectedAge);
        }
    }
}
