/*
 * Shows one dictionary entry on its own screen, copying the word, meaning and parameter strings
 * from the starting intent's extras into three text views.
 */
package com.ck.dailyuseewe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MeaningActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the three text views exist; a missing extra reads
        // as null from getStringExtra.
        setContentView(R.layout.activity_meaning);
        // SearchActivity puts the tapped row's texts under these keys.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.word)).setText(intent.getStringExtra("word"));
        ((TextView) findViewById(R.id.mean)).setText(intent.getStringExtra("mean"));
        ((TextView) findViewById(R.id.par)).setText(intent.getStringExtra("par"));
    }
}
