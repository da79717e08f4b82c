// Stand-in for Android-PickerView (com.bigkoo.pickerview): bottom dialog with cancel/title/confirm bar over NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
  public static final int ID_SUBMIT = 0x0b1c0003;

  protected final PickerOptions options;
  protected final Dialog dialog;
  private final LinearLayout columns;
  /** The view handed to show(View), passed back to the listener. */
  protected View clickView;

  protected BasePickerView(PickerOptions options) {
    this.options = options;
    Context context = options.context;
    // The picker always opens in its own Dialog in this stub, whereas Android-PickerView by
    // default adds its view to the activity's decor view and uses a dialog only when asked to.
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    LinearLayout bar = new LinearLayout(context);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    Button cancel = barButton(View.NO_ID, "取消", options.cancelColor);
    cancel.setOnClickListener(v -> dialog.dismiss());
    TextView title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    title.setTextColor(Color.BLACK);
    title.setText(options.titleText);
    Button submit = barButton(ID_SUBMIT, "确定", options.submitColor);
    submit.setOnClickListener(v -> {
      returnData();
      dialog.dismiss();
    });
    bar.addView(cancel);
    bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(submit);

    columns = new LinearLayout(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.addView(bar);
    root.addView(columns);
    dialog.setContentView(root);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  private Button barButton(int id, String text, int color) {
    Button button = new Button(options.context);
    button.setId(id);
    button.setText(text);
    button.setBackgroundColor(Color.TRANSPARENT);
    if (color != 0) button.setTextColor(color);
    return button;
  }

  /** Adds a column styled with the centre text colour and content text size. */
  protected Column addColumn(int id) {
    Column column = new Column(options.context);
    column.setId(id);
    // Below API 29, NumberPicker has no text colour or text size setters, so this stub ignores the
    // centre colour and the content text size there, whereas Android-PickerView applies them on
    // every version.
    if (Build.VERSION.SDK_INT >= 29) {
      if (options.textColorCenter != 0) column.setTextColor(options.textColorCenter);
      if (options.contentTextSize != 0) {
        column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            options.contentTextSize, options.context.getResources().getDisplayMetrics()));
      }
    }
    columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    return column;
  }

  /** Hands the picked values to the listener; called on confirm, before the dialog closes. */
  protected abstract void returnData();

  public void show() {
    show(null);
  }

  public void show(View v) {
    clickView = v;
    dialog.show();
  }

  /** A NumberPicker that reports every value change, whether scrolled or set in code. */
  protected static class Column extends NumberPicker {
    Runnable onChange;

    Column(Context context) {
      super(context);
      setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
      setOnValueChangedListener((picker, oldVal, newVal) -> changed());
    }

    @Override public void setValue(int value) {
      super.setValue(value);
      changed();
    }

    void setRange(int min, int max) {
      setMinValue(min);
      setMaxValue(Math.max(min, max));
      setWrapSelectorWheel(false);
    }

    private void changed() {
      if (onChange != null) onChange.run();
    }
  }
}
