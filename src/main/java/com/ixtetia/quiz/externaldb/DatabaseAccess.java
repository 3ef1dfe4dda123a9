/*
 * Opens the quiz's SQLite file through SQLiteOpenHelper and reads question sets from it. The first
 * open of the file runs onCreate, which builds and fills the tables from an asset script. Later
 * opens reuse the file because the version stays 1 and onUpgrade does nothing. Callers take the
 * shared instance from getInstance and must call open before getQuizQuestions, which reads a range
 * of ids from the table that tableValue picks.
 */
package com.ixtetia.quiz.externaldb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtetia.quiz.quiz.FavQuizQuestion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled question database: one table a quiz, built once from the script assets/quiz.sql,
 * one statement a line.
 */
public class DatabaseAccess extends SQLiteOpenHelper {

    private static final String SCRIPT = "quiz.sql";

    // Indexed by tableValue: 0 general, 1 PHP, 2 SQL, 3 Android.
    private static final String[] TABLES = {"general", "php", "sql", "android"};

    /**
     * Shared across callers, and replaced whenever getInstance is called with a different
     * application.
     */
    private static DatabaseAccess instance;

    private final Context context;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        super(context, "quiz.db", null, 1);
        this.context = context;
    }

    /** One instance an application; each Robolectric test has an application of its own. */
    public static DatabaseAccess getInstance(Context context) {
        // The application context is kept rather than an activity, so the helper can outlive the
        // activity that asked for it.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DatabaseAccess(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each non-blank line goes to execSQL, which runs a single statement, so no statement in
        // the script may span two lines.
        try (BufferedReader script = new BufferedReader(new InputStreamReader(context.getAssets().open(SCRIPT), "UTF-8"))) {
            for (String line; (line = script.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // The IOException is wrapped in the unchecked SQLException so it can leave onCreate.
            // The helper's create transaction is then not committed, and the next open runs the
            // script again.
            throw new SQLException("Cannot read " + SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Must run before getQuizQuestions, because database stays null until then.
     */
    public void open() {
        database = getWritableDatabase();
    }

    /** The questions of the table that tableValue names, ids in whereValue ("from AND to"). */
    public List<FavQuizQuestion> getQuizQuestions(String tableValue, String whereValue) {
        List<FavQuizQuestion> questions = new ArrayList<FavQuizQuestion>();
        // Only the table name is concatenated, and it comes from the TABLES array; both ids are
        // bound as arguments. For example, "2" with "21 AND 40" reads ids 21 through 40 of sql,
        // both ends included. A tableValue outside 0 to 3 throws ArrayIndexOutOfBoundsException,
        // and a non-number throws NumberFormatException.
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLES[Integer.parseInt(tableValue)]
                + " WHERE id BETWEEN ? AND ? ORDER BY id", whereValue.split(" AND "));
        while (cursor.moveToNext()) {
            // Columns are read by position: the id first, then the question, the answer and
            // options A to D. The script's tables must keep that column order.
            FavQuizQuestion question = new FavQuizQuestion(cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
            question.setID(cursor.getInt(0));
            questions.add(question);
        }
        cursor.close();
        return questions;
    }
}
