/*
 * On a click on a PDF lecture view, shows the landscape lecture title, but only when the lecture
 * orientation preference is landscape and the fragment's action bar background is GONE.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfClickListener
    implements View.OnClickListener
{

    public PdfClickListener(PDFLectureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // An unset orientation preference reads as portrait, so the title stays hidden.
        if(fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE)
            fragment.showLandscapeLectureTitle();
    }

    /**
     * Read again on every click, so preference changes take effect at once.
     */
    final PDFLectureFragment fragment;
}
