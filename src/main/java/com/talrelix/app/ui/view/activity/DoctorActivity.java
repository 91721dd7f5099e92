/*
 * Shows one doctor's profile. After the view is ready it binds the views, sets up the toolbar,
 * shows the progress overlay and asks DoctorViewModel for a fixed doctor record; the view model
 * answers through showDoctorInfo, which fills the text views, keeps the record and hides the
 * progress. The contact and message buttons read that stored record and do nothing before it
 * arrives.
 */
package com.talrelix.app.ui.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrelix.app.R;
import com.talrelix.app.model.DoctorInfo;
import com.talrelix.app.ui.viewmodel.DoctorViewModel;

public class DoctorActivity extends BaseAppCompatActivity implements DoctorViewModel.CallBack {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.tvDoctor) TextView tvDoctor;
  @BindView(R.id.tvSpecialty) TextView tvSpecialty;
  @BindView(R.id.tvRating) TextView tvRating;
  @BindView(R.id.tvReviewer) TextView tvReviewers;
  @BindView(R.id.tvPhone) TextView tvPhone;
  @BindView(R.id.tvEmail) TextView tvEmail;
  @BindView(R.id.tvAddress) TextView tvAddress;
  @BindView(R.id.tvMoreInfo) TextView tvMoreInfo;
  @BindView(R.id.layoutProgressBar) View layoutProgress;

  private DoctorInfo doctorInfo;
  private DoctorViewModel doctorViewModel;
  private Unbinder unbinder;

  @OnClick(R.id.layoutBack) public void onBack() {
    onBackPressed();
  }

  /**
   * Opens the contacts app's insert screen, prefilled with the doctor's email and phone, both
   * typed as work. Uses doctorInfo, which only showDoctorInfo sets; until then the tap does nothing.
   */
  @OnClick(R.id.ibAddToContacts) public void addToContacts() {
    if (doctorInfo == null) return;
    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, doctorInfo.getEmail())
        .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
            ContactsContract.CommonDataKinds.Email.TYPE_WORK)

        .putExtra(ContactsContract.Intents.Insert.PHONE, doctorInfo.getPhoneNumber())
        .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);

    startActivity(intent);
  }

  @OnClick(R.id.ibMessage) public void sendMessage() {
    if (doctorInfo == null) return;
    // Uri.fromParts puts the phone number into an sms: URI, encoding it, and ACTION_VIEW hands it
    // to an app that handles that scheme, with no message text.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", doctorInfo.getPhoneNumber(), null));
    startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_doctor;
  }

  @Override
  protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    super.onViewReady(savedInstanceState, intent);
    // Must run before initializeViews, which uses the bound toolbar and layoutProgress.
    unbinder = ButterKnife.bind(this);
    initializeViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unbinder is set only in onViewReady, so this assumes that callback ran.
    unbinder.unbind();
  }

  private void initializeViews() {
    setSupportActionBar(toolbar);
    setToolbar(false, false, false, false, "");
    // The activity goes in as both arguments; as a DoctorViewModel.CallBack it is where
    // showDoctorInfo results arrive.
    doctorViewModel = new DoctorViewModel(this, this);

    // Stays shown until showDoctorInfo hides it.
    toggleProgress(true, layoutProgress);
    doctorViewModel.getDoctorInfo("-LSPtMy83R6kv6UzxfMt");
  }

  @Override
  public void showDoctorInfo(DoctorInfo doctorInfo) {
    this.doctorInfo = doctorInfo;

    tvDoctor.setText(doctorInfo.getName());
    tvSpecialty.setText(doctorInfo.getSpecialty());

    // Rating may be absent; then the rating and reviewer views keep their current text. With 12
    // reviewers the second view reads (12 reviewers).
    if (doctorInfo.getRating() != null) {
      tvRating.setText(String.valueOf(doctorInfo.getRating().getRate()));
      tvReviewers.setText("("+doctorInfo.getRating().getReviewers()+" reviewers)");
    }

    tvPhone.setText(doctorInfo.getPhoneNumber());
    tvEmail.setText(doctorInfo.getEmail());
    tvAddress.setText(doctorInfo.getAddress());
    tvMoreInfo.setText(doctorInfo.getMoreInfo());

    toggleProgress(false, layoutProgress);
  }
}
