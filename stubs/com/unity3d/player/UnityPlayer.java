// Stand-in for Unity: UnitySendMessage logs the message instead of delivering it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String parameter) {
        Log.i("UnityPlayer", gameObject + " " + methodName + " " + parameter);
    }
}
