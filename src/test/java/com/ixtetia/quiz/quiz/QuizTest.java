/*
 * Robolectric tests that walk the quiz flow. The launcher's pick reaches the right quiz subclass
 * with the first range, a quiz hands its counts to ResultActivity, and DatabaseAccess reads an
 * inclusive id range from the table that tableValue names. The tests run against the real asset
 * script, so they depend on its PHP answers and on the php and sql tables having different
 * question texts.
 */
package com.ixtetia.quiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtetia.quiz.R;
import com.ixtetia.quiz.externaldb.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void launcherStartsThePickedQuizWithItsFirstSet() {
        // Confirms the manifest makes MainActivity the launcher before driving it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixtetia.quiz");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Position 2 is the third entry, so QUIZZES gives SqlQuizActivity and tableValue becomes
        // "2".
        main.getListView().performItemClick(null, 2, 2);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SqlQuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1 AND 20", started.getStringExtra("where_value"));
        assertEquals("2", started.getStringExtra("tableValue"));
    }

    @Test
    public void quizCountsEachAnswerAndHandsTheResultOn() {
        // The range starts the set at PHP question 2.
        Intent intent = new Intent().putExtra("where_value", "2 AND 20").putExtra("tableValue", "1");
        PhpQuizActivity quiz = Robolectric.buildActivity(PhpQuizActivity.class, intent).setup().get();

        // PHP questions 2 and 3 answered right, 4 wrong.
        for (int option : new int[] {R.id.optc, R.id.optb, R.id.opta}) {
            quiz.findViewById(option).performClick();
        }

        // The result starts after three taps, so the php table holds ids 2 to 4 of this range;
        // that makes outof 3 and lastQue 4.
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals(3, result.getIntExtra("outof", -1));
        assertEquals(4, result.getIntExtra("lastQue", -1));
        // Comes back as an int, although it went in as the string "1".
        assertEquals(1, result.getIntExtra("tableValue", -1));
        // Shows that answer called finish after starting the result screen.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aRangeTakesItsIdsBothEndsIncludedFromTheNamedTable() {
        DatabaseAccess database = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        // Reads the same id range from two tables. Equal ids with different texts show that
        // tableValue, not the range, chooses the table.
        List<FavQuizQuestion> sql = database.getQuizQuestions("2", "2 AND 3");
        List<FavQuizQuestion> php = database.getQuizQuestions("1", "2 AND 3");

        assertEquals(2, sql.size());
        for (int q = 0; q < 2; q++) {
            // Ids arrive in order, 2 then 3, so BETWEEN includes both ends.
            assertEquals(q + 2, sql.get(q).getID());
            assertNotEquals(php.get(q).getQUESTION(), sql.get(q).getQUESTION());
        }
    }
}
