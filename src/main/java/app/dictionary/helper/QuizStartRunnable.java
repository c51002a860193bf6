package app.dictionary.helper;

import com.ck.dailyuseewe.QuizActivity;

// Posted by QuizActivity.onCreate: closes the "Please wait..." dialog and shows the first question.
public class QuizStartRunnable implements Runnable {

    public QuizActivity activity;

    public QuizStartRunnable(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waitDialog.dismiss();
        QuizActivity.goToNextQuestion(activity);
    }
}
