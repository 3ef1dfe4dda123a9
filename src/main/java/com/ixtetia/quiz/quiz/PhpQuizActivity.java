package com.ixtetia.quiz.quiz;

/**
 * The PHP quiz: the same screen as QuizActivity, whose tableValue picks the table.
 */
public class PhpQuizActivity extends QuizActivity {
}
