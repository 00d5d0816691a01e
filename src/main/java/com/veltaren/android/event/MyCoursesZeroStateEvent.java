package com.veltaren.android.event;

/**
 * Posted when the user has neither active nor archived courses.
 */
public class MyCoursesZeroStateEvent
{
}
