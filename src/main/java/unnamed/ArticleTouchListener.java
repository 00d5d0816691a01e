package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener
    implements android.view.View.OnTouchListener
{

    public ArticleTouchListener(ArticleLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        // Action 1 is ACTION_UP and 8 is View.GONE; the orientation preference defaults to 1 when
        // unset.
        if(event.getAction() == 1 && fragment.getUserSharedPreferences().getInt("com.veltaren.android.sa.teachYourChildrenWit.user.lecture_orientation", 1) == 2 && fragment.mLectureActionBarBg.getVisibility() == 8)
            fragment.showLandscapeLectureTitle();
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }

    final ArticleLectureFragment fragment;
}
