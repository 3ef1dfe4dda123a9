/*
 * Robolectric tests of ResultActivity, started with the four extras that QuizActivity sends. They
 * fix what it shows: the solved, correct and incorrect counts, and a star rating, image and
 * message chosen by score. They also fix which quiz class and id range restartQuiz and nextSetQuiz
 * start from lastQue, outof and tableValue. The last two tests check that the interstitial appears
 * once loaded and that the banner and its bottom padding follow the network state.
 */
package com.ixtetia.quiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtetia.quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static ResultActivity result(int score, int outof, int lastQue, int tableValue) {
        Intent intent = new Intent().putExtra("score", score).putExtra("outof", outof)
                .putExtra("lastQue", lastQue).putExtra("tableValue", tableValue);
        // setup takes the activity through create, start and resume, so onCreate's work is done
        // before any assert.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static void assertShows(ResultActivity activity, float stars, int emoji, String message) {
        // The rating must match exactly, with a delta of zero.
        assertEquals(stars, activity.<RatingBar>findViewById(R.id.ratingBar1).getRating(), 0f);
        // The image is identified by the resource id its drawable was created from.
        assertEquals(emoji, shadowOf(activity.<ImageView>findViewById(R.id.emoji).getDrawable()).getCreatedFromResId());
        assertEquals(message, text(activity, R.id.textResult));
    }

    private static String text(ResultActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void fullScoreShowsCountsFiveStarsAndASmile() {
        ResultActivity activity = result(20, 20, 20, 0);

        // solved shows outof, correct shows score, and incorrect shows their difference: 20 − 20 =
        // 0.
        assertEquals("20", text(activity, R.id.solved));
        assertEquals("20", text(activity, R.id.correct));
        assertEquals("0", text(activity, R.id.incorrect));
        assertShows(activity, 5f, R.drawable.smile, "Congratulations..! Did the Excellent Job.");
    }

    @Test
    public void scoreUnderFourLeavesTheLayoutsImageAndText() {
        ResultActivity activity = result(3, 10, 20, 0);

        // 10 answered with 3 right gives 10 − 3 = 7 incorrect.
        assertEquals("7", text(activity, R.id.incorrect));
        // A score of 3 shows no stars, the sad image and the try-again message.
        assertShows(activity, 0f, R.drawable.sad, "Too few correct. Try again.");
    }

    @Test
    public void replayAndNextSetStartTheQuizOfTableValue() {
        ResultActivity activity = result(10, 20, 40, 3);

        activity.restartQuiz(null);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        // tableValue 3 picks AndroidQuizActivity, the same order as QUIZZES in MainActivity.
        assertEquals(AndroidQuizActivity.class.getName(), replay.getComponent().getClassName());
        // Replaying gives the set just played: 20 ids ending at lastQue 40.
        assertEquals("21 AND 40", replay.getStringExtra("where_value"));
        assertEquals("3", replay.getStringExtra("tableValue"));

        activity.nextSetQuiz(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidQuizActivity.class.getName(), next.getComponent().getClassName());
        // The next range begins at lastQue, 40, and runs to 59, twenty ids in all.
        assertEquals("40 AND 59", next.getStringExtra("where_value"));
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        result(5, 20, 20, 0);

        // A showing dialog means show was called, which the InterstitialAd in use carries out by
        // opening an AlertDialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerShowsWithPaddingOnlyWhenConnected() {
        ResultActivity online = result(5, 20, 20, 0);
        // The expected padding is 50dp in pixels, rounded: at density 1 that is 50.5, which the
        // cast truncates to 50.
        int padding = (int) (50 * online.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(View.VISIBLE, online.findViewById(R.id.adRelative).getVisibility());
        assertEquals(padding, online.findViewById(R.id.topLayout).getPaddingBottom());

        // With no active network, the next activity built sees itself offline. The first one was
        // built while Robolectric still reported a connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ResultActivity offline = result(5, 20, 20, 0);
        // Offline, the banner is INVISIBLE, which still takes up its space, and the padding drops
        // to 0.
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.adRelative).getVisibility());
        assertEquals(0, offline.findViewById(R.id.topLayout).getPaddingBottom());
    }
}
