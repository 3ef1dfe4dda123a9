/*
 * Shows the outcome of a quiz round from the launching intent's extras: solved, correct and
 * incorrect counts, plus a star rating and an image and message chosen from the score divided by
 * 4. It requests an interstitial ad that shows as soon as it loads, and a banner ad only when a
 * network is connected. From the last question id, it builds two id ranges. The button handlers
 * restartQuiz and nextSetQuiz use them to start the quiz activity chosen by tableValue, passing
 * the range as where_value.
 */
package com.ixtetia.quiz.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtetia.quiz.R;

public class ResultActivity extends Activity {

    /**
     * Created and loaded in onCreate, then shown by displayInterstitial once the listener reports
     * it loaded.
     */
    private InterstitialAd interAd;

    /**
     * Picks the quiz activity in restartQuiz and nextSetQuiz. Only 0 to 3 are handled, and any
     * other value starts nothing.
     */
    private int tablevalue;

    private String whereValue,nextWhereValue; //Id ranges ("from AND to") of the current and the next question set

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ImageView img = findViewById(R.id.emoji);


        RatingBar bar = findViewById(R.id.ratingBar1);
        bar.setNumStars(5);
        bar.setStepSize(0.05f);

        TextView resultText = findViewById(R.id.textResult);
        TextView solved = findViewById(R.id.solved);
        TextView correct = findViewById(R.id.correct);
        TextView incorrect = findViewById(R.id.incorrect);

        //---- Retrieve Values From the quiz screen ---------------//

        Bundle extras = getIntent().getExtras();
        // The keys must match those the quiz screen puts. A missing int key reads as 0.
        int score = extras.getInt("score");
        int solvedAns = extras.getInt("outof");
        int lastQue = extras.getInt("lastQue");
        tablevalue = extras.getInt("tableValue");

        // Example: lastQue 40 gives preValue 21 and nextLastValue 59, so whereValue is "21 AND 40"
        // and nextWhereValue is "40 AND 59". Both strings include lastQue itself.
        int preValue = lastQue-19;
        int nextLastValue = lastQue+19;


        int inc = solvedAns - score;

        whereValue = preValue+" AND "+lastQue;
        nextWhereValue = lastQue+" AND "+nextLastValue;

        solved.setText(String.valueOf(solvedAns));
        correct.setText(String.valueOf(score));
        incorrect.setText(String.valueOf(inc));

        // Integer division maps the correct count onto the 0 to 5 star scale: 0 to 3 give 0, 4 to
        // 7 give 1, and 17 gives 4.
        score=score/4;

        Log.e("Score",String.valueOf(score));
        // The rating is always a whole number here, so the 0.05 step size shows only full stars.
        bar.setRating(score);

        // A score of 0, or above 5, falls to default, which leaves the image and text set by the
        // layout.
        switch(score) {

            case 1:

                img.setImageResource(R.drawable.sad);
                resultText.setText("Keep Trying. Don't give up.");
                break;
            case 2:

                img.setImageResource(R.drawable.sad);
                resultText.setText("Need Improvements");
                break;
            case 3:

                img.setImageResource(R.drawable.serious);
                resultText.setText("Nice Job. Keep Trying");
                break;
            case 4:

                img.setImageResource(R.drawable.serious);
                resultText.setText("Goog Job");
                break;
            case 5:

                img.setImageResource(R.drawable.smile);
                resultText.setText("Congratulations..! Did the Excellent Job.");
                break;
            default:break;

        }


        //------------ Interstitial Ad --------------->

        AdRequest adRequest = new AdRequest.Builder().build();

        // Create an ad.
        interAd = new InterstitialAd(this);
        interAd.setAdUnitId(getResources().getString(R.string.intertial_ad_unit_id));
        interAd.loadAd(adRequest);

        // The listener shows the ad from onAdLoaded, so it appears whenever loading finishes
        // rather than at a fixed point.
        interAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        //-----------------------------------------------//

        //------------ Lower Banner Ad --------------->

        final RelativeLayout topLayout = findViewById(R.id.topLayout);
        RelativeLayout adLayout = findViewById(R.id.adRelative);

        // The banner area stays hidden unless the connectivity check below passes.
        adLayout.setVisibility(View.INVISIBLE);

        float scale = getResources().getDisplayMetrics().density;
        // Converts 50 dp to pixels, with the + 0.5f rounding to nearest. At density 2.0, this is
        // 100.5, truncated to 100 px.
        int dpAsPixels = (int) (50 * scale + 0.5f);

        if(isConnected()) {

            // The 50 dp bottom padding is added only when the banner is shown.
            topLayout.setPadding(0, 0, 0, dpAsPixels);
            AdView mAdView = findViewById(R.id.adView);

            adLayout.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);

        }




        //------------------------------------------------//


    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. Otherwise the network must be both available and connected.
     */
    public boolean isConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * The isLoaded check keeps show from being called before an ad has loaded.
     */
    public void displayInterstitial() {
        if (interAd.isLoaded()) {
            interAd.show();
        }
    }


    /**
     * Replays the same id range. The tableValue extra is sent as a String, although it arrived
     * here as an int, so the receiving activity must read it as a String. This activity is not
     * finished, so it stays on the back stack.
     */
    public void restartQuiz(View v){

        // The four checks are separate ifs, but tablevalue can equal only one of them, so at most
        // one activity starts.
        if(tablevalue == 0){
            Intent i = new Intent(this,QuizActivity.class);
            i.putExtra("where_value",whereValue);
            Log.e("Where value",whereValue);
            i.putExtra("tableValue","0");
            startActivity(i);
        }

        if(tablevalue == 1){
            Intent i = new Intent(this,PhpQuizActivity.class);
            i.putExtra("where_value",whereValue);
            Log.e("Where value",whereValue);
            i.putExtra("tableValue","1");
            startActivity(i);
        }

        if(tablevalue == 2){
            Intent i = new Intent(this,SqlQuizActivity.class);
            i.putExtra("where_value",whereValue);
            Log.e("Where value",whereValue);
            i.putExtra("tableValue","2");
            startActivity(i);
        }

        if(tablevalue == 3){
            Intent i = new Intent(this,AndroidQuizActivity.class);
            i.putExtra("where_value",whereValue);
            Log.e("Where value",whereValue);
            i.putExtra("tableValue","3");
            startActivity(i);
        }




    }

    /**
     * Works like restartQuiz, but passes nextWhereValue so the next activity loads the following
     * range of ids.
     */
    public void nextSetQuiz(View v){

        if(tablevalue == 0){
            Intent i = new Intent(this,QuizActivity.class);
            i.putExtra("where_value",nextWhereValue);
            Log.e("Where value",nextWhereValue);
            i.putExtra("tableValue","0");
            startActivity(i);
        }

        if(tablevalue == 1){
            Intent i = new Intent(this,PhpQuizActivity.class);
            i.putExtra("where_value",nextWhereValue);
            Log.e("Where value",nextWhereValue);
            i.putExtra("tableValue","1");
            startActivity(i);
        }

        if(tablevalue == 2){
            Intent i = new Intent(this,SqlQuizActivity.class);
            i.putExtra("where_value",nextWhereValue);
            Log.e("Where value",nextWhereValue);
            i.putExtra("tableValue","2");
            startActivity(i);
        }

        if(tablevalue == 3){
            Intent i = new Intent(this,AndroidQuizActivity.class);
            i.putExtra("where_value",nextWhereValue);
            Log.e("Where value",nextWhereValue);
            i.putExtra("tableValue","3");
            startActivity(i);
        }





    }


    }
