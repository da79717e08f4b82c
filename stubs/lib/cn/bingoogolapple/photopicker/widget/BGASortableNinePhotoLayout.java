// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): editable grid of up to nine photos with add and delete cells.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends PhotoGridLayout {
  public interface Delegate {
    void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

    void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

    void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

    /**
     * Never called by this stub, whose cells cannot be dragged; the real layout calls it when a
     * photo is dragged to another place.
     */
    void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
  }

  private Delegate delegate;

  public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    refresh();
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  public ArrayList<String> getData() {
    return data;
  }

  public int getItemCount() {
    return data.size();
  }

  /**
   * Always nine here; the real layout lets the maximum be set by an attribute or a setter, with
   * nine as the default.
   */
  public int getMaxItemCount() {
    return MAX_ITEM_COUNT;
  }

  public void setData(ArrayList<String> photos) {
    replace(photos);
  }

  /** Appends photos while there is room for them. */
  public void addMoreData(ArrayList<String> photos) {
    if (photos != null) {
      for (String photo : photos) {
        if (data.size() < MAX_ITEM_COUNT) data.add(photo);
      }
    }
    refresh();
  }

  public void removeItem(int position) {
    data.remove(position);
    refresh();
  }

  /** One cell per photo (tap, "×" deletes), then "+" while not full. */
  @Override void refresh() {
    removeAllViews();
    for (int i = 0; i < data.size(); i++) {
      final int position = i;
      FrameLayout cell = new FrameLayout(getContext());
      cell.addView(photoView(data.get(i)), new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      TextView delete = new TextView(getContext());
      delete.setText("×");
      delete.setTextColor(Color.WHITE);
      delete.setBackgroundColor(0x99000000);
      delete.setGravity(Gravity.CENTER);
      delete.setOnClickListener(v -> {
        if (delegate != null) delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
      });
      cell.addView(delete, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
      cell.setOnClickListener(v -> {
        if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
      });
      addView(cell);
    }
    if (data.size() < MAX_ITEM_COUNT) {
      TextView add = new TextView(getContext());
      add.setText("+");
      add.setTextSize(32);
      add.setTextColor(Color.GRAY);
      add.setGravity(Gravity.CENTER);
      add.setBackgroundColor(0xFFEEEEEE);
      add.setOnClickListener(v -> {
        if (delegate != null) delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
      });
      addView(add);
    }
  }
}
