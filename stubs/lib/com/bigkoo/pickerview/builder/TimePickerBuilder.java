// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds a date/time picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  private final PickerOptions options;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    options = new PickerOptions(context);
    options.timeSelectListener = listener;
  }

  /** Which of year, month, day, hour, minute, second are shown. */
  public TimePickerBuilder setType(boolean[] type) {
    options.type = type;
    return this;
  }

  /** Earliest and latest pickable time; either may be null for no bound. */
  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    options.startDate = startDate;
    options.endDate = endDate;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(options);
  }
}
