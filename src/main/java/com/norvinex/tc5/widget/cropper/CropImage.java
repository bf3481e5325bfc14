package com.norvinex.tc5.widget.cropper;

import android.content.Intent;
import android.net.Uri;

/**
 * The picked image handed to the screen that cuts it: a caller puts the image's file Uri
 * (Uri.fromFile, as CutImageActivity decodes its path) into the intent under
 * CROP_IMAGE_EXTRA_RESULT, and the screen reads it back with getActivityResult.
 */
public final class CropImage {

    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityResult getActivityResult(Intent intent) {
        return new ActivityResult((Uri) intent.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT));
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
