// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): pages through photos, each can be kept or dropped; confirm returns the kept ones.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
  private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
  private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
  private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
  private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

  private ArrayList<String> previewPhotos;
  private final ArrayList<String> selected = new ArrayList<>();
  private int maxChooseCount;
  private ViewPager pager;
  private TextView title;
  private CheckBox cbChoose;
  private Button btnSubmit;

  public static class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) {
      intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
    }

    public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
      intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, new ArrayList<>(previewPhotos));
      return this;
    }

    public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
      intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, new ArrayList<>(selectedPhotos));
      return this;
    }

    public IntentBuilder maxChooseCount(int maxChooseCount) {
      intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
      return this;
    }

    public IntentBuilder currentPosition(int currentPosition) {
      intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
      return this;
    }

    /** A photo just taken is shown alone and always kept. */
    public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
      intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
      return this;
    }

    public Intent build() {
      return intent;
    }
  }

  /** The kept paths in a result of this preview, in preview order. */
  public static ArrayList<String> getSelectedPhotos(Intent intent) {
    return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
    if (previewPhotos == null) previewPhotos = new ArrayList<>();
    ArrayList<String> initial = getSelectedPhotos(intent);
    if (initial != null) selected.addAll(initial);
    maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));

    title = new TextView(this);
    title.setTextColor(Color.BLACK);
    cbChoose = new CheckBox(this);
    cbChoose.setText("选择");
    cbChoose.setOnClickListener(v -> toggle());
    if (intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)) cbChoose.setVisibility(View.GONE);
    btnSubmit = new Button(this);
    btnSubmit.setOnClickListener(v -> {
      ArrayList<String> result = new ArrayList<>();
      for (String photo : previewPhotos) {
        if (selected.contains(photo)) result.add(photo);
      }
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, result));
      finish();
    });
    LinearLayout bar = new LinearLayout(this);
    bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(cbChoose);
    bar.addView(btnSubmit);

    pager = new ViewPager(this);
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() {
        return previewPhotos.size();
      }

      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(BGAPhotoPickerPreviewActivity.this).load(previewPhotos.get(position)).into(view);
        container.addView(view);
        return view;
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        update();
      }
    });
    pager.setCurrentItem(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), false);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.addView(bar);
    root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    setContentView(root);
    update();
  }

  private String current() {
    int position = pager.getCurrentItem();
    return position < previewPhotos.size() ? previewPhotos.get(position) : null;
  }

  /** Keeps or drops the shown photo, at most maxChooseCount kept. */
  private void toggle() {
    String photo = current();
    if (photo == null || selected.remove(photo)) {
      // dropped
    } else if (selected.size() >= maxChooseCount) {
      Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
    } else {
      selected.add(photo);
    }
    update();
  }

  private void update() {
    String photo = current();
    title.setText((pager.getCurrentItem() + 1) + "/" + previewPhotos.size());
    cbChoose.setChecked(photo != null && selected.contains(photo));
    btnSubmit.setText("确定(" + selected.size() + "/" + maxChooseCount + ")");
  }
}
