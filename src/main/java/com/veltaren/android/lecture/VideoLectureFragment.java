/*
 * Plays a lecture as a video. The content view must be a VideoView; it is wired to a new
 * MediaController that is anchored on it. Taps go to the listener from createClickListener, which
 * subclasses override to swap the click behaviour.
 */
package com.veltaren.android.lecture;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.veltaren.android.R;

import unnamed.VideoClickListener;

public class VideoLectureFragment extends LectureFragment
{
    /**
     * Null until attachContentListener runs.
     */
    public MediaController controller;

    @Override
    protected int getLayoutId()
    {
        return R.layout.lecture_video;
    }

    @Override
    protected void attachContentListener(View content)
    {
        VideoView video = (VideoView) content;
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        content.setOnClickListener(createClickListener());
    }

    protected View.OnClickListener createClickListener()
    {
        return new VideoClickListener(this);
    }
}
