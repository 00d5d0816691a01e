package unnamed;

import android.view.View;

import com.veltaren.android.lecture.VideoLectureFragment;

public class VideoClickListener
    implements android.view.View.OnClickListener
{

    public VideoClickListener(VideoLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // 8 is View.GONE; the title shows only with orientation preference 2.
        if(fragment.getUserSharedPreferences().getInt("com.veltaren.android.sa.teachYourChildrenWit.user.lecture_orientation", 1) == 2 && fragment.mLectureActionBarBg.getVisibility() == 8)
            fragment.showLandscapeLectureTitle();
        // The controller may be null; otherwise it is shown on every click.
        if(fragment.controller != null)
            fragment.controller.show();
    }

    final VideoLectureFragment fragment;
}
