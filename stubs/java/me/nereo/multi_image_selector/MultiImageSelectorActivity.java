// Stand-in for the MultiImageSelector library, which no registry serves (a small working
// replacement): a screen, built in code, that lists the image files on the device (MediaStore,
// else the DCIM and Pictures folders of external storage) and returns the chosen paths as the
// "select_result" extra. Extras in: "select_count_mode" (0 one image, 1 several),
// "max_select_count", "default_list" (already chosen), "show_camera" (a button to take a photo).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds its whole screen in code: a top bar with an optional photo button and, when several
 * images may be chosen, a done button showing the count against the limit, above a list of rows
 * with a thumbnail, a file name and a check box. Tapping a row in single mode returns that one
 * path at once. Otherwise the tap adds or removes the path in the selection, refuses to add past
 * the limit, and redraws the list. A camera photo is saved as a JPEG under the app's pictures
 * folder, or its internal files folder when there is none, and returned alone in single mode or
 * with the current selection otherwise. Images come from MediaStore newest first; when that finds
 * none, the two public folders are scanned up to three levels deep, skipping hidden folders, and
 * the files are sorted by modification time.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final String TAG = "MultiImageSelector";
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final String EXTRA_RESULT = "select_result";
    private static final int MODE_SINGLE = 0;
    private static final int REQUEST_CAMERA = 100;

    private final List<String> images = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private boolean single;
    private int max;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        single = in.getIntExtra(EXTRA_SELECT_MODE, 1) == MODE_SINGLE;
        max = single ? 1 : in.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> defaults = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null && !single) {
            selected.addAll(defaults);
        }
        setTitle("选择图片");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
            bar.addView(camera);
        }
        if (!single) {
            done = new Button(this);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(selected);
                }
            });
            bar.addView(done);
            showCount();
        }

        loadImages();
        ListView list = new ListView(this);
        adapter = new ImageListAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(images.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        list.setEmptyView(empty);
        setContentView(root);
    }

    private void pick(String path) {
        if (single) {
            finishWith(new ArrayList<String>(Collections.singletonList(path)));
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        if (done != null) {
            done.setText("完成(" + selected.size() + "/" + max + ")");
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No storage permission, or no media provider.
            Log.w(TAG, "MediaStore not readable", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (images.isEmpty()) {
            List<File> files = new ArrayList<File>();
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 3);
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                images.add(file.getAbsolutePath());
            }
        }
    }

    private static void scan(File dir, List<File> out, int depth) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && depth > 0 && !name.startsWith(".")) {
                scan(file, out, depth - 1);
            } else if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp"))) {
                out.add(file);
            }
        }
    }

    private void takePhoto() {
        if (selected.size() >= max && !single) {
            Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Without an output file the camera hands back a small bitmap: keep it as a JPEG file.
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        ArrayList<String> result = single ? new ArrayList<String>() : new ArrayList<String>(selected);
        result.add(file.getAbsolutePath());
        finishWith(result);
    }

    private class ImageListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(MultiImageSelectorActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(size / 8, size / 8, size / 8, size / 8);
                ImageView thumb = new ImageView(MultiImageSelectorActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(MultiImageSelectorActivity.this);
                name.setPadding(size / 8, 0, size / 8, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                CheckBox check = new CheckBox(MultiImageSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                check.setVisibility(single ? View.GONE : View.VISIBLE);
                row.addView(check);
            }
            String path = images.get(position);
            Glide.with(MultiImageSelectorActivity.this).load(new File(path)).override(size, size).centerCrop()
                    .into((ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(new File(path).getName());
            ((CheckBox) row.getChildAt(2)).setChecked(selected.contains(path));
            return row;
        }
    }
}
