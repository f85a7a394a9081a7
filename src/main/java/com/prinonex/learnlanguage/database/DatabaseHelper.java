/*
 * Serves a prebuilt SQLite file named COC_MAPv2.sqlite that ships in the app's assets.
 * ensureDatabase copies it into the app's databases directory when no file is there, and onUpgrade
 * copies it again. onCreate does nothing, so every table comes from that file. Queries read table
 * TH into CategoryItem objects and table MAP into FavoriteItem objects through readItems, and
 * setFavorite writes MAP's favorite column. A Context kept in a static field, set by each
 * constructor, serves the file methods.
 */
package com.prinonex.learnlanguage.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prinonex.learnlanguage.model.CategoryItem;
import com.prinonex.learnlanguage.model.FavoriteItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public DatabaseHelper(Context context) {
        // The version is 1, so onUpgrade runs only after this number is raised.
        super(context, "COC_MAPv2.sqlite", null, 1);
        DatabaseHelper.context = context;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    private static String getDatabaseFilePath() {

        // Gives dataDir/databases/COC_MAPv2.sqlite, the same file that ensureDatabase checks
        // through getDatabasePath.
        String databaseDir =   context.getApplicationInfo().dataDir + "/databases/";
        return databaseDir + "COC_MAPv2.sqlite";

    }
    public void copyDatabaseFromAssets() throws IOException {


        InputStream ins =  context.getAssets().open("COC_MAPv2.sqlite");
        String outFile = getDatabaseFilePath();

        File dir = new File(context.getApplicationInfo().dataDir + "/databases/");
        // mkdir creates only the last level, which is enough here because dataDir already exists.
        if (!dir.exists()) {
            dir.mkdir();
        }

        OutputStream out = new FileOutputStream(outFile);

        byte[] buffer = new byte[1024];
        int length;
        // Copies 1024 bytes at a time, and the loop stops when read returns -1 at end of stream.
        while ((length = ins.read(buffer)) > 0)
            out.write(buffer, 0, length);

        out.flush();

        out.close();
        ins.close();

    }



    public ArrayList<CategoryItem>  getThemes()
    {
        ArrayList<CategoryItem>  themes =  new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // The cast sorts ids by number, so "2" comes before "10", where a text sort would put "10"
        // first.
        Cursor cursor = db.rawQuery("SELECT * FROM TH ORDER BY cast(id as REAL) ASC", null);

        try {

            if (cursor.moveToFirst()) {
                do {

                    CategoryItem cate = new CategoryItem();
                    // Columns are read by position: 0 id, 1 name, 2 description, 3 image.
                    cate.setDescription(cursor.getString(2));
                    cate.setImage(cursor.getString(3));
                    cate.setName(cursor.getString(1));
                    cate.setId(cursor.getString(0));
                    themes.add(cate);

                } while (cursor.moveToNext()); }
        } finally {
            cursor.close();
            // This method closes the database as well, while readItems closes only the cursor.
            db.close();
        }
        return themes;

    }

    public List<FavoriteItem> getFavorites()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // favorite is compared as the text '1', the same form setFavorite stores.
        Cursor cursor = db.rawQuery("SELECT * FROM MAP where favorite = '1' ORDER BY cast(id as REAL) DESC", null);
        return readItems(cursor);
    }





    public void ensureDatabase() throws SQLException {

        File databaseFile     =  context.getDatabasePath("COC_MAPv2.sqlite");

        // An existing file is never refreshed here, so changes to the asset reach it only through
        // onUpgrade.
        if (!databaseFile.exists()) {

            try {
                //Copy the database from assests
                copyDatabaseFromAssets();
                System.out.println("Copying sucess from Assets folder");

            } catch (IOException mIOException) {
                // The checked IOException is wrapped, so callers get an unchecked
                // RuntimeException.
                throw new RuntimeException("Error creating source database", mIOException);
            }

        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {
            // Overwrites the file with the asset copy, which replaces any favorite flags set at
            // run time.
            copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public List<FavoriteItem> getItemsByTheme(String theme_id)
    {
        // Adds the prefix used in the th column, so "5" becomes "TH5".
        theme_id = "TH" + theme_id;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM MAP where th = ? ORDER BY cast(id as REAL) ASC", new String[]{theme_id});

        return readItems(cursor);
    }

    public List<FavoriteItem> searchItems(String theme_id, String letter)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Here theme_id is not prefixed. Appending "%" matches en values that start with letter,
        // and SQLite's LIKE ignores ASCII case, so "a" matches "Apple".
        Cursor cursor = db.rawQuery("SELECT * FROM MAP where th = ? AND en LIKE ?" + " ORDER BY cast(id as REAL) ASC", new String[]{String.valueOf(theme_id), letter + "%"});
        return readItems(cursor);
    }

    public List<FavoriteItem> getRandomItems(int number)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // number is joined into the SQL as an int, and SQLite treats a negative LIMIT as no limit.
        Cursor cursor = db.rawQuery("SELECT * FROM MAP ORDER BY RANDOM() LIMIT "+ number, null);
        return readItems(cursor);
    }


    private List<FavoriteItem> readItems (Cursor cursor)
    {
        List<FavoriteItem> list = new ArrayList<>();
        // An empty cursor gives back an empty list.
        if (cursor.moveToFirst()) {
            do {

                FavoriteItem item = new FavoriteItem();
                item.setId(cursor.getString(0));
                item.setName(cursor.getString(1));
                item.setDescription(cursor.getString(2));
                item.setTag(cursor.getString(3));

                list.add(item);

            } while (cursor.moveToNext()); }
        cursor.close();
        return list;
    }

    public void setFavorite(int favorite, String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Both values are bound as strings, so a favorite of 1 is stored as "1", which
        // getFavorites matches.
        db.execSQL("UPDATE MAP SET favorite  =? WHERE id=?", new Object[]{String.valueOf(favorite), String.valueOf(id)});

    }







}
