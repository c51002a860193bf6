/*
 * Shows the dictionary as a searchable list and opens MeaningActivity for a tapped word. onCreate
 * loads the same JSON asset into parallel lists, wraps each entry in a WordEntry and hands the
 * full list to a WordAdapter. The search menu swaps the adapter's wordList between that full list
 * and a filtered copy and refreshes the view. Ads are requested only when a network connection is
 * active.
 */
package com.ck.dailyuseewe;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.helper.RecyclerTouchListener;
import app.dictionary.helper.SearchAdsInitListener;
import app.dictionary.helper.WordAdapter;
import app.dictionary.helper.WordEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AdView adView;
    public WordAdapter adapter;
    /**
     * Full entry list in file order. The adapter's wordList points either here or at a list
     * filtered from it.
     */
    public ArrayList<WordEntry> items;
    public ArrayList<String> words = new ArrayList<>();
    public ArrayList<String> meanings = new ArrayList<>();
    /**
     * Filled in step with words and meanings, so index i of each list belongs to the same entry.
     */
    public ArrayList<String> parameters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recid);
        adView = findViewById(R.id.advt);
        words.clear();
        parameters.clear();
        meanings.clear();
        String jsonString = null;
        try {
            // Loaded the same way as in the quiz: one read sized by available(), decoded as UTF-8.
            InputStream is = getAssets().open("dic.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {

            JSONArray x = new JSONObject(Objects.requireNonNull(jsonString)).getJSONArray("array");
            for (int i = 0; i < x.length(); i++) {
                JSONObject jsonObject = x.getJSONObject(i);
                String word = jsonObject.getString("A");
                String par1 = jsonObject.getString("B");
                // par1 and meaning both read key "B", so the parameters and meanings lists hold
                // the same strings.
                String meaning = jsonObject.getString("B");
                words.add(word);
                meanings.add(meaning);
                parameters.add(par1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items = new ArrayList<>();
        // Builds one WordEntry per loaded word from the same index in the three lists.
        for (int i = 0; i < words.size(); i++) {
            items.add(new WordEntry(words.get(i), meanings.get(i), parameters.get(i)));
        }
        adapter = new WordAdapter(items,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip
        // re-measuring when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Extras are read from the tapped row's own views rather than looked up by position, so
        // they match what the row shows whether the list is full or filtered.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), MeaningActivity.class);
                TextView temp = view.findViewById(R.id.wordid);
                intent.putExtra("word", temp.getText().toString());
                TextView temp2 = view.findViewById(R.id.mn);
                intent.putExtra("mean", temp2.getText().toString());
                TextView temp3 = view.findViewById(R.id.mnn);
                intent.putExtra("par", temp3.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {}
        }));
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Ads are loaded only when an active network reports connected and available; otherwise
        // the ad view is removed from the layout.
        boolean isnet = (networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        if (isnet) {
            MobileAds.initialize(this, new SearchAdsInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Wires the search field so both submitting and typing filter the list.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list. Returning false leaves SearchView free to
                // carry out its own default handling.
                if (query.equals("")) {
                    adapter.wordList = items;
                    adapter.notifyDataSetChanged();
                } else {
                    filterWords(SearchActivity.this, query);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    adapter.wordList = items;
                    adapter.notifyDataSetChanged();
                } else {
                    filterWords(SearchActivity.this, newText);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        return true;
    }

    /**
     * Case-insensitive substring match on the word only, e.g. "AP" keeps "apple" and "grape".
     */
    public static void filterWords(SearchActivity activity, String query) {
        final ArrayList<WordEntry> filteredList = new ArrayList<>();
        for (WordEntry item : activity.items) {
            if (item.word.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // When nothing matches, a toast is shown and the adapter keeps its previous list, so the
        // earlier results stay on screen.
        if (filteredList.isEmpty()) {
            Toast.makeText(activity, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            activity.adapter.wordList = filteredList;
            activity.adapter.notifyDataSetChanged();
        }
    }

}
