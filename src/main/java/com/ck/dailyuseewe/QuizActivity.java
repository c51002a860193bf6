/*
 * Runs a ten-question quiz that shows a word and asks the user to pick its meaning from four
 * buttons. onCreate loads word and meaning pairs from a JSON asset into two parallel lists and,
 * three seconds later, posts a QuizStartRunnable built with this activity. Each call to
 * nextQuestion picks a random entry, puts its meaning on a random button and fills the other three
 * with meanings from other entries. A tap scores the answer once, shows a feedback dialog after
 * one second and advances after three. Once the tenth question has been answered, the next advance
 * opens the score card instead.
 */
package com.ck.dailyuseewe;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.helper.QuitCancelListener;
import app.dictionary.helper.QuitConfirmListener;
import app.dictionary.helper.QuizAdsInitListener;
import app.dictionary.helper.QuizStartRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {

    public TextView questionCounter, questionText;
    public Button option1Button, option2Button, option3Button, option4Button;
    /**
     * Number of the question now on screen: 0 before the first, 10 on the last. nextQuestion
     * increments it before showing a question, and the score card uses it as the total.
     */
    public int questionIndex = 0;
    /**
     * Raised at most once per question, because the answered flag blocks later taps.
     */
    public int correctCount = 0;
    // Set by the first tap on an option and cleared when the next question is shown, so each
    // question is scored and advanced only once.
    public boolean answered = false;
    /**
     * Meaning of the current entry. Taps compare a button's text to it by string equality, so an
     * option whose meaning text is identical also scores as right.
     */
    public String correctAnswer;
    public AdView adView;
    public String assetFileName;
    /**
     * Parallel lists: index i of questions pairs with index i of answers, and onCreate fills both
     * together.
     */
    public ArrayList<String> questions = new ArrayList<>();
    public ArrayList<String> answers = new ArrayList<>();
    /**
     * waitDialog is shown while onCreate loads the entries. feedbackDialog is rebuilt on every
     * answer and shown between questions.
     */
    public ProgressDialog waitDialog, feedbackDialog;

    /**
     * The isShowing check keeps a second call from showing the same dialog again.
     */
    public static void showLoadingDialog(QuizActivity feedbackActivity) {
        if (!feedbackActivity.feedbackDialog.isShowing()) {
            feedbackActivity.feedbackDialog.show();
        }
    }

    /**
     * Requires feedbackDialog to exist already. The one-second callback creates it, and that
     * callback is posted with a shorter delay than the three-second callback that calls this
     * method.
     */
    public static void hideLoadingDialog(QuizActivity feedbackActivity) {
        if (feedbackActivity.feedbackDialog.isShowing()) {
            feedbackActivity.feedbackDialog.dismiss();
        }
    }

    /**
     * Either opens the score card or resets the screen and fills it with a new random question. A
     * failed draw decrements the counter and retries.
     */
    public final void nextQuestion() {
        try {
            // When 10 is reached, the tenth question has already been answered, so no new question
            // is drawn.
            if (questionIndex == 10) {
                showScoreCard();
            } else {
                questionIndex++;
                answered = false;
                // For example, a counter of 3 becomes 4 and the label reads "4/10".
                questionCounter.setText(questionIndex + "/" + 10);
                // The click handlers color only the tapped button, so all four are reset to the
                // neutral background here.
                option1Button.setBackgroundResource(R.drawable.roundnormal);
                option2Button.setBackgroundResource(R.drawable.roundnormal);
                option3Button.setBackgroundResource(R.drawable.roundnormal);
                option4Button.setBackgroundResource(R.drawable.roundnormal);
                questionText.setVisibility(View.VISIBLE);
                // Draws i in the range 0 to questions.size() inclusive. The same i selects the
                // question text and, through the parallel list, its correct meaning.
                int i = new Random().nextInt(questions.size() + 1);
                questionText.setText(questions.get(i));
                correctAnswer = answers.get(i);
                // Shuffled indices of all other entries; the wrong options are taken from them
                ArrayList<Integer> v = new ArrayList<>();
                // Candidate indices run from 0 to 8180 with i skipped, so no wrong option comes
                // from the question's own entry. When i lies in that range, the list holds 8180
                // values.
                for (int j = 0; j <= 8180; j++) {
                    if (j != i) {
                        v.add(j);
                    }
                }
                // After the shuffle, positions 10, 20 and 30 give three different indices, so the
                // three wrong options come from three different entries.
                Collections.shuffle(v);
                // Button that receives the correct answer
                int correctOption = new Random().nextInt(4);
                if (correctOption == 0) {
                    option1Button.setText(correctAnswer);
                    option2Button.setText(answers.get(v.get(10)));
                    option3Button.setText(answers.get(v.get(20)));
                    option4Button.setText(answers.get(v.get(30)));
                } else if (correctOption == 1) {
                    option2Button.setText(correctAnswer);
                    option1Button.setText(answers.get(v.get(10)));
                    option3Button.setText(answers.get(v.get(20)));
                    option4Button.setText(answers.get(v.get(30)));
                } else if (correctOption == 2) {
                    option3Button.setText(correctAnswer);
                    option1Button.setText(answers.get(v.get(10)));
                    option2Button.setText(answers.get(v.get(20)));
                    option4Button.setText(answers.get(v.get(30)));
                } else {
                    option4Button.setText(correctAnswer);
                    option1Button.setText(answers.get(v.get(10)));
                    option2Button.setText(answers.get(v.get(20)));
                    option3Button.setText(answers.get(v.get(30)));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An index beyond the loaded entries was drawn: retry the same question
            questionIndex--;
            // Each retry draws a fresh i and a fresh shuffle. The decrement above offsets the
            // retry's own increment, so the counter shows the same number again, e.g. 3 becomes 4,
            // goes back to 3, then becomes 4 again.
            nextQuestion();
        }
    }

    /**
     * Builds a non-cancelable dialog from questionIndex and correctCount, so only its close button
     * leaves the screen, and that button ends the whole activity.
     */
    public final void showScoreCard() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.scorecard);
        Button close = dialog.findViewById(R.id.close);
        TextView totalQ = dialog.findViewById(R.id.tq);
        TextView rightQ = dialog.findViewById(R.id.rq);
        TextView wrongQ = dialog.findViewById(R.id.wq);
        TextView percentResult = dialog.findViewById(R.id.perres);
        final ProgressBar pg = dialog.findViewById(R.id.pgbar);
        // With the maximum set to the total and the progress set to the right answers, the bar
        // fills to the fraction answered correctly, e.g. 7 of 10.
        pg.setMax(questionIndex);
        pg.setProgress(correctCount);
        // Multiplying before dividing keeps the integer percentage: 7 right of 10 gives 700 / 10 =
        // 70, whereas 7 / 10 * 100 would give 0. Results truncate, so 2 of 3 gives 66.
        int percentage = correctCount * 100 / questionIndex;
        totalQ.setText("" + questionIndex);
        rightQ.setText("" + correctCount);
        // Wrong answers are total minus right, e.g. 10 - 7 = 3.
        wrongQ.setText("" + (questionIndex - correctCount));
        percentResult.setText(percentage + "%");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * super is not called, so the back key alone does not close the quiz. The non-cancelable
     * dialog leaves the choice to its buttons, whose listeners receive this activity, and the
     * dialog too for No.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.quitplay);
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new QuitConfirmListener(this));
        no.setOnClickListener(new QuitCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Static entry point the delayed click callbacks use to advance the quiz.
     */
    public static void goToNextQuestion(QuizActivity activity) {
        activity.nextQuestion();
    }

    /**
     * Static counterpart for callers that hold only the activity reference.
     */
    public static void openScoreCard(QuizActivity activity) {
        activity.showScoreCard();
    }

    /**
     * Binds the views, loads ads when online, shows the wait dialog and wires the four option
     * buttons. It then loads the entries synchronously and posts the delayed start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        questionCounter = findViewById(R.id.qtncnter);
        questionText = findViewById(R.id.parameter);
        option1Button = findViewById(R.id.op1);
        option2Button = findViewById(R.id.op2);
        option3Button = findViewById(R.id.op3);
        option4Button = findViewById(R.id.op4);
        adView = findViewById(R.id.advt);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as online only if an active network exists and reports itself connected and
        // available. Ads are initialized and requested only in that case.
        boolean isnet = (networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().
                isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        if (isnet) {
            MobileAds.initialize(this, new QuizAdsInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty ad slot takes no layout space when offline.
            adView.setVisibility(View.GONE);
        }
        waitDialog = new ProgressDialog(QuizActivity.this);
        waitDialog.setMessage("Please wait...");
        // Non-cancelable, so the user cannot dismiss it while the entries load below.
        waitDialog.setCancelable(false);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Later taps on any button are ignored until nextQuestion clears the flag, so a
                // double tap cannot count twice or schedule a second advance.
                if (answered) {
                    return;
                }
                answered = true;
                // Only the tapped button is colored, green-style for right and wrong-style
                // otherwise; the correct button is not revealed on a miss.
                if (option1Button.getText().toString().equals(correctAnswer)) {
                    option1Button.setBackgroundResource(R.drawable.roundright);
                    correctCount++;
                    Toast.makeText(getApplicationContext(), "Right Answer", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    option1Button.setBackgroundResource(R.drawable.roundwrong);
                }
                // Both callbacks are timed from the tap. At 1 s the texts switch to "Loading..."
                // and the feedback dialog appears; at 3 s the next question loads and the dialog
                // closes, leaving it up for about 2 s.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        questionText.setText("Loading...");
                        option1Button.setText("Loading...");
                        option2Button.setText("Loading...");
                        option3Button.setText("Loading...");
                        option4Button.setText("Loading...");
                        feedbackDialog = new ProgressDialog(QuizActivity.this);
                        // questionIndex still holds the number of the question just answered,
                        // because the advance runs at 3 s. So 10 means this was the last question,
                        // and the coming nextQuestion call opens the score card.
                        if (questionIndex == 10) {
                            feedbackDialog.setMessage("Completed !! ScoreCard Will Be Soon");
                        } else {
                            feedbackDialog.setMessage("Ready For Next Question");
                        }
                        feedbackDialog.setCancelable(false);
                        QuizActivity.showLoadingDialog(QuizActivity.this);
                    }
                }, 1000L);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        // The new question is filled in while the dialog still covers the screen,
                        // and the dialog is dismissed afterwards.
                        QuizActivity.goToNextQuestion(QuizActivity.this);
                        QuizActivity.hideLoadingDialog(QuizActivity.this);
                    }
                }, 3000L);
            }
        });
        // Same flow as the first button, applied to the second.
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) {
                    return;
                }
                answered = true;
                if (option2Button.getText().toString().equals(correctAnswer)) {
                    option2Button.setBackgroundResource(R.drawable.roundright);
                    correctCount++;
                    Toast.makeText(getApplicationContext(), "Right Answer", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    option2Button.setBackgroundResource(R.drawable.roundwrong);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        questionText.setText("Loading...");
                        option1Button.setText("Loading...");
                        option2Button.setText("Loading...");
                        option3Button.setText("Loading...");
                        option4Button.setText("Loading...");
                        feedbackDialog = new ProgressDialog(QuizActivity.this);
                        if (questionIndex == 10) {
                            feedbackDialog.setMessage("Completed !! ScoreCard Will Be Soon");
                        } else {
                            feedbackDialog.setMessage("Ready For Next Question");
                        }
                        feedbackDialog.setCancelable(false);
                        QuizActivity.showLoadingDialog(QuizActivity.this);
                    }
                }, 1000L);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        QuizActivity.goToNextQuestion(QuizActivity.this);
                        QuizActivity.hideLoadingDialog(QuizActivity.this);
                    }
                }, 3000L);
            }
        });
        // Same flow as the first button, applied to the third.
        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) {
                    return;
                }
                answered = true;
                if (option3Button.getText().toString().equals(correctAnswer)) {
                    option3Button.setBackgroundResource(R.drawable.roundright);
                    correctCount++;
                    Toast.makeText(getApplicationContext(), "Right Answer", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    option3Button.setBackgroundResource(R.drawable.roundwrong);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        questionText.setText("Loading...");
                        option1Button.setText("Loading...");
                        option2Button.setText("Loading...");
                        option3Button.setText("Loading...");
                        option4Button.setText("Loading...");
                        feedbackDialog = new ProgressDialog(QuizActivity.this);
                        if (questionIndex == 10) {
                            feedbackDialog.setMessage("Completed !! ScoreCard Will Be Soon");
                        } else {
                            feedbackDialog.setMessage("Ready For Next Question");
                        }
                        feedbackDialog.setCancelable(false);
                        QuizActivity.showLoadingDialog(QuizActivity.this);
                    }
                }, 1000L);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        QuizActivity.goToNextQuestion(QuizActivity.this);
                        QuizActivity.hideLoadingDialog(QuizActivity.this);
                    }
                }, 3000L);
            }
        });
        // Same flow as the first button, applied to the fourth.
        option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) {
                    return;
                }
                answered = true;
                if (option4Button.getText().toString().equals(correctAnswer)) {
                    option4Button.setBackgroundResource(R.drawable.roundright);
                    correctCount++;
                    Toast.makeText(getApplicationContext(), "Right Answer", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    option4Button.setBackgroundResource(R.drawable.roundwrong);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        questionText.setText("Loading...");
                        option1Button.setText("Loading...");
                        option2Button.setText("Loading...");
                        option3Button.setText("Loading...");
                        option4Button.setText("Loading...");
                        feedbackDialog = new ProgressDialog(QuizActivity.this);
                        if (questionIndex == 10) {
                            feedbackDialog.setMessage("Completed !! ScoreCard Will Be Soon");
                        } else {
                            feedbackDialog.setMessage("Ready For Next Question");
                        }
                        feedbackDialog.setCancelable(false);
                        QuizActivity.showLoadingDialog(QuizActivity.this);
                    }
                }, 1000L);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        QuizActivity.goToNextQuestion(QuizActivity.this);
                        QuizActivity.hideLoadingDialog(QuizActivity.this);
                    }
                }, 3000L);
            }
        });
        assetFileName = "dic.json";
        String jsonString = null;
        questions.clear();
        answers.clear();
        try {
            InputStream is = getApplicationContext().getAssets().open(assetFileName);

            // Sizes the buffer from available() and reads the asset in a single read call, then
            // decodes the bytes as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // Expects a top-level object whose "array" member holds objects with string fields
            // "A", the word, and "B", the meaning.
            JSONArray x = new JSONObject(Objects.requireNonNull(jsonString)).getJSONArray("array");
            for (int i = 0; i < x.length(); i++) {
                JSONObject jsonObject = x.getJSONObject(i);
                // Both fields are read before either list is changed, so an entry missing "B" adds
                // nothing and the lists stay the same length.
                String word = jsonObject.getString("A");
                String meaning = jsonObject.getString("B");
                // Spaces are removed and the first character upper-cased, e.g. "ice cream" becomes
                // "icecream" and then "Icecream".
                String question = word.replace(" ", "");
                question = question.substring(0, 1).toUpperCase() + question.substring(1);
                questions.add(question);
                answers.add(meaning);
            }
        } catch (JSONException e) {
            // A JSONException stops parsing at the bad entry; entries added before it stay in both
            // lists.
            e.printStackTrace();
        }
        // Posted on the main looper three seconds after loading, with this activity passed to the
        // runnable.
        new Handler(Looper.getMainLooper()).postDelayed(new QuizStartRunnable(this), 3000L);
    }
}
