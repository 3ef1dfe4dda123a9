/*
 * Mutable holder for one quiz question. DatabaseAccess fills it from a row, and QuizActivity reads
 * it to fill the screen and to check a tap against the answer.
 */
package com.ixtetia.quiz.quiz;

/**
 * One quiz question: its id, the question text, the answer and the four options.
 */
public class FavQuizQuestion {

    /**
     * Stays 0 until setID is called, because the six-argument constructor does not set it.
     */
    private int ID;
    private String QUESTION, ANSWER, OPTA, OPTB, OPTC, OPTD;

    /**
     * Leaves every text null and the id 0 until the setters fill them.
     */
    public FavQuizQuestion() {
    }

    /**
     * ANSWER is compared with the tapped option's text, so it must equal one option exactly to be
     * counted.
     */
    public FavQuizQuestion(String question, String answer, String opta, String optb, String optc, String optd) {
        QUESTION = question;
        ANSWER = answer;
        OPTA = opta;
        OPTB = optb;
        OPTC = optc;
        OPTD = optd;
    }

    public int getID() { return ID; }
    public String getQUESTION() { return QUESTION; }
    public String getANSWER() { return ANSWER; }
    public String getOPTA() { return OPTA; }
    public String getOPTB() { return OPTB; }
    public String getOPTC() { return OPTC; }
    public String getOPTD() { return OPTD; }

    public void setID(int id) { ID = id; }
    public void setQUESTION(String question) { QUESTION = question; }
    public void setANSWER(String answer) { ANSWER = answer; }
    public void setOPTA(String opta) { OPTA = opta; }
    public void setOPTB(String optb) { OPTB = optb; }
    public void setOPTC(String optc) { OPTC = optc; }
    public void setOPTD(String optd) { OPTD = optd; }
}
