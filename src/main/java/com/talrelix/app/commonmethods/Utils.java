package com.talrelix.app.commonmethods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public class Utils {

    /**
     * Shows a dialog with two buttons. Each button runs its listener, then closes the dialog.
     */
    public static void showCustomAlertDialog(Activity activity, String title, String message,
                                             String firstButtonText, String secondButtonText,
                                             final View.OnClickListener firstListener,
                                             final View.OnClickListener secondListener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(firstButtonText, null)
                .setNegativeButton(secondButtonText, null)
                .show();
        setButtonListener(dialog, DialogInterface.BUTTON_POSITIVE, firstListener);
        setButtonListener(dialog, DialogInterface.BUTTON_NEGATIVE, secondListener);
    }

    private static void setButtonListener(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public static void showErrorToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a Calendar.DAY_OF_WEEK value, 1 for Sunday to 7 for Saturday, and gives its short
     * English name, "Sun" to "Sat", as the repeat days are stored.
     */
    public static String getDayOfWeekByIndex(int dayOfWeek) {
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        return days[dayOfWeek - 1];
    }
}
