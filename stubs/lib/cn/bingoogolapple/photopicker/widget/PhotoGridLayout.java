// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): lays out up to nine square cells, three a row.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Every count is laid out three to a row here, a single photo in one small cell, unlike
 * BGAPhotoPicker's nine-photo layout, which can show a lone photo large.
 */
abstract class PhotoGridLayout extends ViewGroup {
  static final int MAX_ITEM_COUNT = 9;
  private static final int COLUMNS = 3;

  final ArrayList<String> data = new ArrayList<>();
  private final int gap;
  private int cellSize;

  PhotoGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    gap = dp(4);
  }

  int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  /** Replaces the photos with the first nine of the given ones and redraws. */
  void replace(List<String> photos) {
    data.clear();
    if (photos != null) {
      data.addAll(photos.subList(0, Math.min(photos.size(), MAX_ITEM_COUNT)));
    }
    refresh();
  }

  /** Rebuilds the cells from data. */
  abstract void refresh();

  ImageView photoView(String path) {
    ImageView view = new ImageView(getContext());
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    Glide.with(this).load(path).into(view);
    return view;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      getChildAt(i).measure(cellSpec, cellSpec);
    }
    int rows = (count + COLUMNS - 1) / COLUMNS;
    int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap;
    setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
      int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
      getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
    }
  }
}
