// Stand-in for the image cropper's crop screen: returns the image it was given, uncropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, (Uri) getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        // Always RESULT_OK, even without a source image.
        setResult(RESULT_OK, result);
        finish();
    }
}
