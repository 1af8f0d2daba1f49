// Small working replacement for the AnyLayer library (not served by any registry here): only the
// entry point the app calls.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
