/*
 * Shows a success screen with an animated asset image and a home card whose click listener
 * receives this activity. The back key launches MainActivity instead of finishing the screen.
 */
package com.tormenia.scratchtowin.spinandearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.earn.listeners.SuccessToMainListener;

public class Sucessfully_tranjection extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Sucessfully_tranjection.this, MainActivity.class);
        startActivity(intent);    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucessfully_tranjection);
        ImageView img=findViewById(R.id.img);
        CardView home=findViewById(R.id.home);

  //   load image from assets
        Glide.with(this).load("file:///android_asset/sucess.gif").into(img);

        home.setOnClickListener(new SuccessToMainListener(this));    }
}
