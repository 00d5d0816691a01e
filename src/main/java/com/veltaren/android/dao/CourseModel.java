/*
 * SQLite helper for the single course table, stored under Constants.DB_NAME at version 1. load
 * reads one row by id into a Course, and save upserts a Course column by column. The my-course
 * methods set the is_my_course flag inside transactions. The calls nest: replaceMyCourses calls
 * saveMyCourses, which calls saveMyCourse, which calls save.
 */
package com.veltaren.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;

import java.util.List;

/**
 * The stored courses, one row each; "my courses" are the rows flagged is_my_course.
 */
public class CourseModel extends SQLiteOpenHelper
{
    private static final String TABLE = "course";

    public CourseModel(Context context)
    {
        super(context, Constants.DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Runs only when the database file is first created. is_my_course defaults to 0, so a row
        // inserted without that column is not a my-course.
        db.execSQL("CREATE TABLE course (id INTEGER PRIMARY KEY, title TEXT, is_my_course INTEGER NOT NULL DEFAULT 0, "
                + "sort_order INTEGER, local_price_currency_code TEXT, local_price_amount_micros INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /**
     * The stored course, or null.
     */
    public Course load(long courseId)
    {
        Cursor cursor = getReadableDatabase().query(TABLE, null, "id = ?", new String[]{String.valueOf(courseId)}, null, null, null);
        try
        {
            // moveToFirst is false on an empty result, so an unknown id gives null. The finally
            // block still closes the cursor on every path.
            if (!cursor.moveToFirst())
            {
                return null;
            }
            Course course = new Course();
            course.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            course.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            // Any stored value other than 1 reads as false.
            course.setIsMyCourse(cursor.getInt(cursor.getColumnIndexOrThrow("is_my_course")) == 1);
            int sortOrder = cursor.getColumnIndexOrThrow("sort_order");
            // getInt returns 0 for NULL, so isNull is checked first; a row with sort_order NULL
            // yields null, not 0.
            course.setSortOrder(cursor.isNull(sortOrder) ? null : cursor.getInt(sortOrder));
            course.setLocalPriceCurrencyCode(cursor.getString(cursor.getColumnIndexOrThrow("local_price_currency_code")));
            int micros = cursor.getColumnIndexOrThrow("local_price_amount_micros");
            // The same NULL check keeps an unset price null rather than 0.
            course.setLocalPriceAmountMicros(cursor.isNull(micros) ? null : cursor.getLong(micros));
            return course;
        }
        finally
        {
            cursor.close();
        }
    }

    /**
     * Stores the course; only the fields it gives overwrite a stored row.
     */
    public void save(Course course)
    {
        ContentValues values = new ContentValues();
        // id is always put, so values is never empty and the update below is valid even for a
        // course that has no other fields.
        values.put("id", course.getId());
        if (course.getTitle() != null)
        {
            values.put("title", course.getTitle());
        }
        if (course.getIsMyCourse() != null)
        {
            values.put("is_my_course", course.getIsMyCourse() ? 1 : 0);
        }
        if (course.getSortOrder() != null)
        {
            values.put("sort_order", course.getSortOrder());
        }
        if (course.getLocalPriceCurrencyCode() != null)
        {
            values.put("local_price_currency_code", course.getLocalPriceCurrencyCode());
        }
        if (course.getLocalPriceAmountMicros() != null)
        {
            values.put("local_price_amount_micros", course.getLocalPriceAmountMicros());
        }
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of matched rows, and 0 means no row has this id. In that case
        // the same values are inserted, and columns not given take their defaults. Example: stored
        // row 7 has title A and sort_order 3; saving id 7 with title B and a null sortOrder leaves
        // title B and sort_order 3.
        if (db.update(TABLE, values, "id = ?", new String[]{String.valueOf(course.getId())}) == 0)
        {
            db.insert(TABLE, null, values);
        }
    }

    public void saveMyCourse(Course course)
    {
        // Changes the caller's Course object itself before saving it.
        course.setIsMyCourse(true);
        save(course);
    }

    public void saveMyCourses(List<Course> courses)
    {
        SQLiteDatabase db = getWritableDatabase();
        // The transaction makes the batch all or nothing. If any save throws, endTransaction runs
        // without setTransactionSuccessful and every row rolls back. An empty list commits
        // nothing.
        db.beginTransaction();
        try
        {
            for (Course course : courses)
            {
                saveMyCourse(course);
            }
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
    }

    /**
     * Makes exactly the given courses the stored my-courses.
     */
    public void replaceMyCourses(List<Course> courses)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try
        {
            ContentValues notMine = new ContentValues();
            notMine.put("is_my_course", 0);
            // Clears the flag on every row before flagging the given courses, so rows not in the
            // list stay stored but no longer count as mine. Example: with {1,2} flagged, replacing
            // with [2,3] leaves 1 unflagged, 2 flagged, and 3 inserted or updated as flagged. An
            // empty list unflags every row.
            db.update(TABLE, notMine, null, null);
            // saveMyCourses opens a nested transaction on the same connection. On Android it joins
            // this one, so a failure there also rolls back the clearing above.
            saveMyCourses(courses);
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
    }
}
