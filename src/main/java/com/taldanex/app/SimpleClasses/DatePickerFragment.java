/*
 * Builds a platform date picker dialog that opens on the current date. When the user confirms a
 * date, it passes that date as one formatted string to whatever listener was set.
 */
package com.taldanex.app.SimpleClasses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog themed by the "customStyle" argument; hands the picked date as dd/MM/yyyy to
 * its listener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Receives the picked date. Set it before the user confirms, because a missing listener drops
     * the pick.
     */
    public interface DatePickerListener {
        void onDatePicked(String date);
    }

    private DatePickerListener datePickerListener;

    public void setDatePickerListener(DatePickerListener datePickerListener) {
        this.datePickerListener = datePickerListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // requireArguments throws if the fragment was created without arguments, and a missing
        // customStyle key reads as 0.
        return new DatePickerDialog(requireActivity(), requireArguments().getInt("customStyle"), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (datePickerListener != null) {
            // Calendar months are zero-based, so January arrives as 0 and is written 01. Locale.US
            // keeps the digits ASCII.
            datePickerListener.onDatePicked(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
        }
    }
}
