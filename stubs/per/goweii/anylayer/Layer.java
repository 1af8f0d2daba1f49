// Small working replacement for the AnyLayer library's Layer: a shown layer whose views can be
// found and which can be dismissed.
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {

    public abstract View getView(int id);

    public abstract void dismiss();

    /** Called once when the layer is shown, so that the caller can find its views. */
    public interface DataBinder {
        void bindData(Layer layer);
    }
}
