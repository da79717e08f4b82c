// Stand-in for Android-PickerView (com.bigkoo.pickerview): settings a builder collects and its picker view applies.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
  public Context context;
  public OnOptionsSelectListener optionsSelectListener;
  public OnTimeSelectListener timeSelectListener;
  public String titleText = "";
  /** Colours and text size; 0 keeps the widget's own. */
  public int cancelColor;
  public int submitColor;
  public int textColorCenter;
  public int contentTextSize;
  /** Shown time columns: year, month, day, hour, minute, second. */
  public boolean[] type = { true, true, true, false, false, false };
  public Calendar startDate;
  public Calendar endDate;

  public PickerOptions(Context context) {
    this.context = context;
  }
}
