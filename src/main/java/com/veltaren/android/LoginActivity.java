/*
 * Shows the login layout and nothing more; SplashActivity.startLogin opens it.
 */
package com.veltaren.android;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
    }
}
