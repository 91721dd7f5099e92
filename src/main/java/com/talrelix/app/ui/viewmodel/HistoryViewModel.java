/*
 * Loads the signed-in user's glucose and blood-pressure history from the realtime database and
 * streams it to the screen through CallBack. Each load method attaches a child listener under
 * glucose_level/<uid> or blood_pressure/<uid>. Every added or changed child is converted, stamped
 * with its snapshot key and merged into the matching in-memory list, and then the whole list goes
 * back to the callback. Both lists live as long as this object, so a child reported again replaces
 * its earlier entry instead of being added twice. Progress is shown on each load and hidden by a
 * child event, a cancellation or the delayed runnable.
 */
package com.talrelix.app.ui.viewmodel;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.talrelix.app.commonmethods.FirebaseUtils;
import com.talrelix.app.commonmethods.Utils;
import com.talrelix.app.model.BloodPressureData;
import com.talrelix.app.model.GlucoseLevelData;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel {

    /**
     * The screen implements this. Each loaded method receives the list field held here rather than
     * a copy, after every merge, so the screen sees later changes through the same reference.
     */
    public interface CallBack {
        void onGlucoseLevelHistoryLoaded (List<GlucoseLevelData> glucoseLevelDataList);
        void onBloodPressureHistoryLoaded (List<BloodPressureData> bloodPressureDataList);
        void toggleProgress (boolean show);
    }

    private BaseAppCompatActivity mActivity;
    private CallBack mCallBack;
    /**
     * Neither list is cleared by a load, so calling a load again merges into what is already held.
     * Entries are matched only by the key of their database child.
     */
    private List<BloodPressureData> bloodPressureDataList = new ArrayList<>();
    private List<GlucoseLevelData> glucoseLevelDataList = new ArrayList<>();

    /**
     * Hides progress 5 s after a load starts, as a path without children, such as a history
     * before its first reading, gets no child event.
     */
    private Handler progressBarHandler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            if (mCallBack != null)
                mCallBack.toggleProgress(false);

        }
    };

    public HistoryViewModel (BaseAppCompatActivity activity, CallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
    }

    /**
     * Requires a signed-in user, because getCurrentUser() is dereferenced without a check. With no
     * session, this throws NullPointerException before anything is shown.
     */
    public void loadGlucoseLevelHistory () {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (mCallBack != null)
            mCallBack.toggleProgress(true);
        // Each call posts another 5 s fallback. Child events do not cancel it, so a further
        // toggleProgress(false) can follow one that has already been made.
        progressBarHandler.postDelayed(progressRunnable, 5000);

        // The segments form glucose_level/<uid>, and each child under it is one reading.
        List<String> paths = new ArrayList<>();
        paths.add("glucose_level");
        paths.add(user.getUid());

        FirebaseUtils.getDataFromFirebase(paths, new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // Progress is turned off here from child events. If the path has no children,
                // progressRunnable turns it off.
                addUpdateGlucoseData (dataSnapshot);
                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                // A changed child carries a key that is already in the list, so
                // addUpdateGlucoseData replaces that entry in place and keeps its position.
                addUpdateGlucoseData (dataSnapshot);

                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }

            // Removals and moves are not handled, so a reading deleted in the database stays in
            // this object's list.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                // On cancellation no list is delivered. Progress is hidden and the user sees a
                // toast.
                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
                Utils.showErrorToastMessage(mActivity, "History could not be loaded.");
            }
        });
    }

    /**
     * Same flow as loadGlucoseLevelHistory, under blood_pressure/<uid>, feeding the pressure list
     * and onBloodPressureHistoryLoaded.
     */
    public void loadBloodPressureHistory () {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (mCallBack != null)
            mCallBack.toggleProgress(true);
        progressBarHandler.postDelayed(progressRunnable, 5000);

        List<String> paths = new ArrayList<>();
        paths.add("blood_pressure");
        paths.add(user.getUid());

        FirebaseUtils.getDataFromFirebase(paths, new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                addUpdatePressureData (dataSnapshot);
                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                addUpdatePressureData (dataSnapshot);
                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
                Utils.showErrorToastMessage(mActivity, "History could not be loaded.");
            }
        });
    }

    /**
     * Adds the reading if its key is new and otherwise replaces the entry with that key, then
     * delivers the full list. For example, children k1 and then k2 give [k1, k2], and a later
     * change to k1 gives [k1', k2], so insertion order is kept.
     */
    private void addUpdatePressureData (DataSnapshot dataSnapshot) {
        BloodPressureData data = dataSnapshot.getValue(BloodPressureData.class);
        data.setKey(dataSnapshot.getKey());

        if (!pressureDataExist(data))
            bloodPressureDataList.add(data);
        else
            updatePressureData(data);

        if (mCallBack != null)
            mCallBack.onBloodPressureHistoryLoaded(bloodPressureDataList);
    }

    /**
     * Replaces every entry whose key matches. There is at most one such entry, since new items are
     * added only after pressureDataExist returns false.
     */
    private void updatePressureData (BloodPressureData data) {
        for (int i = 0; i < bloodPressureDataList.size(); i++) {
            if (bloodPressureDataList.get(i).getKey().equals(data.getKey()))
                bloodPressureDataList.set(i, data);
        }
    }

    /**
     * Linear scan by key, so each merge costs time proportional to the list length.
     */
    private boolean pressureDataExist (BloodPressureData data) {
        for (BloodPressureData pressureData: bloodPressureDataList) {
            if (pressureData.getKey().equals(data.getKey()))
                return true;
        }
        return false;
    }

    /**
     * Glucose counterpart of addUpdatePressureData, with the same add-or-replace rule and a
     * full-list delivery after each merge.
     */
    private void addUpdateGlucoseData (DataSnapshot dataSnapshot) {
        GlucoseLevelData data = dataSnapshot.getValue(GlucoseLevelData.class);
        data.setKey(dataSnapshot.getKey());

        if (!glucoseDataExist(data))
            glucoseLevelDataList.add(data);
        else
            updateGlucoseData(data);

        if (mCallBack != null)
            mCallBack.onGlucoseLevelHistoryLoaded(glucoseLevelDataList);
    }

    private void updateGlucoseData (GlucoseLevelData data) {
        for (int i = 0; i < glucoseLevelDataList.size(); i++) {
            if (glucoseLevelDataList.get(i).getKey().equals(data.getKey()))
                glucoseLevelDataList.set(i, data);
        }
    }

    private boolean glucoseDataExist (GlucoseLevelData data) {
        for (GlucoseLevelData glucoseLevelData: glucoseLevelDataList) {
            if (glucoseLevelData.getKey().equals(data.getKey()))
                return true;
        }
        return false;
    }

}
