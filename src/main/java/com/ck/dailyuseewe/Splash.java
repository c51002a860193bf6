/*
 * Fills a progress bar over half a second, then opens MainActivity and closes itself.
 */
package com.ck.dailyuseewe;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        final ProgressBar progressBar = findViewById(R.id.progressBar);

        new CountDownTimer(500,100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of 500 ms as a percent, e.g. 300 ms remaining gives 40.
                int prog = (int)(((float)(500 - millisUntilFinished)/500)*100.0);
                progressBar.setProgress(prog);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(Splash.this,MainActivity.class);
                startActivity(intent);
                // Finishing keeps the back key from returning here.
                finish();
            }
        }.start();
    }
}
