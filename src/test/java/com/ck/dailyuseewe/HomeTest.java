/*
 * Robolectric tests of the app's entry screens: Splash hands over to MainActivity after a timer,
 * the home buttons start the dictionary and the quiz, and the banner of both the search and quiz
 * screens is visible only while the device reports an active network.
 */
package com.ck.dailyuseewe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Takes the next intent recorded by the shadow and returns its target class name; each call
     * consumes one intent, so consecutive calls see successive starts.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensHomeAfterItsTimerAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advancing the main looper by 600 ms of fake time lets Splash's posted timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenDictionaryAndQuiz() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.dictionary).performClick();
        assertEquals(SearchActivity.class.getName(), started(home));
        home.findViewById(R.id.quiz).performClick();
        assertEquals(QuizActivity.class.getName(), started(home));
    }

    @Test
    public void bannerShowsOnlyWithANetwork() {
        assertEquals(View.VISIBLE, Robolectric.buildActivity(SearchActivity.class).setup().get().adView.getVisibility());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(QuizActivity.class).setup().get().adView.getVisibility());
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network only affects activities built afterwards, which is why fresh
        // ones are built for the last two checks.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, Robolectric.buildActivity(SearchActivity.class).setup().get().adView.getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(QuizActivity.class).setup().get().adView.getVisibility());
    }
}
