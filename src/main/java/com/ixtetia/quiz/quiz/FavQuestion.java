/*
 * Holds one immutable question and answer pair, read through its two getters.
 */
package com.ixtetia.quiz.quiz;

/**
 * One favourite: a question and its answer.
 */
public class FavQuestion {

    private final String QUESTION, ANSWER;

    public FavQuestion(String question, String answer) {
        QUESTION = question;
        ANSWER = answer;
    }

    public String getQUESTION() { return QUESTION; }
    public String getANSWER() { return ANSWER; }
}
