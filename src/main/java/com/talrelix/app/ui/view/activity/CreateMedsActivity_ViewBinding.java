/*
 * Connects a CreateMedsActivity to the views of its layout. The constructor looks up each view by
 * id under a root view, stores it in the activity's field, and attaches listeners that forward
 * taps and check changes to the activity's handler methods. Every lookup is required, so a missing
 * id or a view of the wrong class makes construction fail with an exception naming the field or
 * method in the description string. Each view that gets a listener is also held in a private field
 * here, which is what lets unbind detach every listener later. unbind may run once per instance:
 * it nulls the activity's fields, removes the listeners and drops the held views.
 */
package com.talrelix.app.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.savvi.rangedatepicker.CalendarPickerView;
import com.talrelix.app.R;

public class CreateMedsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by the first unbind, which is how a
   * second unbind is detected.
   */
  private CreateMedsActivity target;

  /**
   * One holder per view that receives a listener, 22 in all, kept only so unbind can remove those
   * listeners whether or not the activity also has a field for the view.
   */
  private View cbByDateRangeView;

  private View layoutSundayView;

  private View layoutMondayView;

  private View layoutTuesdayView;

  private View layoutWednesdayView;

  private View layoutThursdayView;

  private View layoutFridayView;

  private View layoutSaturdayView;

  private View bVibrationView;

  private View bAlarmView;

  private View bNoneView;

  private View bSelectTimeOneView;

  private View bSelectTimeTwoView;

  private View bSelectTimeThreeView;

  private View bSelectTimeFourView;

  /**
   * The six radio views held from here on, and the save button below, get listeners but no field
   * on the activity, so these holders are the only references this class keeps to them.
   */
  private View rbEverydayView;

  private View rbRepeatView;

  private View rbOnceView;

  private View rbTwiceView;

  private View rbThreeTimesView;

  private View rbFourTimesView;

  private View bSaveView;

  @UiThread
  public CreateMedsActivity_ViewBinding(CreateMedsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMedsActivity_ViewBinding(final CreateMedsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, so a view that exists under another
    // class fails here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // layoutProgress and layoutDisabled are bound as plain View, so any view class is accepted for
    // them.
    target.layoutProgress = Utils.findRequiredView(source, R.id.layoutProgressBar, "field 'layoutProgress'");
    target.etMedicationName = Utils.findRequiredViewAsType(source, R.id.etMedicationName, "field 'etMedicationName'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.etAmountToTake = Utils.findRequiredViewAsType(source, R.id.etAmountToTake, "field 'etAmountToTake'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.layoutDisabled = Utils.findRequiredView(source, R.id.layoutDisabled, "field 'layoutDisabled'");
    target.layoutSelection = Utils.findRequiredViewAsType(source, R.id.layoutSelection, "field 'layoutSelection'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarPickerView.class);
    // Reused for each view that needs a listener: each block finds the view, casts it into the
    // activity field where one exists, keeps it in its holder, then attaches the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cbByDateRange, "field 'cbByDateRange' and method 'onToggleByDateRange'");
    target.cbByDateRange = Utils.castView(view, R.id.cbByDateRange, "field 'cbByDateRange'", CheckBox.class);
    cbByDateRangeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleByDateRange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSunday, "field 'layoutSunday' and method 'onRepeatSunday'");
    target.layoutSunday = Utils.castView(view, R.id.layoutSunday, "field 'layoutSunday'", LinearLayout.class);
    layoutSundayView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable it posts after each handled click; that flag is shared by all such listeners, so a
    // fast second tap anywhere on this screen can be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each day's layout calls its own no-argument handler; the day's text view is bound
        // separately just after it.
        target.onRepeatSunday();
      }
    });
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tvSunday, "field 'tvSunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMonday, "field 'layoutMonday' and method 'onRepeatMonday'");
    target.layoutMonday = Utils.castView(view, R.id.layoutMonday, "field 'layoutMonday'", LinearLayout.class);
    layoutMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatMonday();
      }
    });
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tvMonday, "field 'tvMonday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTuesday, "field 'layoutTuesday' and method 'onRepeatTuesday'");
    target.layoutTuesday = Utils.castView(view, R.id.layoutTuesday, "field 'layoutTuesday'", LinearLayout.class);
    layoutTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatTuesday();
      }
    });
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tvTuesday, "field 'tvTuesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutWednesday, "field 'layoutWednesday' and method 'onRepeatWednesday'");
    target.layoutWednesday = Utils.castView(view, R.id.layoutWednesday, "field 'layoutWednesday'", LinearLayout.class);
    layoutWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatWednesday();
      }
    });
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tvWednesday, "field 'tvWednesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutThursday, "field 'layoutThursday' and method 'onRepeatThursday'");
    target.layoutThursday = Utils.castView(view, R.id.layoutThursday, "field 'layoutThursday'", LinearLayout.class);
    layoutThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatThursday();
      }
    });
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tvThursday, "field 'tvThursday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFriday, "field 'layoutFriday' and method 'onRepeatFriday'");
    target.layoutFriday = Utils.castView(view, R.id.layoutFriday, "field 'layoutFriday'", LinearLayout.class);
    layoutFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatFriday();
      }
    });
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tvFriday, "field 'tvFriday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSaturday, "field 'layoutSaturday' and method 'onRepeatSaturday'");
    target.layoutSaturday = Utils.castView(view, R.id.layoutSaturday, "field 'layoutSaturday'", LinearLayout.class);
    layoutSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatSaturday();
      }
    });
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tvSaturday, "field 'tvSaturday'", TextView.class);
    // The three notify buttons share onSelectNotify and pass the tapped view, so the handler has
    // to tell them apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.bVibration, "field 'bVibration' and method 'onSelectNotify'");
    target.bVibration = Utils.castView(view, R.id.bVibration, "field 'bVibration'", Button.class);
    bVibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNotify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bAlarm, "field 'bAlarm' and method 'onSelectNotify'");
    target.bAlarm = Utils.castView(view, R.id.bAlarm, "field 'bAlarm'", Button.class);
    bAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNotify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bNone, "field 'bNone' and method 'onSelectNotify'");
    target.bNone = Utils.castView(view, R.id.bNone, "field 'bNone'", Button.class);
    bNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectNotify(p0);
      }
    });
    // Same pattern for the four time buttons, all routed to onSelectTime with the tapped view.
    view = Utils.findRequiredView(source, R.id.bSelectTimeOne, "field 'bSelectTimeOne' and method 'onSelectTime'");
    target.bSelectTimeOne = Utils.castView(view, R.id.bSelectTimeOne, "field 'bSelectTimeOne'", Button.class);
    bSelectTimeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bSelectTimeTwo, "field 'bSelectTimeTwo' and method 'onSelectTime'");
    target.bSelectTimeTwo = Utils.castView(view, R.id.bSelectTimeTwo, "field 'bSelectTimeTwo'", Button.class);
    bSelectTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bSelectTimeThree, "field 'bSelectTimeThree' and method 'onSelectTime'");
    target.bSelectTimeThree = Utils.castView(view, R.id.bSelectTimeThree, "field 'bSelectTimeThree'", Button.class);
    bSelectTimeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bSelectTimeFour, "field 'bSelectTimeFour' and method 'onSelectTime'");
    target.bSelectTimeFour = Utils.castView(view, R.id.bSelectTimeFour, "field 'bSelectTimeFour'", Button.class);
    bSelectTimeFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime(p0);
      }
    });
    // From here the views get only a listener: the description names just the method and no
    // activity field is assigned, so the activity cannot reach these views through this binding.
    view = Utils.findRequiredView(source, R.id.rbEveryday, "method 'onSelectRepeat'");
    rbEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRepeat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRepeat, "method 'onSelectRepeat'");
    rbRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRepeat(p0);
      }
    });
    // The four dosage radio views share onSelectDosage, as the two repeat views share
    // onSelectRepeat.
    view = Utils.findRequiredView(source, R.id.rbOnce, "method 'onSelectDosage'");
    rbOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDosage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTwice, "method 'onSelectDosage'");
    rbTwiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDosage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbThreeTimes, "method 'onSelectDosage'");
    rbThreeTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDosage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFourTimes, "method 'onSelectDosage'");
    rbFourTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDosage(p0);
      }
    });
    // onSave takes no view; a second tap before clicks are re-enabled is dropped, so a quick
    // double tap yields one call.
    view = Utils.findRequiredView(source, R.id.bSave, "method 'onSave'");
    bSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMedsActivity target = this.target;
    // The target doubles as a cleared flag: a second unbind finds it null and throws instead of
    // running the detach steps on holders already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the steps below, so if any of them throws, a retry of unbind hits the check
    // above.
    this.target = null;

    // Clears only the fields the constructor set on the activity; the listener-only views have no
    // activity field to clear.
    target.toolbar = null;
    target.layoutProgress = null;
    target.etMedicationName = null;
    target.etUnit = null;
    target.etAmountToTake = null;
    target.etDescription = null;
    target.layoutDisabled = null;
    target.layoutSelection = null;
    target.calendarView = null;
    target.cbByDateRange = null;
    target.layoutSunday = null;
    target.tvSunday = null;
    target.layoutMonday = null;
    target.tvMonday = null;
    target.layoutTuesday = null;
    target.tvTuesday = null;
    target.layoutWednesday = null;
    target.tvWednesday = null;
    target.layoutThursday = null;
    target.tvThursday = null;
    target.layoutFriday = null;
    target.tvFriday = null;
    target.layoutSaturday = null;
    target.tvSaturday = null;
    target.bVibration = null;
    target.bAlarm = null;
    target.bNone = null;
    target.bSelectTimeOne = null;
    target.bSelectTimeTwo = null;
    target.bSelectTimeThree = null;
    target.bSelectTimeFour = null;

    ((CompoundButton) cbByDateRangeView).setOnCheckedChangeListener(null);
    cbByDateRangeView = null;
    // Each listener is removed before its holder is nulled; the listeners hold the activity, so a
    // view outliving it would otherwise keep the activity reachable.
    layoutSundayView.setOnClickListener(null);
    layoutSundayView = null;
    layoutMondayView.setOnClickListener(null);
    layoutMondayView = null;
    layoutTuesdayView.setOnClickListener(null);
    layoutTuesdayView = null;
    layoutWednesdayView.setOnClickListener(null);
    layoutWednesdayView = null;
    layoutThursdayView.setOnClickListener(null);
    layoutThursdayView = null;
    layoutFridayView.setOnClickListener(null);
    layoutFridayView = null;
    layoutSaturdayView.setOnClickListener(null);
    layoutSaturdayView = null;
    bVibrationView.setOnClickListener(null);
    bVibrationView = null;
    bAlarmView.setOnClickListener(null);
    bAlarmView = null;
    bNoneView.setOnClickListener(null);
    bNoneView = null;
    bSelectTimeOneView.setOnClickListener(null);
    bSelectTimeOneView = null;
    bSelectTimeTwoView.setOnClickListener(null);
    bSelectTimeTwoView = null;
    bSelectTimeThreeView.setOnClickListener(null);
    bSelectTimeThreeView = null;
    bSelectTimeFourView.setOnClickListener(null);
    bSelectTimeFourView = null;
    rbEverydayView.setOnClickListener(null);
    rbEverydayView = null;
    rbRepeatView.setOnClickListener(null);
    rbRepeatView = null;
    rbOnceView.setOnClickListener(null);
    rbOnceView = null;
    rbTwiceView.setOnClickListener(null);
    rbTwiceView = null;
    rbThreeTimesView.setOnClickListener(null);
    rbThreeTimesView = null;
    rbFourTimesView.setOnClickListener(null);
    rbFourTimesView = null;
    // Last holder; after this no field here refers to a view or to the activity.
    bSaveView.setOnClickListener(null);
    bSaveView = null;
  }
}
