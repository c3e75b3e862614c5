/*
 * Gathers an applicant photo, front and back Aadhaar photos, an optional document photo and
 * several text fields, then posts the images as base64 strings together with the stored user
 * number. Before opening a picker, each add-photo tap sets type, which names the slot the next
 * image will fill. An image comes from the camera (request 1) or the gallery (request 2) and goes
 * through the CropImage screen; handleCrop then decodes it, rotates it by EXIF, shows it and
 * encodes it into the matching field. imageFilePath and type are saved across recreation so that a
 * camera result can still find its file and slot. Submit validates the form in order and calls
 * OrderPlace.
 */
package com.taldanex.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.taldanex.app.R;
import com.taldanex.app.SimpleClasses.ApiRequest;
import com.taldanex.app.SimpleClasses.Callback;
import com.taldanex.app.SimpleClasses.Functions;
import com.taldanex.app.sharedPrefrences.SharedPrefManager;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VoterCardActivity extends AppCompatActivity {
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    String service_name, title;
    LinearLayout llAddPhoto, llAddFrontPhoto, llAddBackPhoto, llBack, llDocPhoto;
    TextView tvTitle, tvSubmit,tvTitlesecond;
    ImageView ivPhoto, ivFront,ivBack,ivDoc;
    EditText edMobile, edMotherName, edFName,edCast,edEmail,edThanaName,edPostOfficeName;
    RelativeLayout rlDocument;
    /**
     * Absolute path of the file created for camera output; createImageFile sets it and
     * onActivityResult reads it back for request 1.
     */
    String imageFilePath;
    /**
     * Chooses which slot handleCrop fills: "front", "back" or "photo"; any other value, including
     * the initial empty one, goes to the document slot.
     */
    String type="";
    /**
     * Each field holds a base64 JPEG for one slot; an empty value means no image has been chosen
     * yet, and that is what submit validation checks.
     */
    String selfie = "", front_image = "", back_image = "",document = "";
    String image_bas64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_card);
        // Restores the pending capture path and slot, so a camera result that arrives after the
        // activity was recreated still reads the right file and fills the right view.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
            type = savedInstanceState.getString("type");
        }
        onbind();
        init();
        onlistner();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
        outState.putString("type", type);
    }

    void onbind() {
        rlDocument = findViewById(R.id.rlDocument);
        llAddPhoto = findViewById(R.id.llAddPhoto);
        llAddFrontPhoto = findViewById(R.id.llAddFrontPhoto);
        llAddBackPhoto = findViewById(R.id.llAddBackPhoto);
        llBack = findViewById(R.id.llBack);
        llDocPhoto = findViewById(R.id.llDocPhoto);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitlesecond = findViewById(R.id.tvTitlesecond);
        ivPhoto = findViewById(R.id.ivPhoto);
        ivFront = findViewById(R.id.ivFront);
        ivBack = findViewById(R.id.ivBack);
        ivDoc = findViewById(R.id.ivDoc);
        edMobile = findViewById(R.id.edMobile);
        edMotherName = findViewById(R.id.edMName);
        edEmail = findViewById(R.id.edEmail);
        edFName = findViewById(R.id.edFName);
        edThanaName = findViewById(R.id.edThanaName);
        edCast = findViewById(R.id.edCast);
        edPostOfficeName = findViewById(R.id.edPostOfficeName);

    }

    void init() {
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
    }

    void onlistner() {
        llBack.setOnClickListener(v -> finish());

        tvSubmit.setOnClickListener(v -> {
            // Images are checked before text fields, and only the first missing item is reported.
            // The document photo is required only while rlDocument is visible. Email is never
            // checked, so it may be sent empty.
            if(selfie.isEmpty()) {
                Toast.makeText(VoterCardActivity.this,"Please select Photo",Toast.LENGTH_LONG).show();
            }
            else if(front_image.isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please select Front Aadhaar Photo",Toast.LENGTH_LONG).show();
            }
            else if(back_image.isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please select Back Aadhaar Photo",Toast.LENGTH_LONG).show();
            }
            else if(document.isEmpty() && rlDocument.getVisibility() == View.VISIBLE){
                Toast.makeText(VoterCardActivity.this,"Please select Document/Marksheet Photo",Toast.LENGTH_LONG).show();
            }

            else if(edMobile.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter mobile number",Toast.LENGTH_LONG).show();
            }
            else if(edMotherName.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter mother name",Toast.LENGTH_LONG).show();
            }
            else if(edFName.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter father name",Toast.LENGTH_LONG).show();
            }
            else if(edThanaName.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter thana name",Toast.LENGTH_LONG).show();
            }
            else if(edCast.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter cast",Toast.LENGTH_LONG).show();
            }
            else if(edPostOfficeName.getText().toString().isEmpty()){
                Toast.makeText(VoterCardActivity.this,"Please enter postoffice name",Toast.LENGTH_LONG).show();
            }
            else {
                OrderPlace();
            }
        });

        llAddPhoto.setOnClickListener(view -> {
            // The applicant photo goes straight to the camera with no gallery choice; if
            // check_permissions returns false, nothing opens, although type has already changed.
            type = "photo";
            if (Functions.check_permissions(VoterCardActivity.this)) {
                openCameraIntent();
            }

        });

        llDocPhoto.setOnClickListener(view -> {
            type = "document";
            selectImage();
        });

        llAddBackPhoto.setOnClickListener(view -> {
            type = "back";
            selectImage();
        });

        llAddFrontPhoto.setOnClickListener(view -> {
            type = "front";
            selectImage();
        });

    }

    /**
     * Options are matched by their label text, so a renamed label must also be changed in the
     * comparisons below. The gallery path uses request code 2, which onActivityResult sends on to
     * the crop screen.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");

        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                if (Functions.check_permissions(VoterCardActivity.this)) {
                    openCameraIntent();
                }

            } else if (options[item].equals("Choose from Gallery")) {
                if (Functions.check_permissions(VoterCardActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }

            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE, the method returns without any feedback.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null and the camera is not
                // started.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            if (photoFile != null) {
                // FileProvider only returns a URI when the authority matches a provider declared
                // for this app, here the package name plus ".fileprovider".
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".fileprovider", photoFile);
                // With EXTRA_OUTPUT the camera writes the full image to the file, which is why
                // request 1 reads imageFilePath instead of the returned Intent.
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp is accurate only to the second, but createTempFile adds its own unique
        // part, so two captures in the same second still get separate files such as
        // IMG_<yyyyMMdd_HHmmss>_<digits>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // Uses the app-specific external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The path is kept in a field because the camera result does not return it.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the slot keeps whatever image it had before.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {

                Matrix matrix = new Matrix();
                try {
                    ExifInterface exif = new ExifInterface(imageFilePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;
                    }

                } catch (IOException e) {

                    e.printStackTrace();
                }

                // The captured file is handed to the crop screen as a file URI; rotation for
                // display is applied later in handleCrop.
                Uri selectedImage = Uri.fromFile(new File(imageFilePath));
                beginCrop(selectedImage);

            } else if (requestCode == 2) {
                // The gallery returns a content URI in the result Intent.
                Uri selectedImage = data.getData();
                beginCrop(selectedImage);

            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // result of the crop screen
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // The cropped image's URI goes to handleCrop, which uses the type set before the
                // picker was opened.
                handleCrop(result.getUri());
            }


        }


    }

    private void beginCrop(Uri source) {
        CropImage.activity(source)
                .start(this);
    }

    /**
     * Decodes the cropped image, rotates it by its EXIF orientation and stores it in the slot
     * chosen by type.
     */
    private void handleCrop(Uri userimageuri) {
        InputStream imageStream = null;
        try {
            // If the URI cannot be opened, the stream stays null and the error is only printed.
            imageStream = getContentResolver().openInputStream(userimageuri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap imagebitmap = BitmapFactory.decodeStream(imageStream);
        try {
            if (imageStream != null) {
                imageStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The URI's path is used as a file path for reading EXIF.
        String path = userimageuri.getPath();

        Matrix matrix = new Matrix();
        // EXIF is read only on API 24 and above; on older devices the matrix stays identity and
        // the bitmap is copied without rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            try {
                android.media.ExifInterface exif = new android.media.ExifInterface(path);
                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    // The androidx constants hold the standard EXIF orientation values, the same
                    // ones the framework ExifInterface returns, so the switch matches.
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Applies the matrix while copying, with filtering on; a 90-degree turn makes a 400x300
        // image come out as 300x400.
        Bitmap rotatedBitmap = Bitmap.createBitmap(imagebitmap, 0, 0, imagebitmap.getWidth(), imagebitmap.getHeight(),
                matrix, true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        if (type.equals("front")) {
            ivFront.setImageBitmap(rotatedBitmap);
            front_image = Functions.Bitmap_to_base64(VoterCardActivity.this, rotatedBitmap);

        } else if (type.equals("back")) {
            ivBack.setImageBitmap(rotatedBitmap);
            back_image = Functions.Bitmap_to_base64(VoterCardActivity.this, rotatedBitmap);

        } else if(type.equals("photo")){
            ivPhoto.setImageBitmap(rotatedBitmap);
            selfie = Functions.Bitmap_to_base64(VoterCardActivity.this, rotatedBitmap);
        }
        else{
            ivDoc.setImageBitmap(rotatedBitmap);
            document = Functions.Bitmap_to_base64(VoterCardActivity.this, rotatedBitmap);
        }

    }

    void OrderPlace() {
        // The non-cancelable dialog blocks the form until the Callback dismisses it.
        progressDialog.show();
        JSONObject parameters = new JSONObject();
        try {
            // "fb_id" carries the stored user number, not the mobile number typed into the form.
            parameters.put("fb_id", sharedPrefManager.getUserNumber());
            parameters.put("applicant_photo", selfie);
            parameters.put("applicant_front_aadhar", front_image);
            parameters.put("applicant_back_aadhar", back_image);
            // When the document row is hidden, this field may be sent as an empty string.
            parameters.put("document", document);
            parameters.put("mother_name", edMotherName.getText().toString());
            parameters.put("mobile_number", edMobile.getText().toString());
            parameters.put("email", edEmail.getText().toString());
            parameters.put("father_name", edFName.getText().toString());
            parameters.put("thana_name", edThanaName.getText().toString());
            parameters.put("cast", edCast.getText().toString());
            parameters.put("postoffice", edPostOfficeName.getText().toString());

        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }

        ApiRequest.Call_Api(VoterCardActivity.this, "https://api.example/cybercafe/API/index.php?p=votercard_services", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();
                // Only the key names are logged, so the large base64 image strings stay out of the
                // log.
                Log.d("Response", "Responseresp" + parameters.names());
                Log.d("Response", "Responseresp" + resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // The form closes only when "code" is exactly "200"; on any other code or on
                    // unparseable JSON, the dialog closes, the message shows and the form stays open.
                    if (code.equals("200")) {
                        Toast.makeText(VoterCardActivity.this,msg,Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(VoterCardActivity.this,msg,Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(VoterCardActivity.this,resp,Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
