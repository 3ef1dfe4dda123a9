package com.ixtetia.quiz.quiz;

/**
 * The Android quiz: the same screen as QuizActivity, whose tableValue picks the table.
 */
public class AndroidQuizActivity extends QuizActivity {
}
