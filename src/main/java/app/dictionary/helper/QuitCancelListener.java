package app.dictionary.helper;

import android.app.Dialog;
import android.view.View;

import com.ck.dailyuseewe.QuizActivity;

// "No" of the quitplay dialog: closes it and the quiz goes on.
public class QuitCancelListener implements View.OnClickListener {

    public Dialog dialog;

    public QuitCancelListener(QuizActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
