// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): pages through photos; confirm returns the chosen ones it was given.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
  private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
  private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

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

    /** Nothing is chosen or dropped in this preview, so there is no count to keep to. */
    public IntentBuilder maxChooseCount(int maxChooseCount) {
      return this;
    }

    public IntentBuilder currentPosition(int currentPosition) {
      intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
      return this;
    }

    /** The preview is the same for a photo just taken. */
    public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
      return this;
    }

    public Intent build() {
      return intent;
    }
  }

  /** The chosen paths in a result of this preview. */
  public static ArrayList<String> getSelectedPhotos(Intent intent) {
    return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Intent intent = getIntent();
    final ArrayList<String> previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);

    final TextView title = new TextView(this);
    title.setTextColor(Color.BLACK);
    Button btnSubmit = new Button(this);
    btnSubmit.setText("确定");
    btnSubmit.setOnClickListener(v -> {
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS,
          getSelectedPhotos(intent)));
      finish();
    });
    LinearLayout bar = new LinearLayout(this);
    bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(btnSubmit);

    ViewPager pager = new ViewPager(this);
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() {
        return previewPhotos.size();
      }

      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override public Object instantiateItem(ViewGroup container, int position) {
        // A plain ImageView with no pinch zoom, unlike BGAPhotoPicker's preview, whose pages can
        // be zoomed.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads straight through Glide, where BGAPhotoPicker loads through its own configurable
        // image loader.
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
        title.setText((position + 1) + "/" + previewPhotos.size());
      }
    });
    int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
    pager.setCurrentItem(position, false);
    title.setText((position + 1) + "/" + previewPhotos.size());

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.addView(bar);
    root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    setContentView(root);
  }
}
