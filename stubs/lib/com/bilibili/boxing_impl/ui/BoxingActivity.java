// Stand-in for Boxing's album picker: a plain list of the device's images (MediaStore, then the
// Pictures and DCIM folders); tapping one returns it as Boxing's result (stubs/). Built in code.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BoxingActivity extends Activity {

    private final List<String> paths = new ArrayList<>();
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The config extra that Boxing.withIntent adds is never read here, unlike the library's
        // picker, which sets itself up from it.
        super.onCreate(savedInstanceState);
        thumbSize = (int) (56 * getResources().getDisplayMetrics().density);
        paths.addAll(findImages());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, thumbSize / 4, 0, thumbSize / 4);
        root.addView(title);

        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setEmptyView(empty);
        list.setAdapter(new ImageAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<BaseMedia> result = new ArrayList<>();
                result.add(new BaseMedia(paths.get(position)));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, result));
                finish();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /**
     * Besides MediaStore, which the library's loader queries, this walks Pictures and DCIM and up
     * to three levels of their subfolders; the LinkedHashSet keeps first-seen order and drops any
     * path found twice.
     */
    private Set<String> findImages() {
        Set<String> found = new LinkedHashSet<>();
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).isFile()) {
                            found.add(path);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (RuntimeException e) {
            // no media provider or no permission: the folders below still count
        }
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found, 3);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found, 3);
        return found;
    }

    private static void scan(File dir, Set<String> found, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory() && depth > 0) {
                scan(f, found, depth - 1);
            } else if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".webp"))) {
                found.add(f.getAbsolutePath());
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(BoxingActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(thumbSize / 4, thumbSize / 8, thumbSize / 4, thumbSize / 8);
                ImageView thumb = new ImageView(BoxingActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(BoxingActivity.this);
                name.setPadding(thumbSize / 4, 0, 0, 0);
                row.addView(name);
            }
            String path = paths.get(position);
            BoxingMediaLoader.getInstance().displayThumbnail((ImageView) row.getChildAt(0), path, thumbSize, thumbSize);
            ((TextView) row.getChildAt(1)).setText(new File(path).getName());
            return row;
        }
    }
}
