// Stand-in for the bottom dialog library, which this project can't fetch: a dialog at the bottom
// of the screen that holds one view.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Builds a title-less dialog pinned to the bottom at full width, its view framed with padding in
 * left, top, right, bottom order; setCustomView must precede build.
 */
public class BottomDialog extends Dialog {
    BottomDialog(BottomDialogBuilder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(builder.context);
        frame.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);
        frame.addView(builder.customView);
        setContentView(frame);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class BottomDialogBuilder {
        final Context context;
        View customView;
        int[] padding;

        public BottomDialogBuilder(Context context) {
            this.context = context;
        }

        public BottomDialogBuilder setCustomView(View view, int left, int top, int right, int bottom) {
            customView = view;
            padding = new int[] {left, top, right, bottom};
            return this;
        }

        public BottomDialog build() {
            return new BottomDialog(this);
        }
    }
}
