/*
 * Loads one range of questions through DatabaseAccess when created and shows the first. Each tap
 * on any of the four option buttons calls answer, which scores the tap and advances. current and
 * score hold the only progress and live only in fields, so a recreated activity reloads the set
 * and starts again from the first question.
 */
package com.ixtetia.quiz.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtetia.quiz.R;
import com.ixtetia.quiz.externaldb.DatabaseAccess;

import java.util.List;

/**
 * Asks the questions of one set, ids in where_value ("from AND to") of the table that tableValue
 * ("0" to "3") names, one at a time, then hands the counts on to ResultActivity.
 */
public class QuizActivity extends Activity {

    private List<FavQuizQuestion> questions;
    private String tableValue;
    /**
     * current indexes questions; score counts right answers so far.
     */
    private int current, score;

    private TextView questionText;
    private Button[] options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        tableValue = getIntent().getStringExtra("tableValue");
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // The range must hold at least one id, because showQuestion reads index 0 right away.
        questions = databaseAccess.getQuizQuestions(tableValue, getIntent().getStringExtra("where_value"));

        questionText = findViewById(R.id.question);
        // Kept in the order A to D, which showQuestion relies on when filling the buttons.
        options = new Button[] {findViewById(R.id.opta), findViewById(R.id.optb),
                findViewById(R.id.optc), findViewById(R.id.optd)};
        showQuestion();
    }

    private void showQuestion() {
        FavQuizQuestion question = questions.get(current);
        questionText.setText(question.getQUESTION());
        options[0].setText(question.getOPTA());
        options[1].setText(question.getOPTB());
        options[2].setText(question.getOPTC());
        options[3].setText(question.getOPTD());
    }

    /** An option was tapped: counts it when its text is the answer, then moves on. */
    public void answer(View v) {
        FavQuizQuestion question = questions.get(current);
        if (((Button) v).getText().toString().equals(question.getANSWER())) {
            score++;
        }
        // For a set of 20, the last tap brings current to 20, which equals the size, so the result
        // screen starts instead.
        current++;
        if (current < questions.size()) {
            showQuestion();
            return;
        }
        Intent i = new Intent(this, ResultActivity.class);
        i.putExtra("score", score);
        // At this point current equals the number of questions answered, that is the whole set.
        i.putExtra("outof", current);
        // The id of the final question, so with ids 21 to 40 it is 40.
        i.putExtra("lastQue", question.getID());
        // Sent as an int, although this activity received tableValue as a string.
        i.putExtra("tableValue", Integer.parseInt(tableValue));
        startActivity(i);
        // Finishing removes the completed quiz, so Back from the results does not return to it.
        finish();
    }
}
