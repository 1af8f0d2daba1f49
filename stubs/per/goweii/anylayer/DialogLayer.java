// Small working replacement for the AnyLayer library's dialog layer. show() puts the inflated content
// over the activity on the given background colour at the given gravity, calls the binder once,
// and honours both cancel flags; dismiss() removes it.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its layer in a full-screen translucent Dialog: content inflates into a coloured
 * FrameLayout at the set gravity, backdrop taps dismiss only when cancelable outside, back follows
 * the key-back flag, and the binder runs before the dialog shows.
 */
public class DialogLayer extends Layer {
    private final Context context;
    private int contentViewId;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private DataBinder dataBinder;
    private Dialog dialog;
    private View root;

    DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public void show() {
        FrameLayout background = new FrameLayout(context);
        background.setBackgroundColor(context.getResources().getColor(backgroundColorRes, context.getTheme()));
        View content = LayoutInflater.from(context).inflate(contentViewId, background, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content are not outside taps.
        content.setClickable(true);
        background.addView(content);
        background.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        root = background;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(background);
        dialog.setCancelable(cancelableOnClickKeyBack);
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
        dialog.show();
    }

    @Override
    public View getView(int id) {
        return root.findViewById(id);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
