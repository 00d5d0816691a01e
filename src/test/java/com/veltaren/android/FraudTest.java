/*
 * Checks GetFraudUserJob, which sets LOGGED_IN_USER_CAN_BUY_COURSES in the UserInfo preferences
 * from the server's fraud list. Listed ids lose the right to buy, and unlisted ids keep it.
 */
package com.veltaren.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.GetFraudUserJob;

import org.junit.Test;

import retrofit.RetrofitError;

public class FraudTest extends AppTest
{
    private boolean canBuy()
    {
        return prefs().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false);
    }

    @Test
    public void fraudJobRunsThroughTheExecuter() throws Exception
    {
        server.addFraudId(21);
        prefs().edit().putBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true).commit();

        jobExecuter().addJob(new GetFraudUserJob(21L));

        await(() -> !canBuy());
    }

    @Test
    public void canBuyFollowsTheServersAnswer() throws Throwable
    {
        GetFraudUserJob unlisted = new GetFraudUserJob(22L);
        // Built outside the executer, the job gets its dependencies only from this inject call,
        // which must come before onRun.
        UdemyApplication.getObjectGraph().inject(unlisted);
        unlisted.onRun();
        assertTrue(canBuy());

        server.addFraudId(23);
        GetFraudUserJob listed = new GetFraudUserJob(23L);
        UdemyApplication.getObjectGraph().inject(listed);
        listed.onRun();
        assertFalse(canBuy());

        // When the server does not answer, onRun throws RetrofitError and the false stored just
        // before is kept.
        assertThrows(RetrofitError.class, () -> whileServerDown(unlisted::onRun));
        assertFalse(canBuy());
    }
}
