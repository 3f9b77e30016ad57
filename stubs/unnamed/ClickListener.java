// Stand-in for the bindings' click listener: ButterKnife's debouncing one, whose doClick each
// binding fills.
package unnamed;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ClickListener extends DebouncingOnClickListener {
}
