package app.dictionary.helper;

import com.ck.dailyuseewe.QuizActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Called back when the quiz's ads have initialised; the banner request is made by QuizActivity.
public class QuizAdsInitListener implements OnInitializationCompleteListener {

    public QuizAdsInitListener(QuizActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
