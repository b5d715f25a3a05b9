package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for PictureSelector 2.x's picker screen, as a device with no UI: it answers at once with
 * RESULT_OK and the media list. The list is the media already selected, then the image files (by
 * name order) of the folder named by the system property "picture.dir", up to the maximum; the
 * camera mode gives the first image only. Each file's path is also its cropped and compressed path.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    static final String EXTRA_SELECTION = "selectList";
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private static final List<String> IMAGE_SUFFIXES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        int max = camera ? 1 : intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);

        ArrayList<LocalMedia> result = new ArrayList<>();
        Set<String> taken = new HashSet<>();
        List<LocalMedia> selection = (List<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTION);
        if (!camera && selection != null) {
            for (LocalMedia media : selection) {
                if (result.size() < max) {
                    result.add(media);
                    taken.add(media.getPath());
                }
            }
        }

        String dir = System.getProperty("picture.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (result.size() >= max) {
                    break;
                }
                String path = file.getAbsolutePath();
                if (file.isFile() && isImage(file.getName()) && !taken.contains(path)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    media.setCutPath(path);
                    media.setCompressPath(path);
                    result.add(media);
                    taken.add(path);
                }
            }
        }

        // This is always RESULT_OK, even with an empty list; the library's picker gives
        // RESULT_CANCELED when the user backs out.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
