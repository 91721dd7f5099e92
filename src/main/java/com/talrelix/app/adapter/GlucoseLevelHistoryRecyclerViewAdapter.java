/*
 * Shows glucose readings in a RecyclerView from one list that the adapter owns. Callers replace,
 * append, update by key or clear that list, and each change calls notifyDataSetChanged so visible
 * rows are rebound. onCreateViewHolder inflates a row into Holder, which binds its views.
 * onBindViewHolder fills those views with the reading's date and time, measurement time and value
 * with units, and tints alternate rows.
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
import com.talrelix.app.model.GlucoseLevelData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GlucoseLevelHistoryRecyclerViewAdapter extends CustomRecyclerViewAdapter {
    /**
     * getGlucoseLevelData() returns this live list itself, so changes made through that reference
     * appear only after a notify.
     */
    private List<GlucoseLevelData> glucoseLevelData;
    private Activity mActivity;
    private CallBack callBack;

    public interface CallBack {
    }

    public GlucoseLevelHistoryRecyclerViewAdapter(Activity mActivity, CallBack callBack) {
        this.mActivity = mActivity;
        glucoseLevelData = new ArrayList<>();
        this.callBack = callBack;
    }

    /**
     * Clears and then copies, so the adapter keeps its own list; an empty argument leaves no rows.
     */
    public void setGlucoseLevelData(List<GlucoseLevelData> glucoseLevelData) {
        this.glucoseLevelData.clear();
        this.glucoseLevelData.addAll(glucoseLevelData);
        notifyDataSetChanged();
    }

    public void addGlucoseLevelData(GlucoseLevelData glucoseLevelData) {
        this.glucoseLevelData.add(glucoseLevelData);
        notifyDataSetChanged();
    }

    public List<GlucoseLevelData> getGlucoseLevelData() {
        return glucoseLevelData;
    }

    /**
     * Replaces every entry whose getKey matches, ignoring case, notifying once per replacement.
     * With no match, nothing changes and no notify is sent.
     */
    public void updateGlucoseLevelData(GlucoseLevelData glucoseLevelData) {
        for (int i = 0; i < this.glucoseLevelData.size(); i++) {
            if (this.glucoseLevelData.get(i).getKey().equalsIgnoreCase(glucoseLevelData.getKey())) {
                this.glucoseLevelData.set(i, glucoseLevelData);
                notifyDataSetChanged();
            }
        }

    }

    public void clearGlucoseLevelDataList() {
        this.glucoseLevelData.clear();
        notifyDataSetChanged();
    }

    /**
     * Overloads the list getter by position and throws IndexOutOfBoundsException outside 0 to
     * getItemCount() - 1.
     */
    public GlucoseLevelData getGlucoseLevelData(int position) {
        return glucoseLevelData.get(position);
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_glucose_level, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder customRecycleViewHolder, int position) {
        // The cast is valid because onCreateViewHolder returns only Holder instances.
        Holder holder = (Holder) customRecycleViewHolder;
        // The local variable shadows the list field, so the field has to be reached through this.
        GlucoseLevelData glucoseLevelData = this.glucoseLevelData.get(position);
        try {
            // The stored timestamp is parsed once and formatted into a date and a time, shown on
            // two lines in tvDate.
            Date dateTime = DateUtils.DATE_FORMATTER_YYYY_MM_DD_HH_MM_SS.parse(glucoseLevelData.getDateTime());
            String date = DateUtils.DATE_FORMATTER_DD_MM_YYYY.format(dateTime);
            String time = DateUtils.TIME_FORMATTER_HH_MM.format(dateTime);
            holder.tvDate.setText(date + System.getProperty("line.separator") + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tvMeasurementTime.setText(glucoseLevelData.getMeasurementTime());
        // The value appears above its unit; for example, 110 shows as 110 with mg/dL on the next
        // line.
        holder.tvMeasurement.setText(glucoseLevelData.getMeasurement() + System.getProperty("line.separator") + "mg/dL");

        // set background color
        holder.layoutParent.setBackgroundColor(
                ContextCompat.getColor(mActivity, isOdd(position) ? R.color.gray : R.color.gray_light));
    }

    @Override
    public int getItemCount() {
        return glucoseLevelData.size();
    }

    /**
     * Checks the lowest bit. Position 2 gives 2 & 1 = 0, so it is even and gets gray_light, while
     * odd positions get gray.
     */
    private boolean isOdd(int position) {
        return (position & 1) != 0;
    }

    public class Holder extends CustomRecycleViewHolder {
        @BindView(R.id.layoutParent)
        LinearLayout layoutParent;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvMeasurementTime)
        TextView tvMeasurementTime;
        @BindView(R.id.tvMeasurement)
        TextView tvMeasurement;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
