/*
 * Shows each of the four lecture fragments in its own activity and taps its content view. In
 * landscape a tap must make the title bar background visible, and for video lectures also show the
 * media controller. In portrait the tap must leave the title bar as it was.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.lecture.ArticleLectureFragment;
import com.veltaren.android.lecture.LectureFragment;
import com.veltaren.android.lecture.PDFLectureFragment;
import com.veltaren.android.lecture.VideoLectureFragment;
import com.veltaren.android.lecture.VideoMashupLectureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class LectureTest extends AppTest
{
    private static LectureFragment[] showEach()
    {
        LectureFragment[] fragments = {new ArticleLectureFragment(), new PDFLectureFragment(), new VideoLectureFragment(), new VideoMashupLectureFragment()};
        for (LectureFragment fragment : fragments)
        {
            // Each fragment gets a separate activity, since every one is added to
            // android.R.id.content.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // commitNow adds the fragment synchronously, so its view and mLectureActionBarBg exist
            // when showEach returns.
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        return fragments;
    }

    private static void tap(LectureFragment fragment)
    {
        View content = fragment.getView().findViewById(R.id.lecture_content);
        // Articles are tapped with an ACTION_UP touch event and the others with performClick,
        // which calls the OnClickListener attached to the content view.
        if (fragment instanceof ArticleLectureFragment)
        {
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        else
        {
            content.performClick();
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void tapInLandscapeShowsTheTitleBar()
    {
        for (LectureFragment fragment : showEach())
        {
            assertEquals(View.GONE, fragment.mLectureActionBarBg.getVisibility());
            tap(fragment);
            assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            if (fragment instanceof VideoLectureFragment)
            {
                assertTrue(((VideoLectureFragment) fragment).controller.isShowing());
            }
        }
    }

    @Test
    @Config(qualifiers = "port")
    public void tapInPortraitLeavesTheTitleBar()
    {
        for (LectureFragment fragment : showEach())
        {
            assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            // Hidden by hand first, so the check after the tap shows that the tap did not make it
            // visible.
            fragment.mLectureActionBarBg.setVisibility(View.GONE);
            tap(fragment);
            assertEquals(View.GONE, fragment.mLectureActionBarBg.getVisibility());
        }
    }
}
