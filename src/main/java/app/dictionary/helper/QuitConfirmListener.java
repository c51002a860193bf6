package app.dictionary.helper;

import android.view.View;

import com.ck.dailyuseewe.QuizActivity;

// "Yes" of the quitplay dialog: ends the quiz.
public class QuitConfirmListener implements View.OnClickListener {

    public QuizActivity activity;

    public QuitConfirmListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
