/*
 * Lecture page on the shared lecture_page layout. It attaches a PdfClickListener, given this
 * fragment, to the content view as its click listener rather than a touch listener.
 */
package com.veltaren.android.lecture;

import android.view.View;

import com.veltaren.android.R;

import unnamed.PdfClickListener;

public class PDFLectureFragment extends LectureFragment
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.lecture_page;
    }

    @Override
    protected void attachContentListener(View content)
    {
        content.setOnClickListener(new PdfClickListener(this));
    }
}
