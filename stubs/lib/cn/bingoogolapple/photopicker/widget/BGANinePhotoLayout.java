// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): shows up to nine photos in a grid and reports taps.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGridLayout {
  public interface Delegate {
    void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
  }

  private Delegate delegate;
  private int currentClickItemPosition;

  public BGANinePhotoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  /** Photo paths or URLs; at most nine are shown. */
  public void setData(ArrayList<String> photos) {
    replace(photos);
  }

  /** The photo tapped last (the first before any tap). */
  public String getCurrentClickItem() {
    return currentClickItemPosition < data.size() ? data.get(currentClickItemPosition) : null;
  }

  @Override void refresh() {
    removeAllViews();
    for (int i = 0; i < data.size(); i++) {
      final int position = i;
      View cell = photoView(data.get(i));
      cell.setOnClickListener(v -> {
        currentClickItemPosition = position;
        if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
      });
      addView(cell);
    }
  }
}
