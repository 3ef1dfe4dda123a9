/*
 * Lists the quiz names from the quizzes string array and starts the activity at the same position.
 * It passes the first set, ids 1 to 20, and the position as tableValue. The string array, QUIZZES
 * and the TABLES order in DatabaseAccess must therefore line up.
 */
package com.ixtetia.quiz.quiz;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtetia.quiz.R;

/**
 * The launcher: lists the four quizzes; a pick starts its first set of questions.
 */
public class MainActivity extends ListActivity {

    // In tableValue order, as ResultActivity starts them.
    private static final Class<?>[] QUIZZES = {QuizActivity.class, PhpQuizActivity.class,
            SqlQuizActivity.class, AndroidQuizActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.quizzes)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes QUIZZES, so the quizzes array may hold no more than four names.
        Intent i = new Intent(this, QUIZZES[position]);
        i.putExtra("where_value", "1 AND 20");
        i.putExtra("tableValue", String.valueOf(position));
        startActivity(i);
    }
}
