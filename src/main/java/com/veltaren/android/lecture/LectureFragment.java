/*
 * Abstract base for lecture pages. Subclasses supply the layout id and attach a listener to the
 * lecture_content view. onCreateView inflates the layout, stores the current orientation in the
 * UserInfo preferences and sets the title bar's starting visibility.
 */
package com.veltaren.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltaren.android.R;
import com.veltaren.android.helper.Constants;

/**
 * A lecture page: a title bar over the content. In landscape the bar starts gone and a tap on
 * the content brings it back.
 */
public abstract class LectureFragment extends Fragment
{
    public View mLectureActionBarBg;

    protected abstract int getLayoutId();

    protected abstract void attachContentListener(View content);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        int orientation = getResources().getConfiguration().orientation;
        // Written each time the view is created, so the preference holds the orientation of the
        // latest lecture view.
        getUserSharedPreferences().edit().putInt(Constants.LECTURE_ORIENTATION, orientation).commit();
        mLectureActionBarBg = view.findViewById(R.id.lecture_action_bar_bg);
        // The layout must contain lecture_action_bar_bg, or setVisibility throws.
        mLectureActionBarBg.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        // Called last, after mLectureActionBarBg is assigned, so a listener that reaches back into
        // the fragment finds the bar.
        attachContentListener(view.findViewById(R.id.lecture_content));
        return view;
    }

    public SharedPreferences getUserSharedPreferences()
    {
        // getActivity is null while the fragment is detached, so this works only while attached.
        return getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    public void showLandscapeLectureTitle()
    {
        // Valid only after onCreateView has assigned the view; nothing in this class hides the bar
        // again.
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }
}
