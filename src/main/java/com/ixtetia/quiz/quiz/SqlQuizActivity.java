package com.ixtetia.quiz.quiz;

/**
 * The SQL quiz: the same screen as QuizActivity, whose tableValue picks the table.
 */
public class SqlQuizActivity extends QuizActivity {
}
