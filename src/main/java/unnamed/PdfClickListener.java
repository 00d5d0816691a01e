package unnamed;

import android.view.View;

import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfClickListener
    implements android.view.View.OnClickListener
{

    public PdfClickListener(PDFLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // 8 is View.GONE; an unset orientation preference reads as 1, so the title stays hidden.
        if(fragment.getUserSharedPreferences().getInt("com.veltaren.android.sa.teachYourChildrenWit.user.lecture_orientation", 1) == 2 && fragment.mLectureActionBarBg.getVisibility() == 8)
            fragment.showLandscapeLectureTitle();
    }

    final PDFLectureFragment fragment;
}
