/*
 * Lists device contacts in a RecyclerView from one list that the adapter owns. Contacts are
 * replaced as a whole, added, or updated by id. addContact sends an id that is already present to
 * updateContact, so ids stay unique as long as entries arrive only through it. Each change calls
 * notifyDataSetChanged. Rows are inflated into Holder and filled with the contact's photo or a
 * default icon, its name, and an invite button that shows a short toast.
 */
package com.talrelix.app.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrelix.app.R;
import com.talrelix.app.model.DeviceContact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsRecycleViewAdapter extends CustomRecyclerViewAdapter {
    private Activity activity;
    /**
     * Set only by the two-argument constructor; it stays null when the one-argument constructor is
     * used.
     */
    private CallBack listener;
    private List<DeviceContact> deviceContacts;

    public ContactsRecycleViewAdapter(Activity activity) {
        this.activity = activity;
        this.deviceContacts = new ArrayList<>();
    }

    public ContactsRecycleViewAdapter(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.deviceContacts = new ArrayList<>();
        this.listener = callBack;
    }

    public interface CallBack {
        void onContactSelected(DeviceContact deviceContact);
    }

    /**
     * Clears and then copies, so the adapter never keeps the caller's list. Duplicate ids in
     * newList are kept as they are.
     */
    public void setDeviceContacts(List<DeviceContact> newList) {
        deviceContacts.clear();
        deviceContacts.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Replaces every entry whose id equals the given id, ignoring case, and notifies after each
     * replacement. With no match, the list is unchanged.
     */
    public void updateContact(DeviceContact deviceContact) {
        for (int i = 0; i < deviceContacts.size(); i++) {
            if (deviceContacts.get(i).getId().equalsIgnoreCase(deviceContact.getId())) {
                deviceContacts.set(i, deviceContact);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public DeviceContact getContact(int position) {
        return deviceContacts.get(position);
    }

    public List<DeviceContact> getDeviceContacts() {
        return deviceContacts;
    }

    public void addContact(DeviceContact deviceContact) {
        boolean isAlreadyAdded = false;
        // The comparison ignores case, so ids "ab" and "AB" count as the same contact; such a
        // contact is routed to updateContact rather than appended.
        for (int i = 0; i < deviceContacts.size(); i++) {
            if (deviceContacts.get(i).getId().equalsIgnoreCase(deviceContact.getId())) {
                isAlreadyAdded = true;
            }
        }

        if (!isAlreadyAdded) {
            deviceContacts.add(deviceContact);
            notifyDataSetChanged();
        } else {
            updateContact(deviceContact);
        }

    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder customRecycleViewHolder, int position) {
        Holder holder = (Holder) customRecycleViewHolder;
        DeviceContact deviceContact = deviceContacts.get(position);
        // Both branches set an image because holders are reused. Without the fallback, a contact
        // with a null photo would keep the previous contact's picture.
        if (deviceContact.getPhoto() != null) {
            holder.civContactImage.setImageBitmap(deviceContact.getPhoto());
        } else {
            holder.civContactImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default));
        }
        holder.tvContactName.setText(deviceContact.getName());
        // A fresh listener is attached on every bind, replacing the one left over from the
        // holder's previous position.
        holder.bInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "invite", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceContacts.size();
    }

    public class Holder extends CustomRecycleViewHolder {
        @BindView(R.id.civContactImage)
        CircleImageView civContactImage;
        @BindView(R.id.tvContactName)
        TextView tvContactName;
        @BindView(R.id.bInvite)
        Button bInvite;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
