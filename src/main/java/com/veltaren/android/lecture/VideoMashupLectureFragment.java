/*
 * Plays video exactly as its parent does, but taps go to a VideoMashupClickListener instead of a
 * VideoClickListener.
 */
package com.veltaren.android.lecture;

import android.view.View;

import unnamed.VideoMashupClickListener;

public class VideoMashupLectureFragment extends VideoLectureFragment
{
    @Override
    protected View.OnClickListener createClickListener()
    {
        return new VideoMashupClickListener(this);
    }
}
