/*
 * Retrofit callback for a visit request: success casts the result to Visit and passes it to
 * handleVisit, while failure only logs. A valid visit hash becomes the interceptor's static visit
 * token, is saved to shared preferences and restarts the refresh timer; visitor hash and country
 * id are saved when present.
 */
package unnamed;

import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitCallback
    implements Callback
{

    public VisitCallback(SetupVisitJob job)
    {
        this.job = job;
    }

    public void failure(RetrofitError error)
    {
        L.e(error);
    }

    public void handleVisit(Visit visit, Response response)
    {
        // A null visit or a null, empty or whitespace-only hash leaves tokens, preferences and
        // timer untouched.
        if(visit != null && StringUtils.isNotBlank(visit.getHash()))
        {
            UdemyAPIRequestInterceptor.visitToken = visit.getHash();
            job.application.addToSharedPref("com.veltaren.android.sa.teachYourChildrenWit.visit", UdemyAPIRequestInterceptor.visitToken);
            // The timer updates only after a usable hash has been stored.
            SetupVisitJob.updateVisitRefreshTimer(job.application);
            // Visitor and country are checked separately, so either can be missing without
            // blocking the other.
            if(visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash()))
            {
                UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                job.application.addToSharedPref("com.veltaren.android.sa.teachYourChildrenWit.visitor", UdemyAPIRequestInterceptor.visitorToken);
            }
            if(visit.getCountry() != null && StringUtils.isNotBlank(visit.getCountry().getId()))
            {
                job.application.addToSharedPref("com.veltaren.android.sa.teachYourChildrenWit.country", visit.getCountry().getId());
            }
        }
    }

    public void success(Object result, Response response)
    {
        handleVisit((Visit)result, response);
    }

    final SetupVisitJob job;
}
