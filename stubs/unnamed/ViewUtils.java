// Stand-in for the view-binding helper of the bindings' generator: each lookup is a required one,
// handed on to ButterKnife's own.
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

public final class ViewUtils {
    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
