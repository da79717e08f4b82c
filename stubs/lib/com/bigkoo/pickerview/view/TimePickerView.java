// Stand-in for Android-PickerView (com.bigkoo.pickerview): year..second columns kept inside a date range, in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
  public static final int ID_YEAR = 0x0b1c0021;
  public static final int ID_HOUR = 0x0b1c0024;
  public static final int ID_MINUTE = 0x0b1c0025;

  private static final int[] FIELDS = { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };
  private static final String[] LABELS = { "年", "月", "日", "时", "分", "秒" };
  private static final int[] MIN = { 0, 1, 1, 0, 0, 0 };
  private static final int[] MAX = { 0, 12, 31, 23, 59, 59 };

  private final Column[] wheels = new Column[6];
  private final Calendar start;
  private final Calendar end;
  private final Calendar initial = Calendar.getInstance();
  private boolean limiting;

  public TimePickerView(PickerOptions options) {
    super(options);
    // Without a range: a century either side of this year.
    int year = initial.get(Calendar.YEAR);
    // Android-PickerView instead falls back to the years 1900 through 2100 when no range is given.
    start = options.startDate != null ? options.startDate : new GregorianCalendar(year - 100, 0, 1, 0, 0, 0);
    end = options.endDate != null ? options.endDate : new GregorianCalendar(year + 100, 11, 31, 23, 59, 59);
    int[] values = new int[6];
    for (int i = 0; i < 6; i++) {
      final int index = i;
      Column wheel = addColumn(ID_YEAR + i);
      wheel.setFormatter(value -> (index == 0 ? String.valueOf(value)
          : String.format(Locale.ROOT, "%02d", value)) + LABELS[index]);
      wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
      wheel.onChange = () -> limit(null);
      wheels[i] = wheel;
      values[i] = get(initial, i);
    }
    limit(values);
  }

  private static int get(Calendar calendar, int index) {
    return calendar.get(FIELDS[index]) + (index == 1 ? 1 : 0);
  }

  /**
   * Sets each column's range from the one before it (days of the picked month; the bounds of the
   * range while every earlier column sits on them) and keeps its value inside it.
   */
  private void limit(int[] values) {
    if (limiting) return;
    limiting = true;
    boolean atStart = true;
    boolean atEnd = true;
    int[] picked = new int[6];
    for (int i = 0; i < 6; i++) {
      int value = values != null ? values[i] : wheels[i].getValue();
      int min = i == 0 ? start.get(Calendar.YEAR) : MIN[i];
      int max = i == 0 ? end.get(Calendar.YEAR)
          : i == 2 ? new GregorianCalendar(picked[0], picked[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
          : MAX[i];
      if (atStart) min = Math.max(min, get(start, i));
      if (atEnd) max = Math.min(max, get(end, i));
      max = Math.max(min, max);
      picked[i] = Math.max(min, Math.min(max, value));
      wheels[i].setRange(min, max);
      wheels[i].setValue(picked[i]);
      atStart = atStart && picked[i] == get(start, i);
      atEnd = atEnd && picked[i] == get(end, i);
    }
    limiting = false;
  }

  @Override protected void returnData() {
    if (options.timeSelectListener == null) return;
    Calendar calendar = (Calendar) initial.clone();
    calendar.set(Calendar.MILLISECOND, 0);
    for (int i = 0; i < 6; i++) {
      calendar.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
    }
    options.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
  }
}
