/*
 * Binds and releases the two text views of a CumThiHolder: the constructor finds each required
 * view in the row by id and type and stores it in the holder, and unbind sets both fields to null.
 */
package com.bravero.tracuu.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravero.tracuu.R;

public class CumThiHolder_ViewBinding implements Unbinder {
  public CumThiHolder target;

  public CumThiHolder_ViewBinding(CumThiHolder target, View source) {
    this.target = target;

    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CumThiHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvName = null;
  }
}
