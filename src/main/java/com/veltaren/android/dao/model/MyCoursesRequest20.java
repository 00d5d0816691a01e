/*
 * Read-only page filled from the server's JSON by the rest adapter's converter; it has no setters.
 */
package com.veltaren.android.dao.model;

import java.util.List;

/**
 * One page of the user's courses: the total count and this page's courses.
 */
public class MyCoursesRequest20
{
    private int count;
    private List<Course> results;

    public int getCount()
    {
        return count;
    }

    public List<Course> getResults()
    {
        return results;
    }
}
