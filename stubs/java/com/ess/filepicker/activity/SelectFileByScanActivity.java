// Stand-in for ESS FilePicker's com.ess.filepicker.activity.SelectFileByScanActivity, which no
// reachable registry serves: a plain chooser over the files in the device's external storage, using
// the library's list adapter that the tree keeps (app.picker2.FileListAdapter).
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.model.EssFile;
import com.ess.filepicker.model.SelectOptions;
import com.ess.filepicker.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.picker2.FileListAdapter;

/**
 * Lists every file under the external storage whose extension is one of the chosen file types,
 * newest first. Tapping a row checks or unchecks it (up to maxCount); 确定 returns the checked
 * files as "extra_result_selection" with RESULT_OK.
 */
public class SelectFileByScanActivity extends Activity {
    private final ArrayList<EssFile> selected = new ArrayList<>();
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectOptions options = SelectOptions.getInstance();
        List<EssFile> files = new ArrayList<>();
        // This stub walks the whole external storage tree on the main thread and matches files by
        // file-name extension. The library's activity queries the media store for the chosen types
        // through a loader instead.
        scan(Environment.getExternalStorageDirectory(), Arrays.asList(options.fileTypes), files);
        Collections.sort(files, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));

        FileListAdapter adapter = new FileListAdapter(files);
        adapter.setOnItemClickListener((a, view, position) -> {
            EssFile file = files.get(position);
            if (!file.isChecked() && selected.size() >= options.maxCount) {
                Toast.makeText(this, "最多可选" + options.maxCount + "个文件", Toast.LENGTH_SHORT).show();
                return;
            }
            file.setChecked(!file.isChecked());
            if (file.isChecked()) {
                selected.add(file);
            } else {
                selected.remove(file);
            }
            adapter.notifyItemChanged(position);
            showCount(options);
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", selected));
            finish();
        });
        showCount(options);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setTitle("选择文件");
        setContentView(root);
    }

    private void showCount(SelectOptions options) {
        doneButton.setText("确定(" + selected.size() + "/" + options.maxCount + ")");
    }

    private static void scan(File dir, List<String> types, List<EssFile> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, types, out);
            } else if (types.contains(FileUtils.getExtension(child.getName()).toLowerCase())) {
                out.add(new EssFile(child.getAbsolutePath()));
            }
        }
    }
}
