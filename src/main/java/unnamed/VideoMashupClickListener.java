package unnamed;

import android.view.View;

import com.veltaren.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener
    implements android.view.View.OnClickListener
{

    public VideoMashupClickListener(VideoMashupLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // 8 is View.GONE; an unset orientation preference reads as 1.
        if(fragment.getUserSharedPreferences().getInt("com.veltaren.android.sa.teachYourChildrenWit.user.lecture_orientation", 1) == 2 && fragment.mLectureActionBarBg.getVisibility() == 8)
            fragment.showLandscapeLectureTitle();
        // The controller is shown on every click in any orientation, but only when not null.
        if(fragment.controller != null)
            fragment.controller.show();
    }

    final VideoMashupLectureFragment fragment;
}
