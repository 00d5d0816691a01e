/*
 * On a click on a video mashup lecture view, shows the landscape title when the stored orientation
 * is landscape and the action bar background is GONE, then shows the controller if present.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener
    implements View.OnClickListener
{

    public VideoMashupClickListener(VideoMashupLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // An unset orientation preference reads as portrait.
        if(fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
        // A null controller is skipped, so a click before it exists does nothing more.
        if(fragment.controller != null)
            fragment.controller.show();
    }

    final VideoMashupLectureFragment fragment;
}
