/*
 * Stores quiz questions and favourite questions in a local SQLite database named extrasDB, in two
 * tables: quest (question, answer and four options) and favourite (question and answer). The add
 * methods open a writable database and insert one row each. The read methods return all quiz
 * questions as objects, the favourite question texts, one favourite answer by id, and the number
 * of quest rows. Each of these methods reassigns the shared dbase field to the database it
 * obtains. When the tables are first created, onCreate also opens the DatabaseAccess singleton,
 * using the context saved by the constructor.
 */
package com.ixtetia.quiz.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtetia.quiz.externaldb.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {

    //-------------------- Database Version ------------------------//
    private static final int DATABASE_VERSION = 1;

    //-------------------- Database Name ---------------------------//
    private static final String DATABASE_NAME = "extrasDB";

    //-------------------- Table Names -----------------------------//
    private static final String TABLE_FAV = "favourite";
    private static final String TABLE_QUEST = "quest";

    //-------------------- Columns Names ---------------------------//
    private static final String KEY_ID = "id";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_OPTD = "optd";

    //-------------------- Favourite Table Columns -----------------//

    private static final String FAV_KEY_ID = "id";
    private static final String FAV_KEY_QUES = "question";
    private static final String FAV_KEY_ANSWER = "answer";

    //--------------------------------------------------------------//

    private SQLiteDatabase dbase;

    /**
     * Assigned only in onCreate, which SQLiteOpenHelper runs only when the database file is first
     * created, so on later launches it stays null for this instance.
     */
    DatabaseAccess databaseAccess;
    Context activityContext;


    public DbHelper(Context context) {

        // The null factory selects the default cursor. The database is created or opened lazily,
        // on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        activityContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        dbase = db;


        // IF NOT EXISTS lets onUpgrade call onCreate again while quest still exists, without the
        // CREATE failing.
        String createQuizTable = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_QUES + " TEXT, " + KEY_ANSWER + " TEXT, "
                + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT, " + KEY_OPTD + " TEXT)";

        String createFavTable = "CREATE TABLE IF NOT EXISTS " +  TABLE_FAV + " ( "
                + FAV_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FAV_KEY_QUES + " TEXT, " + FAV_KEY_ANSWER + " TEXT)";

        db.execSQL(createQuizTable);
        db.execSQL(createFavTable);

        databaseAccess = DatabaseAccess.getInstance(activityContext);
        databaseAccess.open();

    }

    /**
     * Wraps the strings in a FavQuizQuestion with no id set, so the AUTOINCREMENT column assigns
     * one on insert.
     */
    public void addQuizQuestions(String question,String answer,String opta,String optb,String optc,String optd)
    {
        FavQuizQuestion qstn= new FavQuizQuestion(question,answer,opta,optb,optc,optd);
        addQuizQuestion(qstn);
    }
    public void addFavQuestions(String question,String answer)
    {
        FavQuestion qstn = new FavQuestion(question,answer);
        addQuestion(qstn);
    }

    /**
     * Only the favourite table is dropped and recreated. Rows in quest survive, because its CREATE
     * is skipped when the table exists.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
        // Create tables again
        onCreate(db);
    }

    public void addQuestion(FavQuestion quest) {

        // On first use, this call can trigger onCreate before the insert runs.
        dbase = this.getWritableDatabase();

        // The 10 is only an initial capacity for the map, and just two values are put.
        ContentValues values = new ContentValues(10);
        values.put(FAV_KEY_QUES, quest.getQUESTION());
        values.put(FAV_KEY_ANSWER, quest.getANSWER());

        // Inserting Row
        dbase.insert(TABLE_FAV, null, values);

    }

    public void addQuizQuestion(FavQuizQuestion quest) {

        dbase = this.getWritableDatabase();
         ContentValues values = new ContentValues();

         values.put(KEY_QUES, quest.getQUESTION());
         values.put(KEY_ANSWER, quest.getANSWER());
         values.put(KEY_OPTA, quest.getOPTA());
         values.put(KEY_OPTB, quest.getOPTB());
         values.put(KEY_OPTC, quest.getOPTC());
         values.put(KEY_OPTD, quest.getOPTD());

        // Inserting Row
        dbase.insert(TABLE_QUEST, null, values);

    }

    /**
     * Columns are read by position (0 id, 1 question, 2 answer, 3 to 6 opta to optd), matching the
     * CREATE order. Reordering the columns shifts these reads. An empty table gives an empty list.
     */
    public List<FavQuizQuestion> getAllQuizQuestions() {
        List<FavQuizQuestion> quesList = new ArrayList<FavQuizQuestion>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                FavQuizQuestion quest = new FavQuizQuestion();
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setOPTD(cursor.getString(6));

                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    public List<String> getAllQuestions() {

        List<String> quesList = new ArrayList<String>();
        // Returns favourite question texts in the order SQLite yields them, or an empty list when
        // the table has no rows.
        String selectQuery = "SELECT question FROM " + TABLE_FAV;

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                quesList.add(cursor.getString(0));



            } while (cursor.moveToNext());
        }
        cursor.close();
        return quesList;
    }

    /**
     * The id is bound as a query argument rather than concatenated. Since id is the primary key,
     * at most one row matches. For example, getAllAns("3") gives the answer of favourite row 3, or
     * "" when no such row exists.
     */
    public String getAllAns(String id) {

        String answer = "";
        String selectQuery = "SELECT  answer FROM " + TABLE_FAV + " WHERE id=?";

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, new String[] {id});


        // looping through all rows, keeping the last answer
        if (cursor.moveToFirst()) {
            do {

                answer = cursor.getString(0);



            } while (cursor.moveToNext());
        }
        cursor.close();
        return answer;

    }

    /**
     * Counts the quest rows, not the favourites, by running SELECT * and reading the cursor's row
     * count.
     */
    public int rowcount() {
        String countQuery = "SELECT  * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;

    }




}
