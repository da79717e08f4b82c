// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): grid of the phone's pictures; tap to choose, confirm returns the paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BGAPhotoPickerActivity extends Activity {
  static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
  private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
  private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";

  private final List<String> photos = new ArrayList<>();
  private final ArrayList<String> selected = new ArrayList<>();
  private int maxChooseCount;
  private Button btnSubmit;
  private BaseAdapter adapter;

  public static class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) {
      intent = new Intent(context, BGAPhotoPickerActivity.class);
    }

    /** A folder whose pictures are listed along with the phone's picture folders. */
    public IntentBuilder cameraFileDir(File cameraFileDir) {
      // The real picker also stores new camera shots in this folder and shows a take-photo cell
      // when it is set; this stub has no camera.
      intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
      return this;
    }

    public IntentBuilder maxChooseCount(int maxChooseCount) {
      intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
      return this;
    }

    /** The grid loads its pictures as it shows them, scrolling or not. */
    public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
      return this;
    }

    public Intent build() {
      return intent;
    }
  }

  /** The chosen paths in a result of this picker. */
  public static ArrayList<String> getSelectedPhotos(Intent intent) {
    return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
    loadPhotos((File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR));

    TextView title = new TextView(this);
    title.setText("选择图片");
    title.setTextColor(Color.BLACK);
    btnSubmit = new Button(this);
    btnSubmit.setOnClickListener(v -> {
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
      finish();
    });
    LinearLayout bar = new LinearLayout(this);
    bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    bar.addView(btnSubmit);

    GridView grid = new GridView(this);
    grid.setNumColumns(3);
    adapter = new PhotoAdapter();
    grid.setAdapter(adapter);
    grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
    TextView empty = new TextView(this);
    empty.setText("没有图片");
    grid.setEmptyView(empty);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.addView(bar);
    root.addView(empty);
    root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    setContentView(root);
    updateSubmit();
  }

  /** Pictures (jpg, jpeg, png) of the Pictures and DCIM folders and of the camera folder, newest first. */
  private void loadPhotos(File cameraFileDir) {
    Map<String, Long> found = new LinkedHashMap<>();
    // Unlike the real picker, which queries the media store and lets the user switch between
    // folders, this stub walks directories itself.
    scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found, 0);
    scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found, 0);
    scan(cameraFileDir, found, 0);
    photos.addAll(found.keySet());
    Collections.sort(photos, (a, b) -> Long.compare(found.get(b), found.get(a)));
  }

  private static void scan(File dir, Map<String, Long> found, int depth) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) return;
    for (File file : files) {
      String name = file.getName().toLowerCase(Locale.ROOT);
      if (file.isDirectory()) {
        if (depth < 3 && !name.startsWith(".")) scan(file, found, depth + 1);
      } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
        found.put(file.getAbsolutePath(), file.lastModified());
      }
    }
  }

  /** A tap chooses or unchooses; with one allowed, a new choice replaces the old. */
  private void toggle(String path) {
    if (selected.remove(path)) {
      // unchosen
    } else if (maxChooseCount == 1) {
      selected.clear();
      selected.add(path);
    } else if (selected.size() >= maxChooseCount) {
      Toast.makeText(this, "您最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
    } else {
      selected.add(path);
    }
    adapter.notifyDataSetChanged();
    updateSubmit();
  }

  private void updateSubmit() {
    btnSubmit.setText("确定(" + selected.size() + "/" + maxChooseCount + ")");
    btnSubmit.setEnabled(!selected.isEmpty());
  }

  private class PhotoAdapter extends BaseAdapter {
    @Override public int getCount() {
      return photos.size();
    }

    @Override public Object getItem(int position) {
      return photos.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext()) {
        @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
      };
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      String path = photos.get(position);
      boolean chosen = selected.contains(path);
      view.setSelected(chosen);
      view.setAlpha(chosen ? 0.5f : 1f);
      Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into(view);
      return view;
    }
  }
}
