/*
 * Opens the platform date or time picker preset from a millisecond timestamp. The picked moment
 * goes as epoch millis to a callback whose Single is subscribed with no handlers. Each dialog is
 * shown before its buttons are restyled, because AlertDialog.getButton returns null until the
 * dialog has been created, and resetBackground takes a non-null Button.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import io.reactivex.Single
import java.util.Calendar

fun datePickerDialog(context: Context, timeMillis: Long, dateFunc: (Long) -> Single<Unit>) {
	val calendar = Calendar.getInstance().apply {
		this.timeInMillis = timeMillis
	}
	val dialog = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
		override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

			val calendar = Calendar.getInstance()
			// The chosen day is fixed at 23:59, the end of that day, while seconds and
			// milliseconds keep the current clock's values, since only year through minute are
			// set.
			calendar.set(year, month, dayOfMonth, 23, 59)
			dateFunc(calendar.timeInMillis).subscribe()
		}
	}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
	dialog.show()
	overrideButtonStyle(dialog)
}

fun timePickerDialog(context: Context, timeMillis: Long, timeFunc: (Long) -> Single<Unit>) {
	val calendar = Calendar.getInstance().apply {
		this.timeInMillis = timeMillis
	}
	val dialog = TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener {
		override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
			// The date part comes from now, not from timeMillis; only hour and minute are
			// replaced, and seconds and milliseconds stay as they are now.
			val cal = Calendar.getInstance()
			cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
			cal.set(Calendar.MINUTE, minute)
			timeFunc(cal.timeInMillis).subscribe()
		}
	}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
	dialog.show()
	overrideButtonStyle(dialog)
}

private fun overrideButtonStyle(alertDialog: AlertDialog) {
	val button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
	resetBackground(button)

	// The negative button is always restyled, and the positive one as well before Lollipop.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
		val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
		resetBackground(button)
	}
}

private fun resetBackground(button: Button) {
	button.setBackgroundColor(Color.TRANSPARENT)
	button.setTextColor(ContextCompat.getColor(button.context, R.color.colorAccent))
}
