/*
 * Shows a medicine schedule in a RecyclerView from one list that the adapter owns, replaced as a
 * whole or cleared, with notifyDataSetChanged after each change. Each row shows the time, name,
 * dosage with unit and description, and an alarm icon whose visibility depends on the notice type.
 * A long press on a row reports that row's medicine through CallBack so the caller can handle
 * removal.
 */
package com.talrelix.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrelix.app.R;
import com.talrelix.app.model.Medicine;

import java.util.ArrayList;
import java.util.List;

public class MedicineRecyclerViewAdapter extends RecyclerView.Adapter<MedicineRecyclerViewAdapter.ViewHolder> {
    /**
     * Created with the adapter and never reassigned, so the list is never null and
     * setMedicineDataModel copies into it.
     */
    private List<Medicine> medicines = new ArrayList<>();
    private CallBack callBack;

    public interface CallBack {
        void onRemoveFromList(Medicine medicine);
    }

    /**
     * The CallBack is called without a null check when a row is long-pressed, so it must be
     * non-null by then.
     */
    public MedicineRecyclerViewAdapter(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clearing before addAll makes this a replacement; an empty list leaves no rows.
     */
    public void setMedicineDataModel(List<Medicine> list) {
        this.medicines.clear();
        this.medicines.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.medicines.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Medicine medicine = medicines.get(position);
        holder.tvTime.setText(medicine.getTime());
        holder.tvMedicineName.setText(medicine.getMedicationName());
        // Amount and unit are joined by one space; for example, 2 and "tablets" become "2
        // tablets".
        holder.tvDosage.setText(medicine.getAmountToTake()+" "+medicine.getUnit());
        holder.tvDescription.setText(medicine.getMedicationDescription());
        // The comparison ignores case, so "None" or "NONE" also hide the alarm icon. Setting
        // visibility in both branches keeps reused holders from showing the previous row's state.
        if(!medicine.getNoticeType().equalsIgnoreCase("none")){
            holder.ivAlarm.setVisibility(View.VISIBLE);
        }else{
            holder.ivAlarm.setVisibility(View.GONE);
        }

        // The delete icon is hidden on every bind; removal is reached through the long press
        // instead.
        holder.ivDelete.setVisibility(View.GONE);
        // A long press asks to remove the row's medicine.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // medicine is final, so the listener captured in this bind reports this position's
                // item.
                callBack.onRemoveFromList(medicine);
                // Returning true consumes the long press, so no further click handling runs for
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return medicines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMedicineName)
        TextView tvMedicineName;
        @BindView(R.id.tvDosage)
        TextView tvDosage;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ivAlarm)
        ImageView ivAlarm;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
