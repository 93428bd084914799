// Stand-in for the Unity engine's UnityPlayer (Unity can't be had here):
// it shows each message sent to a game object in the log instead of delivering it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String parameter) {
        Log.i("UnityPlayer", gameObject + " " + methodName + " " + parameter);
    }
}
