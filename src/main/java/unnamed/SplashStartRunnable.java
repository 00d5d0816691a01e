package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;

public class SplashStartRunnable
    implements Runnable
{

    public SplashStartRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // Nothing is launched once the splash screen is no longer visible, so no screen opens
        // after the user has left it.
        if(!activity.isVisible())
            return;
        SharedPreferences prefs = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // A stored bearer token means a user session can be restored
        if(prefs.contains("com.veltaren.android.sa.teachYourChildrenWit.user.bearer_token"))
        {
            UdemyAPIConstants.bearerToken = prefs.getString("com.veltaren.android.sa.teachYourChildrenWit.user.bearer_token", null);
            activity.application.mLoggedUserEmail = prefs.getString("com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_email", null);
            (new SplashLoginTask(this, activity)).execute();
            // Returning here keeps the logged-out reset below from clearing the token just
            // restored.
            return;
        }

        // Clear static session state so values from an earlier session are not carried into the
        // logged-out path.
        UdemyAPIConstants.bearerToken = null;
        activity.application.mLoggedUserEmail = null;
        // Main opens with no deeplink, with a deeplink that needs no logged-in user, or in the
        // Ufb app; only otherwise does login open.
        if(!activity.hasDeeplink || !prefs.getBoolean("deeplink_needs_logged_in_user", false) || activity.application.isUfbApp())
            SplashActivity.startMain(activity);
        else
            SplashActivity.startLogin(activity);
    }

    final SplashActivity activity;
}
