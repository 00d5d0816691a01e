/*
 * Asks the server whether a user is flagged and stores the answer as the can_buy_courses flag in
 * the UserInfo preferences. A returned user whose id matches turns buying off, and a 404 turns it
 * back on. Any other failure is rethrown so the job framework can rerun the job.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class GetFraudUserJob extends UdemyBaseJob
{
  @Inject
  transient UdemyAPI.UdemyAPIClient udemyApi;
  @Inject
  transient UdemyApplication application;
  @Inject
  transient EventBus eventBus;

  private Long userId;

  public GetFraudUserJob(Long userId)
  {
    super(true, Priority.USER_FACING);
    this.userId = userId;
  }
  public GetFraudUserJob(Long userId, int jobSequenceId)
  {
    super(true, Priority.USER_FACING, jobSequenceId);
    this.userId = userId;
  }

  @Override
  public void onAdded()
  {

  }

  @Override
  protected void onCancel()
  {

  }

  @Override
  public void onRun() throws Throwable
  {
    SharedPreferences prefs = application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    try
    {
      User user = udemyApi.checkFraudUser(userId);
      if (user != null && user.getId().longValue() == userId.longValue())
      {
        prefs.edit().putBoolean("com.veltaren.android.sa.teachYourChildrenWit.can_buy_courses", false).commit();
      }
    }
    catch (Throwable e)
    {
      // Only a 404 response re-enables buying. Other errors leave the stored flag unchanged and
      // are thrown on, so that the retry policy below runs.
      if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null && ((RetrofitError) e).getResponse().getStatus() == 404)
      {
        prefs.edit().putBoolean("com.veltaren.android.sa.teachYourChildrenWit.can_buy_courses", true).commit();
      }
      else
      {
        throw e;
      }
    }
  }

  /**
   * Every failure is retried except the one that isNotAuth405Exception matches.
   */
  @Override
  protected boolean shouldReRunOnThrowable(Throwable t)
  {
    return !isNotAuth405Exception(t);
  }
}
