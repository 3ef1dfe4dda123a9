/*
 * Robolectric tests for DbHelper, which keeps quiz questions and favourites in quiz.db, the same
 * file name DatabaseAccess uses. The tests fix three behaviours: ids start at 1 in insertion
 * order, getAllAns answers an unknown id with an empty string, and onUpgrade empties the
 * favourites while keeping the question rows. Each test runs with an application of its own, and
 * the exact counts rely on that empty start.
 */
package com.ixtetia.quiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so every test gets a new helper.
     */
    private final DbHelper helper = new DbHelper(app);

    @Test
    public void creatingTheDatabaseOpensTheQuestionDatabase() {
        helper.getWritableDatabase();

        assertTrue(app.getDatabasePath("quiz.db").exists());
    }

    @Test
    public void quizQuestionsComeBackWholeAndAreCounted() {
        helper.addQuizQuestions("Q1", "b", "a", "b", "c", "d");
        helper.addQuizQuestions("Q2", "h", "e", "f", "g", "h");

        List<FavQuizQuestion> questions = helper.getAllQuizQuestions();
        assertEquals(2, helper.rowcount());
        FavQuizQuestion second = questions.get(1);
        // The second row added has id 2, so ids begin at 1 and follow insertion.
        assertEquals(2, second.getID());
        assertEquals(Arrays.asList("Q2", "h", "e", "f", "g", "h"), Arrays.asList(second.getQUESTION(),
                second.getANSWER(), second.getOPTA(), second.getOPTB(), second.getOPTC(), second.getOPTD()));
    }

    @Test
    public void favouritesAreListedAndAnsweredById() {
        helper.addFavQuestions("Q1", "A1");
        helper.addFavQuestions("Q2", "A2");

        assertEquals(Arrays.asList("Q1", "Q2"), helper.getAllQuestions());
        assertEquals("A1", helper.getAllAns("1"));
        assertEquals("A2", helper.getAllAns("2"));
        // An id with no favourite gives an empty string, not null.
        assertEquals("", helper.getAllAns("3"));
    }

    @Test
    public void upgradeDropsFavouritesAndKeepsQuestRows() {
        helper.addQuizQuestions("Q1", "a", "a", "b", "c", "d");
        helper.addFavQuestions("Q1", "A1");

        // Called directly with versions 1 and 2; no version bump triggers it.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

        assertTrue(helper.getAllQuestions().isEmpty());
        assertEquals(1, helper.rowcount());
    }
}
