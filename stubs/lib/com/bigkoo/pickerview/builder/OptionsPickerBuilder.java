// Stand-in for Android-PickerView (com.bigkoo.pickerview): builds a linked options picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final PickerOptions options;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    options = new PickerOptions(context);
    options.optionsSelectListener = listener;
  }

  public OptionsPickerBuilder setTitleText(String text) {
    options.titleText = text;
    return this;
  }

  public OptionsPickerBuilder setCancelColor(int color) {
    options.cancelColor = color;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    options.submitColor = color;
    return this;
  }

  /** NumberPicker has no divider colour to set; the columns keep their own. */
  public OptionsPickerBuilder setDividerColor(int color) {
    // The colour is dropped here, whereas Android-PickerView draws the dividers of its wheels in
    // it.
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    options.textColorCenter = color;
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int sp) {
    options.contentTextSize = sp;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(options);
  }
}
