/*
 * On a click on a video lecture view, shows the landscape title when the orientation preference is
 * landscape and the action bar background is GONE, then shows the fragment's controller.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.VideoLectureFragment;

public class VideoClickListener
    implements View.OnClickListener
{

    public VideoClickListener(VideoLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // The title shows only with the landscape orientation preference.
        if(fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
        // The controller may be null; the title check above runs regardless of it.
        if(fragment.controller != null)
            fragment.controller.show();
    }

    final VideoLectureFragment fragment;
}
