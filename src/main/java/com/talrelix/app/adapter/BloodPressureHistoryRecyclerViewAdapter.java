/*
 * Feeds a RecyclerView with blood-pressure readings held in one list that the adapter owns.
 * Callers replace, append, update by key or clear that list, and each change calls
 * notifyDataSetChanged so every visible row is rebound. onCreateViewHolder inflates a row and
 * wraps it in Holder, whose constructor binds the row's views. onBindViewHolder then fills those
 * views from the reading at that position and tints alternate rows.
 */
package com.talrelix.app.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrelix.app.R;
import com.talrelix.app.commonmethods.DateUtils;
import com.talrelix.app.model.BloodPressureData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodPressureHistoryRecyclerViewAdapter extends CustomRecyclerViewAdapter {
    /**
     * setBloodPressureDataList copies entries into this list rather than keeping the caller's
     * list. getBloodPressureDataList hands out this live list, so edits made through it show only
     * after a notify.
     */
    private List<BloodPressureData> bloodPressureDataList;
    private Activity mActivity;
    private CallBack callBack;

    public interface CallBack {
    }

    public BloodPressureHistoryRecyclerViewAdapter(Activity mActivity, CallBack callBack) {
        this.mActivity = mActivity;
        bloodPressureDataList = new ArrayList<>();
        this.callBack = callBack;
    }

    /**
     * Clearing before addAll makes this a full replacement. An empty list leaves the adapter
     * showing no rows.
     */
    public void setBloodPressureDataList(List<BloodPressureData> bloodPressureDataList) {
        this.bloodPressureDataList.clear();
        this.bloodPressureDataList.addAll(bloodPressureDataList);
        notifyDataSetChanged();
    }

    public void addBloodPressureData(BloodPressureData bloodPressureData) {
        this.bloodPressureDataList.add(bloodPressureData);
        notifyDataSetChanged();
    }

    public List<BloodPressureData> getBloodPressureDataList() {
        return bloodPressureDataList;
    }

    /**
     * Matches by getKey, ignoring case, and replaces every matching entry in place. With no match,
     * nothing changes and no notify happens.
     */
    public void updateBloodPressureData(BloodPressureData bloodPressureData) {
        for (int i = 0; i < this.bloodPressureDataList.size(); i++) {
            if (this.bloodPressureDataList.get(i).getKey().equalsIgnoreCase(bloodPressureData.getKey())) {
                this.bloodPressureDataList.set(i, bloodPressureData);
                notifyDataSetChanged();
            }
        }
    }

    public void clearBloodPressureDataList() {
        this.bloodPressureDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 to getItemCount() - 1.
     */
    public BloodPressureData getBloodPressureData(int position) {
        return bloodPressureDataList.get(position);
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_blood_pressure, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder customRecycleViewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only Holder instances.
        Holder holder = (Holder) customRecycleViewHolder;
        BloodPressureData data = bloodPressureDataList.get(position);
        try {
            // The stored date-time string is parsed once and then formatted twice. tvDate shows
            // the date on one line and the time on the next, joined by the platform line
            // separator.
            Date dateTime = DateUtils.DATE_FORMATTER_YYYY_MM_DD_HH_MM_SS.parse(data.getDateTime());
            String date = DateUtils.DATE_FORMATTER_DD_MM_YYYY.format(dateTime);
            String time = DateUtils.TIME_FORMATTER_HH_MM.format(dateTime);
            holder.tvDate.setText(date + System.getProperty("line.separator") + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each value sits above its unit on a second line; for example, a systolic value of 120
        // shows as 120 with mmHg beneath it.
        holder.tvSystolic.setText(data.getSystolic() + System.getProperty("line.separator") + "mmHg");
        holder.tvDiastolic.setText(data.getDiastolic() + System.getProperty("line.separator") + "mmHg");
        holder.tvPulse.setText(data.getHeartRate() + System.getProperty("line.separator") + "BPM");

        // set background color
        holder.layoutParent.setBackgroundColor(
                ContextCompat.getColor(mActivity, isOdd(position) ? R.color.gray : R.color.gray_light));
    }

    @Override
    public int getItemCount() {
        return bloodPressureDataList.size();
    }

    /**
     * Tests the lowest bit. Position 3 gives 3 & 1 = 1, so odd rows get gray and even rows,
     * starting at 0, get gray_light.
     */
    private boolean isOdd(int position) {
        return (position & 1) != 0;
    }

    public class Holder extends CustomRecycleViewHolder {
        @BindView(R.id.layoutParent)
        LinearLayout layoutParent;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvSystolic)
        TextView tvSystolic;
        @BindView(R.id.tvDiastolic)
        TextView tvDiastolic;
        @BindView(R.id.tvPulse)
        TextView tvPulse;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
