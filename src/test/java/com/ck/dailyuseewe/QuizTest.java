/*
 * Robolectric tests of QuizActivity's whole flow: the wait dialog before the first question,
 * scoring of right and wrong taps with toasts and coloured buttons, the ten-question score card
 * that ends the quiz, and the back-press quit dialog. Helpers start the quiz, advance fake time
 * past its delays, and pick an option button by comparing its text with the activity's
 * correctAnswer.
 */
package com.ck.dailyuseewe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static QuizActivity start() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // 3000 ms of fake time is enough for the posted start to dismiss the wait dialog and show
        // question one; the same wait later carries the quiz past each answer's feedback.
        wait(3000);
        return quiz;
    }

    private static List<Button> options(QuizActivity quiz) {
        return Arrays.asList(quiz.option1Button, quiz.option2Button, quiz.option3Button, quiz.option4Button);
    }

    private static Button option(QuizActivity quiz, boolean right) {
        for (Button button : options(quiz)) {
            // Comparing the equals result with the flag selects the first button that matches
            // correctAnswer when right is true, or the first that doesn't when it is false.
            if (button.getText().toString().equals(quiz.correctAnswer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstQuestionFollowsTheWaitDialog() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertTrue(quiz.waitDialog.isShowing());
        wait(3000);
        assertFalse(quiz.waitDialog.isShowing());
        assertEquals("1/10", quiz.questionCounter.getText().toString());
        // Questions and answers are read as parallel lists, so the index of the shown question
        // gives its meaning.
        int entry = quiz.questions.indexOf(quiz.questionText.getText().toString());
        String meaning = quiz.answers.get(entry);
        int shown = 0;
        for (Button button : options(quiz)) {
            shown += button.getText().toString().equals(meaning) ? 1 : 0;
        }
        // Exactly one of the four buttons must carry the right meaning, so no other option may
        // repeat it.
        assertEquals(1, shown);
    }

    @Test
    public void answersAreScoredAndTheScoreCardEndsTheQuiz() {
        QuizActivity quiz = start();
        Button right = option(quiz, true);
        right.performClick();
        // A second tap on the same question must not count again, since correctCount is still
        // expected to be 1.
        right.performClick();
        assertEquals("Right Answer", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.roundright, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(1, quiz.correctCount);
        wait(3000);
        assertEquals("2/10", quiz.questionCounter.getText().toString());
        assertFalse(quiz.feedbackDialog.isShowing());
        assertNotEquals("Loading...", quiz.questionText.getText().toString());

        Button wrong = option(quiz, false);
        wrong.performClick();
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.roundwrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(1, quiz.correctCount);
        wait(3000);
        // Questions 3 to 10 are all answered right, giving 1 + 8 = 9 right and 1 wrong out of 10,
        // so the card must show 90% and a progress of 9.
        for (int question = 3; question <= 10; question++) {
            option(quiz, true).performClick();
            wait(3000);
        }

        Dialog scoreCard = ShadowDialog.getLatestDialog();
        assertTrue(scoreCard.isShowing());
        assertEquals("10", text(scoreCard, R.id.tq));
        assertEquals("9", text(scoreCard, R.id.rq));
        assertEquals("1", text(scoreCard, R.id.wq));
        assertEquals("90%", text(scoreCard, R.id.perres));
        assertEquals(9, ((ProgressBar) scoreCard.findViewById(R.id.pgbar)).getProgress());
        scoreCard.findViewById(R.id.close).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backAsksBeforeQuitting() {
        QuizActivity quiz = start();
        // The first back press's dialog is closed with No, which must leave the activity running;
        // the second is answered with Yes.
        quiz.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.no).performClick();
        assertFalse(quit.isShowing());
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(quiz.isFinishing());
    }
}
