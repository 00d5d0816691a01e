/*
 * Shows the article lecture's landscape title when a touch ends, if the stored lecture orientation
 * is landscape and the action bar background is GONE; all this state is read from the held
 * fragment.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener
    implements View.OnTouchListener
{

    public ArticleTouchListener(ArticleLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        // An unset orientation preference reads as portrait.
        if(event.getAction() == MotionEvent.ACTION_UP && fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }

    final ArticleLectureFragment fragment;
}
