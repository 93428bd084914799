// Stand-in for the game SDK's MSDK plug-in: installing it does nothing.
package com.tsf4g.apollo.plugin.msdk;

public class ApolloPluginMsdk {
    public static final ApolloPluginMsdk Instance = new ApolloPluginMsdk();

    public void Install() {
    }
}
