/*
 * Robolectric tests of SearchActivity's dictionary list. All entries are listed, and the search
 * view filters by word without regard to case. Empty text restores the full list, and a query with
 * no match toasts and leaves the shown list alone. Tapping a row opens MeaningActivity with that
 * entry's texts.
 */
package com.ck.dailyuseewe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.dictionary.helper.WordEntry;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchActivity start() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Idling the main looper lets any posted work run before the test inspects the list.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void listsEveryEntryOfTheDictionary() {
        SearchActivity search = start();
        // The full dictionary is expected to give 8181 rows, and the same count is expected again
        // whenever the search text is empty.
        assertEquals(8181, search.adapter.getItemCount());
        View row = search.recyclerView.getChildAt(0);
        WordEntry first = search.items.get(0);
        assertEquals(first.word, ((TextView) row.findViewById(R.id.wordid)).getText().toString());
        assertEquals(first.meaning, ((TextView) row.findViewById(R.id.mn)).getText().toString());
    }

    @Test
    public void searchMatchesWordsIgnoringCaseAndEmptyTextRestoresTheList() {
        SearchActivity search = start();
        SearchView searchView = search.findViewById(R.id.actionSearch);
        searchView.setQuery("HAND", false);
        int matches = 0;
        for (WordEntry entry : search.items) {
            // The expected count uses the same lower-casing rule, so the query "HAND" must match
            // words that contain "hand" in any case.
            if (entry.word.toLowerCase().contains("hand")) {
                matches++;
            }
        }
        assertTrue(matches > 1);
        assertEquals(matches, search.adapter.getItemCount());
        // Empty query text must bring back every entry rather than keep the last filtered list.
        searchView.setQuery("", false);
        assertEquals(8181, search.adapter.getItemCount());
    }

    @Test
    public void searchWithNoMatchToastsAndKeepsTheList() {
        SearchActivity search = start();
        SearchView searchView = search.findViewById(R.id.actionSearch);
        searchView.setQuery("hand", false);
        ArrayList<WordEntry> shown = search.adapter.wordList;
        searchView.setQuery("handqqq", false);
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        // assertSame checks that the adapter still holds the very list from the "hand" search, not
        // an emptied or new one.
        assertSame(shown, search.adapter.wordList);
    }

    @Test
    public void tapOnARowOpensItsMeaning() {
        SearchActivity search = start();
        // Row 1 rather than row 0 is tapped, so the check also shows that the tapped position is
        // passed through.
        View row = search.recyclerView.getChildAt(1);
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        search.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 10 ms after the down at the same point is a single tap to GestureDetector,
        // which must open the meaning of the row under that point.
        search.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(search).getNextStartedActivity();
        WordEntry entry = search.items.get(1);
        assertEquals(MeaningActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(entry.word, intent.getStringExtra("word"));
        assertEquals(entry.meaning, intent.getStringExtra("mean"));
        assertEquals(entry.parameter, intent.getStringExtra("par"));
        // The same intent then starts MeaningActivity, to check that it shows the extras it was
        // given.
        MeaningActivity meaning = Robolectric.buildActivity(MeaningActivity.class, intent).setup().get();
        assertEquals(entry.word, ((TextView) meaning.findViewById(R.id.word)).getText().toString());
        assertEquals(entry.meaning, ((TextView) meaning.findViewById(R.id.mean)).getText().toString());
        assertEquals(entry.parameter, ((TextView) meaning.findViewById(R.id.par)).getText().toString());
    }
}
