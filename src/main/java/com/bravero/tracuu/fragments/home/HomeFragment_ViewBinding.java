/*
 * Binds HomeFragment's fields and click handlers to the inflated layout, and is the binding that
 * ButterKnife.bind uses for that class. The constructor looks up each annotated field in source by
 * id and hooks four clickable views to the fragment's methods. unbind undoes both steps and can
 * run only once, because it nulls target first and throws on a second call. The four saved views
 * are kept only so that unbind can remove their listeners.
 */
package com.bravero.tracuu.fragments.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravero.tracuu.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the bindings are already released.
   */
  public HomeFragment target;

  public View btSearchView;

  public View btNotifyView;

  public View rlYearView;

  public View rlCumThiView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each field is looked up by id in source. The string names the field or method for Utils.
    target.tvCumThi = Utils.findRequiredViewAsType(source, R.id.tvCumThi, "field 'tvCumThi'", TextView.class);
    target.tvToan = Utils.findRequiredViewAsType(source, R.id.tvToan, "field 'tvToan'", TextView.class);
    target.tvNguVan = Utils.findRequiredViewAsType(source, R.id.tvNguVan, "field 'tvNguVan'", TextView.class);
    target.tvNgoaiNgu = Utils.findRequiredViewAsType(source, R.id.tvNgoaiNgu, "field 'tvNgoaiNgu'", TextView.class);
    target.tvVatLy = Utils.findRequiredViewAsType(source, R.id.tvVatLy, "field 'tvVatLy'", TextView.class);
    target.tvHoaHoc = Utils.findRequiredViewAsType(source, R.id.tvHoaHoc, "field 'tvHoaHoc'", TextView.class);
    target.tvSinhHoc = Utils.findRequiredViewAsType(source, R.id.tvSinhHoc, "field 'tvSinhHoc'", TextView.class);
    target.tvLichSu = Utils.findRequiredViewAsType(source, R.id.tvLichSu, "field 'tvLichSu'", TextView.class);
    target.tvDiaLy = Utils.findRequiredViewAsType(source, R.id.tvDiaLy, "field 'tvDiaLy'", TextView.class);
    target.tvGdcd = Utils.findRequiredViewAsType(source, R.id.tvGdcd, "field 'tvGdcd'", TextView.class);
    target.etSbd = Utils.findRequiredViewAsType(source, R.id.etSbd, "field 'etSbd'", EditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.llDiem = Utils.findRequiredViewAsType(source, R.id.llDiem, "field 'llDiem'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    // findRequiredView throws if the id is absent, so the layout must hold all four clickable
    // views as well as every bound field.
    view = Utils.findRequiredView(source, R.id.btSearch, "method 'clickSearch'");
    btSearchView = view;
    // A DebouncingOnClickListener drops a click that follows another too closely, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNotify, "method 'setNoti'");
    btNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setNoti and clickCumThi take the clicked view, so p0 is passed through, while
        // clickSearch and clickYear take no argument.
        target.setNoti(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlYear, "method 'clickYear'");
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCumThi, "method 'clickCumThi'");
    rlCumThiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCumThi(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of clearing the fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views from this layout after
    // unbinding.
    target.tvCumThi = null;
    target.tvToan = null;
    target.tvNguVan = null;
    target.tvNgoaiNgu = null;
    target.tvVatLy = null;
    target.tvHoaHoc = null;
    target.tvSinhHoc = null;
    target.tvLichSu = null;
    target.tvDiaLy = null;
    target.tvGdcd = null;
    target.etSbd = null;
    target.tvYear = null;
    target.llDiem = null;
    target.llNoData = null;
    target.adViewContainer = null;

    // Each listener is removed before its saved view is dropped, so those views no longer call
    // into the fragment.
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btNotifyView.setOnClickListener(null);
    btNotifyView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
    rlCumThiView.setOnClickListener(null);
    rlCumThiView = null;
  }
}
