/*
 * Entry activity built on ApolloPlayerActivity. A static block loads the native libraries, and the
 * constructor installs the MSDK plugin and hands the app ids and keys to the base class. Lifecycle
 * overrides delegate to the base class; onCreate, onSaveInstanceState, onActivityResult and
 * onNewIntent catch its exceptions instead of letting them propagate.
 */
package com.tencent.ixnotec;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.tsf4g.apollo.ApolloPlayerActivity;
import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;
import com.tsf4g.apollo.plugin.msdk.ApolloPluginMsdk;

public class MainActivity extends ApolloPlayerActivity
{
    private ApolloPlatformInfo info = new ApolloPlatformInfo();

    static {
        // Runs once, when the class is initialized, before any constructor call.
        System.loadLibrary("apollo");
        System.loadLibrary("MsdkAdapter");
    }
	
    public MainActivity()
    {
        // The plugin is installed before setAppInfo, inside the constructor, so both are done
        // before onCreate.
        ApolloPluginMsdk.Instance.Install();
		
        info.qqAppId = "YOUR_QQ_APP_ID";
        info.qqAppKey = "YOUR_QQ_APP_KEY";
        info.wxAppId = "YOUR_WX_APP_ID";
        info.msdkKey = "YOUR_MSDK_KEY";
        info.offerId = "YOUR_OFFER_ID";
		
        super.setAppInfo(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // An exception from the base onCreate is logged and the activity carries on.
        try {
            super.onCreate(savedInstanceState);
            Log.i("MainActivity","ApolloTest onCreate");
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "onCreate", e);
        }
    }

	
    /**
     * These overrides add nothing beyond calling the base class.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
    }
	
    @Override
    protected void onResume()
    {
        super.onResume();
    }

	
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

	
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Exceptions here are dropped without logging.
        try {
            super.onSaveInstanceState(savedInstanceState);
        }
        catch (Exception e)
        {
			
        }
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try {
            // The result code is logged before the base class handles the result.
            Log.i("MainActivity resultCode",Integer.toString(resultCode));
            super.onActivityResult(requestCode, resultCode, data);
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "onActivityResult", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        try {
            // Logged before the base class handles the intent; its errors are logged, not
            // rethrown.
            Log.i("MainActivity","onNewIntent");
            super.onNewIntent(intent);
        }
        catch (Exception e)
        {
            Log.e("MainActivity", "onNewIntent", e);
        }
    }

}
