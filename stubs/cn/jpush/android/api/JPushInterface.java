// Stand-in for the JPush client SDK. Push is a server-side service that is not rebuilt: this keeps
// what the app hands it (init, the alias per sequence) and sends nothing anywhere.
// init starts the app's push core service by the action the SDK uses for it.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class JPushInterface {
    private static boolean initialized;
    private static final Map<Integer, String> aliases = new HashMap<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
        context.startService(new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName()));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        aliases.put(sequence, alias);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The alias last set with this sequence, or null. */
    public static String getAlias(int sequence) {
        return aliases.get(sequence);
    }
}
