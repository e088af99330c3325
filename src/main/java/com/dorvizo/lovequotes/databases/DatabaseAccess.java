/*
 * Wraps one SQLiteOpenHelper in a process-wide singleton. The single database field is shared by
 * every caller of the instance. Callers must call open before any query and close afterwards. On
 * first open, the helper builds tables and data by running the asset script; later opens reuse the
 * existing file. The three quote queries all go through getQuotes, which reads id, text and liked,
 * ordered by id, with an optional parameterised filter.
 */
package com.dorvizo.lovequotes.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvizo.lovequotes.models.Categories_Model;
import com.dorvizo.lovequotes.models.Quotes_Model;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's one SQLite database, created on first open from assets/quotes.sql.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private final SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(final Context context) {
        openHelper = new SQLiteOpenHelper(context, "quotes.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs each statement of the file in turn; the file's statements end with ";" and a line break.
                try (InputStream in = context.getAssets().open("quotes.sql");
                     Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
                    while (statements.hasNext()) {
                        // execSQL runs one statement per call, hence the split. onCreate runs
                        // inside the helper's transaction, so a failing statement commits nothing
                        // and the next open tries the whole script again.
                        db.execSQL(statements.next());
                    }
                } catch (IOException e) {
                    // Rethrown unchecked because onCreate cannot declare IOException; it surfaces
                    // from open().
                    throw new IllegalStateException("quotes.sql missing from assets", e);
                }
            }

            // With the version fixed at 1 this is never called.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers. Keeping the
     * application context stops the singleton from holding on to an Activity.
     */
    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Must run before any query; until then database is null and every query throws
     * NullPointerException.
     */
    public void open() {
        database = openHelper.getWritableDatabase();
    }

    /**
     * The connection is shared, so one caller's close affects every holder of the instance. Called
     * before open, it does nothing.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
    }

    public ArrayList<Categories_Model> getCategories() {
        ArrayList<Categories_Model> categories = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, name FROM categories ORDER BY id", null);
        while (cursor.moveToNext()) {
            categories.add(new Categories_Model(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return categories;
    }

    /**
     * The quotes of one category.
     */
    public ArrayList<Quotes_Model> getCategoryQuotes(int catId) {
        // The id is bound as a string, e.g. "2", which SQLite compares with cat_id by the column's
        // affinity.
        return getQuotes("cat_id = ?", String.valueOf(catId));
    }

    public ArrayList<Quotes_Model> getFavorites() {
        // Only rows stored with liked = 1 count; any other value written by updateFavorite drops
        // the quote from this list.
        return getQuotes("liked = ?", "1");
    }

    public ArrayList<Quotes_Model> getAllQuotes() {
        // A null selection with no arguments returns every quote.
        return getQuotes(null);
    }

    /**
     * Writes only the liked column of the row with that id. An unknown id updates no row and
     * raises no error.
     */
    public void updateFavorite(int liked, int id) {
        ContentValues values = new ContentValues();
        values.put("liked", liked);
        database.update("quotes", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The column order id, quote, liked matches the indexes 0, 1 and 2 read below. Ordering by id
     * keeps the list in the same order on every call, which HomeFragment's date-based index relies
     * on.
     */
    private ArrayList<Quotes_Model> getQuotes(String selection, String... selectionArgs) {
        ArrayList<Quotes_Model> quotes = new ArrayList<>();
        Cursor cursor = database.query("quotes", new String[]{"id", "quote", "liked"}, selection, selectionArgs, null, null, "id");
        while (cursor.moveToNext()) {
            quotes.add(new Quotes_Model(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        return quotes;
    }
}
