package app.dictionary.helper;

import com.ck.dailyuseewe.SearchActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Called back when the dictionary's ads have initialised; the banner request is made by SearchActivity.
public class SearchAdsInitListener implements OnInitializationCompleteListener {

    public SearchAdsInitListener(SearchActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
