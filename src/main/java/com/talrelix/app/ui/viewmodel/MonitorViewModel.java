/*
 * Saves one blood-pressure reading and one glucose reading for the signed-in user, as two separate
 * database inserts under blood_pressure/<uid> and glucose_level/<uid>. saveMonitorData starts both
 * together. Each insert shows progress when it starts and, on completion, reports its own success
 * or failure and hides progress. The callback therefore receives two outcome calls and two hides,
 * in whichever order the writes finish.
 */
package com.talrelix.app.ui.viewmodel;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talrelix.app.commonmethods.FirebaseUtils;
import com.talrelix.app.model.BloodPressureData;
import com.talrelix.app.model.GlucoseLevelData;
import com.talrelix.app.ui.view.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MonitorViewModel {

    public interface CallBack {
        void onSaveBloodPressureSuccess ();
        void onSaveBloodPressureFailed ();
        void onSaveGlucoseLevelSuccess ();
        void onSaveGlucoseLevelFailed ();
        void toggleProgress (boolean show);
    }

    private BaseAppCompatActivity mActivity;
    private CallBack mCallBack;

    public MonitorViewModel (BaseAppCompatActivity activity, CallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
    }

    /**
     * Requires a signed-in user. The first insert to finish hides progress while the other may
     * still be running.
     */
    public void saveMonitorData (BloodPressureData bloodPressureData, GlucoseLevelData glucoseLevelData) {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        saveBloodPressureData (user.getUid(), bloodPressureData);
        saveGlucoseLevelData (user.getUid(), glucoseLevelData);
    }

    private void saveGlucoseLevelData (String userId, GlucoseLevelData glucoseLevelData) {

        List<String> paths = new ArrayList<>();
        paths.add("glucose_level");
        // The same path HistoryViewModel reads glucose history from.
        paths.add(userId);

        if (mCallBack != null)
            mCallBack.toggleProgress(true);

        FirebaseUtils.insertToFirebase(paths, glucoseLevelData, new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {

                // Success is judged only by task.isSuccessful(), and progress is hidden after
                // either outcome.
                if (task.isSuccessful()) {
                    if (mCallBack != null)
                        mCallBack.onSaveGlucoseLevelSuccess();

                } else if (mCallBack != null)
                    mCallBack.onSaveGlucoseLevelFailed();

                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }
        });

    }

    private void saveBloodPressureData (String userId, BloodPressureData bloodPressureData) {

        List<String> paths = new ArrayList<>();
        paths.add("blood_pressure");
        // The same path HistoryViewModel reads blood-pressure history from.
        paths.add(userId);

        if (mCallBack != null)
            mCallBack.toggleProgress(true);

        FirebaseUtils.insertToFirebase(paths, bloodPressureData, new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {

                // Same outcome handling as the glucose insert, reported through the blood-pressure
                // callbacks.
                if (task.isSuccessful()) {
                    if (mCallBack != null)
                        mCallBack.onSaveBloodPressureSuccess();

                } else if (mCallBack != null)
                    mCallBack.onSaveBloodPressureFailed();

                if (mCallBack != null)
                    mCallBack.toggleProgress(false);
            }
        });
    }

}
