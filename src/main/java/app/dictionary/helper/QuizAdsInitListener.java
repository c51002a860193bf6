package app.dictionary.helper;

import b.b.k.k;

import com.ck.dailyuseewe.QuizActivity;

// Called back when the quiz's ads have initialised; the banner request is made by QuizActivity.
public class QuizAdsInitListener implements k.InitListener {

    public QuizAdsInitListener(QuizActivity activity) {
    }

    @Override
    public void onInitComplete() {
    }
}
