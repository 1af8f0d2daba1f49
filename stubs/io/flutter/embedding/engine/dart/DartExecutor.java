// Stand-in for the Dart program behind a FlutterEngine. It keeps, per channel name, the handler that
// Android set, and the calls that Android sent to Dart (method and arguments) in order. The start
// and the tests play Dart through it: they hand a MethodCall to a channel's handler and read back
// what Android invoked.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<MethodCall> receivedCalls = new ArrayList<>();

    public void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public MethodChannel.MethodCallHandler getHandler(String channel) {
        return handlers.get(channel);
    }

    /** Android called a Dart method: Dart receives it. */
    public void receive(MethodCall call) {
        receivedCalls.add(call);
    }

    /** The calls Dart has received, oldest first. */
    public List<MethodCall> getReceivedCalls() {
        return receivedCalls;
    }
}
