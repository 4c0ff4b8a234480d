/* Stand-in for photopicker (me.iwf.photopicker): a screen listing the device's images (MediaStore) in a grid; taps
   select up to MAX_COUNT of them, the camera tile (when SHOW_CAMERA) takes a new one, and "完成" returns the
   file paths under SELECTED_PHOTOS. */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads image paths from MediaStore, newest first, into a three-column grid whose first cell is a
 * camera tile when SHOW_CAMERA is set, which shifts photo positions by one. Taps toggle a path in
 * the selection, up to MAX_COUNT (default 9), redrawing the grid and the 完成 count. 完成 or a saved
 * camera shot ends the screen with the paths under SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int REQUEST_TAKE_PHOTO = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showCamera;
    private Button done;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.BLACK);
        done = new Button(this);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadPhotos();
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    takePhoto();
                    return;
                }
                toggle((String) adapter.getItem(position));
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        updateDone();
    }

    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    photos.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多只能选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /** The camera hands back its picture as a bitmap; it is saved as a JPEG and returned with the selection. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // The capture intent sets no EXTRA_OUTPUT, so the camera app returns only a small
        // thumbnail in the data extra, and the JPEG saved here is that thumbnail; the library's
        // picker has the camera write the full-size photo to a file instead.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return;
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> taken = new ArrayList<>(selected);
        taken.add(file.getAbsolutePath());
        finishWith(taken);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        private int offset() {
            return showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return photos.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : photos.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (position < offset()) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return camera;
            }
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
            image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = (String) getItem(position);
            image.setAlpha(selected.contains(path) ? 0.5f : 1f);
            image.setBackgroundColor(selected.contains(path) ? Color.rgb(0x00, 0x96, 0xFF) : Color.TRANSPARENT);
            int pad = selected.contains(path) ? 6 : 0;
            image.setPadding(pad, pad, pad, pad);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).into(image);
            return image;
        }
    }
}
