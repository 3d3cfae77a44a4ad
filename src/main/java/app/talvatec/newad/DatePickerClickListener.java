/*
 * On click, opens a date picker set to today in the default time zone and stores it on the
 * fragment. The fragment itself is passed as the picker's listener, so the chosen date goes back
 * to it. Each click builds a new dialog that replaces the previous one. Dates in the supplied list
 * are parsed with CityUtils.ISO_DATE_TIME_FORMAT and disabled in the picker.
 */
package app.talvatec.newad;

import android.os.Build;
import android.view.View;

import com.pelvivex.bgvoice.android.mitarel.ui.talteRo.newAd.MitaRelSubmitNewAd;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.support.CityUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class DatePickerClickListener implements View.OnClickListener {

    public final MitaRelSubmitNewAd fragment;
    public final List selectedDates;

    @Override
    public final void onClick(View v) {

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, and the picker takes zero-based months
        // too, so the value is passed unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a picker set to today that reports the chosen date to the fragment
        // The picker version depends on the API level: VERSION_1 below 23, VERSION_2 otherwise.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        fragment.datePickerDialog = datePickerDialog;
        MitaRelSubmitNewAd.getDatePickerDialog(fragment).vibrate(false);

        List mDisabledDays = selectedDates;
        int size = mDisabledDays.size();

        Calendar[] disabledCalendars = new Calendar[size];

        // The zone is set on the static format object itself, so it stays set for every later use
        // of CityUtils.ISO_DATE_TIME_FORMAT.
        CityUtils.ISO_DATE_TIME_FORMAT.setTimeZone(TimeZone.getDefault());
        for (int i = 0; i < size; ++i) {
            Calendar newDay = Calendar.getInstance(TimeZone.getDefault());
            try {
                // Each list element must be a String, or the cast throws ClassCastException.
                Date d = CityUtils.ISO_DATE_TIME_FORMAT.parse((String) mDisabledDays.get(i));

                newDay.setTime(d);
                disabledCalendars[i] = newDay;
            } catch (ParseException e) {
                // An unparseable string is only printed, its slot in disabledCalendars stays null,
                // and the loop goes on. An empty list yields an empty array.
                e.printStackTrace();
            }
        }

        // Disable the given dates in the picker
        MitaRelSubmitNewAd.getDatePickerDialog(fragment).setDisabledDays(disabledCalendars);

        // Use the default time zone for the picker and its formats
        MitaRelSubmitNewAd.getDatePickerDialog(fragment).setTimeZone(TimeZone.getDefault());

        // The dialog is shown through the child fragment manager under the tag "Datepickerdialog",
        // so it belongs to this fragment.
        MitaRelSubmitNewAd.getDatePickerDialog(fragment).show(fragment.getChildFragmentManager(), "Datepickerdialog");
    }

    public DatePickerClickListener(MitaRelSubmitNewAd f, List d) {
        super();
        this.fragment = f;
        this.selectedDates = d;
    }
}
