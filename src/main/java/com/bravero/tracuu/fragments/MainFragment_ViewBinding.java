/*
 * Binds the bottom bar in a MainFragment's view to its mBottomBar field, requiring a BottomBar
 * with that id; unbind clears the field and throws if it is called twice.
 */
package com.bravero.tracuu.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravero.tracuu.R;
import com.bravero.tracuu.view.BottomBar;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
