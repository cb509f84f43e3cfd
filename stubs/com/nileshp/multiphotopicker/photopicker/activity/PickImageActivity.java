package com.nileshp.multiphotopicker.photopicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the multiphotopicker library, which is not served here: it lists the image files
 * of the device's Pictures folder for multiple choice and, on Done, returns their absolute paths
 * under "KEY_DATA_RESULT" when as many were chosen as the "KEY_LIMIT_MIN_IMAGE" and
 * "KEY_LIMIT_MAX_IMAGE" extras allow.
 */
public class PickImageActivity extends Activity implements View.OnClickListener {

    private final ArrayList<String> mPaths = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)")) {
                    mPaths.add(file.getAbsolutePath());
                }
            }
        }
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mPaths));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(mListView);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mPaths.size(); i++) {
            if (checked.get(i)) {
                chosen.add(mPaths.get(i));
            }
        }
        int min = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        int max = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", Integer.MAX_VALUE);
        if (chosen.size() < min || chosen.size() > max) {
            Toast.makeText(this, "Choose between " + min + " and " + max + " pictures", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("KEY_DATA_RESULT", chosen));
        finish();
    }
}
