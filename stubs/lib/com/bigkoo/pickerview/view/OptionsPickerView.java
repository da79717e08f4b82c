// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked option columns in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  public static final int ID_OPTIONS1 = 0x0b1c0011;
  public static final int ID_OPTIONS2 = 0x0b1c0012;
  public static final int ID_OPTIONS3 = 0x0b1c0013;

  private final Column[] wheels = new Column[3];
  private List<T> items1;
  private List<List<T>> items2;
  private List<List<List<T>>> items3;

  public OptionsPickerView(PickerOptions options) {
    super(options);
    for (int i = 0; i < 3; i++) {
      wheels[i] = addColumn(ID_OPTIONS1 + i);
    }
    // A new parent shows its own children, starting from the first.
    wheels[0].onChange = () -> fill(1);
    wheels[1].onChange = () -> fill(2);
  }

  /** options2 and options3 hold the children of each parent (per province, per city); either may be null. */
  public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
    items1 = options1;
    items2 = options2;
    items3 = options3;
    fill(0);
  }

  private List<?> itemsOf(int column) {
    int p1 = wheels[0].getValue();
    if (column == 0) return items1;
    if (column == 1) return items2 == null || p1 >= items2.size() ? null : items2.get(p1);
    if (items3 == null || p1 >= items3.size() || items3.get(p1) == null) return null;
    int p2 = wheels[1].getValue();
    return p2 >= items3.get(p1).size() ? null : items3.get(p1).get(p2);
  }

  /** Loads a column's items, selects the first and so refills the columns after it. */
  private void fill(int column) {
    List<?> items = itemsOf(column);
    int count = items == null ? 0 : items.size();
    String[] texts = new String[Math.max(count, 1)];
    texts[0] = "";
    for (int i = 0; i < count; i++) {
      texts[i] = textOf(items.get(i));
    }
    Column wheel = wheels[column];
    wheel.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    wheel.setDisplayedValues(null);
    wheel.setRange(0, texts.length - 1);
    wheel.setDisplayedValues(texts);
    wheel.setValue(0);
  }

  /** An item's getPickerViewText() where it has one, else its toString(). */
  private static String textOf(Object item) {
    if (item == null) return "";
    Object text;
    try {
      Method method = item.getClass().getMethod("getPickerViewText");
      text = method.invoke(item);
    } catch (ReflectiveOperationException e) {
      text = item.toString();
    }
    return text == null ? "" : text.toString();
  }

  @Override protected void returnData() {
    if (options.optionsSelectListener != null) {
      options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
          wheels[2].getValue(), clickView);
    }
  }
}
