/*
 * Binds a DoctorActivity's toolbar, text views and progress layout to its fields and routes taps
 * on the back layout and the two action buttons to onBack, addToContacts and sendMessage. The
 * three clickable views are kept here so unbind can detach their listeners; unbind also nulls the
 * activity's fields and throws if called a second time. Any missing view id or wrong view class
 * makes construction fail.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrelix.app.R;

public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  /**
   * None of these three clickable views has a field on the activity, so these holders are the only
   * references unbind can use to remove their listeners.
   */
  private View layoutBackView;

  private View ibAddToContactsView;

  private View ibMessageView;

  @UiThread
  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorActivity_ViewBinding(final DoctorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tvDoctor, "field 'tvDoctor'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    // The field tvReviewers is filled from the id tvReviewer; the description uses the field name,
    // so an error for a missing view names tvReviewers.
    target.tvReviewers = Utils.findRequiredViewAsType(source, R.id.tvReviewer, "field 'tvReviewers'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tvMoreInfo, "field 'tvMoreInfo'", TextView.class);
    target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgressBar, "field 'layoutProgress'");
    View view;
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onBack'");
    layoutBackView = view;
    // The listeners capture the final target parameter, so they keep calling the activity until
    // unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibAddToContacts, "method 'addToContacts'");
    ibAddToContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMessage, "method 'sendMessage'");
    ibMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDoctor = null;
    target.tvSpecialty = null;
    target.tvRating = null;
    target.tvReviewers = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvMoreInfo = null;
    target.layoutProgress = null;

    // Removing each listener drops the view's path to the activity through the captured target.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ibAddToContactsView.setOnClickListener(null);
    ibAddToContactsView = null;
    ibMessageView.setOnClickListener(null);
    ibMessageView = null;
  }
}
