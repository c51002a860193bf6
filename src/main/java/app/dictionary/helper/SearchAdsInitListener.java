package app.dictionary.helper;

import b.b.k.k;

import com.ck.dailyuseewe.SearchActivity;

// Called back when the dictionary's ads have initialised; the banner request is made by SearchActivity.
public class SearchAdsInitListener implements k.InitListener {

    public SearchAdsInitListener(SearchActivity activity) {
    }

    @Override
    public void onInitComplete() {
    }
}
