/*
 * Shows a list of WordEntry values as RecyclerView rows, each row showing an entry's word, meaning
 * and parameter texts. Rows are inflated from one layout, and WordHolder finds their three
 * TextViews once. onBindViewHolder refills them by position from wordList, whose size is also the
 * item count.
 */
package app.dictionary.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.dailyuseewe.R;

import java.util.ArrayList;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordHolder> {

    // The list on screen; the search replaces it and then notifies the adapter.
    public ArrayList<WordEntry> wordList;
    public Context context;

    public WordAdapter(ArrayList<WordEntry> wordList, Context context) {
        this.wordList = wordList;
        this.context = context;
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        return new WordHolder(LayoutInflater.from(context).inflate(R.layout.word_row, parent, false));
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        WordEntry entry = wordList.get(position);
        holder.word.setText(entry.word);
        holder.meaning.setText(entry.meaning);
        holder.parameter.setText(entry.parameter);
    }

    @Override
    public int getItemCount() {
        return wordList.size();
    }

    public static class WordHolder extends RecyclerView.ViewHolder {

        public TextView word, meaning, parameter;

        /**
         * Views are looked up once per inflated row, so rebinding a recycled row does no further
         * searches.
         */
        public WordHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.wordid);
            meaning = itemView.findViewById(R.id.mn);
            parameter = itemView.findViewById(R.id.mnn);
        }
    }
}
