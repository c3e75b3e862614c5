/*
 * Collects a labour card application made of seven photos and several text fields, then posts
 * everything as one JSON request. Each image row sets the shared type field and opens a chooser. A
 * camera result (request 1) or a gallery result (request 2) goes to the crop screen. The crop
 * result is decoded, rotated by its EXIF orientation, shown in the matching ImageView and kept as
 * a Base64 string in the matching field. Submit checks that all seven image strings and six text
 * fields are non-empty before sending. type and imageFilePath survive recreation because the
 * picker and cropper run as other activities.
 */
package com.taldanex.app.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class LabourCardActivity extends AppCompatActivity {

    /**
     * Tappable rows; each image row opens the chooser for one slot, and llBack closes the screen.
     */
    LinearLayout llSignaturePhoto, llAddFrontPhoto, llAddBackPhoto, llAddFrontFamilyAadhaar, llAddBackFamilyAadhaar, llAddPhoto, llDocPhoto, llBack;
    ImageView ivFront, ivBack, ivFrontFamily, ivBackFamily, ivPhoto, ivCertificate, ivSignature;
    EditText edProfession, edMobile, edFName, edEmail, edMName, edCast, edPostOfficeName, edThanaName;

    TextView tvSubmit;

    /**
     * Base64 JPEG strings, one per slot; an empty string means nothing has been picked yet, which
     * is exactly what submit tests.
     */
    String front_image = "", back_image = "", document = "", signature = "" , family_front ="" , family_back ="" , applicant_photo = "";
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_card);
        // If the activity was recreated while the camera or cropper was open, restoring these lets
        // onActivityResult find the captured file and route the crop to the slot chosen before.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
            type = savedInstanceState.getString("type");
        }
        // Views must be bound before onlistner attaches listeners to them, so this order matters.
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

    void onbind()
    {
        llSignaturePhoto = findViewById(R.id.llSignaturePhoto);
        llAddFrontPhoto = findViewById(R.id.llAddFrontPhoto);
        llAddBackPhoto = findViewById(R.id.llAddBackPhoto);
        llAddFrontFamilyAadhaar = findViewById(R.id.llAddFrontFamilyAadhaar);
        llAddBackFamilyAadhaar = findViewById(R.id.llAddBackFamilyAadhaar);
        llAddPhoto = findViewById(R.id.llAddPhoto);
        llDocPhoto = findViewById(R.id.llDocPhoto);
        llBack = findViewById(R.id.llBack);
        ivFront = findViewById(R.id.ivFront);
        ivBack = findViewById(R.id.ivBack);
        ivFrontFamily = findViewById(R.id.ivFrontFamily);
        ivBackFamily = findViewById(R.id.ivBackFamily);
        ivPhoto = findViewById(R.id.ivPhoto);
        ivCertificate = findViewById(R.id.ivCertificate);
        ivSignature = findViewById(R.id.ivSignature);
        edProfession = findViewById(R.id.edProfession);
        edMobile = findViewById(R.id.edMobile);
        edFName = findViewById(R.id.edFName);
        edEmail = findViewById(R.id.edEmail);
        edMName = findViewById(R.id.edMName);
        edCast = findViewById(R.id.edCast);
        edThanaName = findViewById(R.id.edThanaName);
        edPostOfficeName = findViewById(R.id.edPostOfficeName);
        tvSubmit = findViewById(R.id.tvSubmit);
    }

    void init()
    {
        sharedPrefManager = new SharedPrefManager(this);
        // Non-cancelable, so the user cannot dismiss it during the upload; only the response
        // callback in OrderPlace dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
    }

    void onlistner()
    {
        llBack.setOnClickListener(view -> finish());

        // Each image button records which slot it fills before opening the picker.
        llAddFrontFamilyAadhaar.setOnClickListener(view -> {
            type = "family_front";
            selectImage();
        });

        llSignaturePhoto.setOnClickListener(view -> {
            type = "signature";
            selectImage();
        });

        llAddBackFamilyAadhaar.setOnClickListener(view -> {
            type = "family_back";
            selectImage();
        });

        llAddPhoto.setOnClickListener(view -> {
            type = "photo";
            selectImage();
        });

        // Checks stop at the first missing item and show a single toast, in this fixed order:
        // images first, then text fields. Email and profession are not checked and may be sent
        // empty. For example, if every image is chosen but the mobile field is blank, the toast
        // asks for the mobile number and no request is made.
        tvSubmit.setOnClickListener(view -> {

            if (front_image.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Nominee Front Aadhaar Photo", Toast.LENGTH_LONG).show();
            } else if (back_image.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Nominee Back Aadhaar Photo", Toast.LENGTH_LONG).show();
            } else if (family_back.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Children Back Aadhaar Photo", Toast.LENGTH_LONG).show();
            } else if (applicant_photo.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Applicant Photo", Toast.LENGTH_LONG).show();
            }else if (family_front.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Children Front Aadhaar Photo", Toast.LENGTH_LONG).show();
            } else if (document.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Passbook Photo", Toast.LENGTH_LONG).show();
            } else if (signature.isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please select Signature Photo", Toast.LENGTH_LONG).show();
            }else if (edMobile.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter mobile number", Toast.LENGTH_LONG).show();
            }else if (edFName.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter father name", Toast.LENGTH_LONG).show();
            }else if (edMName.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter mother name", Toast.LENGTH_LONG).show();
            }else if (edThanaName.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter thana name", Toast.LENGTH_LONG).show();
            }else if (edPostOfficeName.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter post office name", Toast.LENGTH_LONG).show();
            }else if (edCast.getText().toString().isEmpty()) {
                Toast.makeText(LabourCardActivity.this, "Please enter cast name", Toast.LENGTH_LONG).show();
            } else {
                OrderPlace();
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
     * Offers camera, gallery or cancel. Both sources are gated on Functions.check_permissions;
     * when it returns false, nothing opens from this dialog. The type set by the tapped row
     * remains the target slot until the crop result arrives.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {

                if (Functions.check_permissions(LabourCardActivity.this)) {
                    openCameraIntent();
                }

            } else if (options[item].equals("Choose from Gallery")) {
                if (Functions.check_permissions(LabourCardActivity.this)) {
                    // Gallery picks come back with request code 2.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }

        });
        builder.show();
    }

    /**
     * Absolute path of the most recently created camera file; read back in onActivityResult for
     * request code 1 and saved in onSaveInstanceState.
     */
    String imageFilePath;

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file
     * could be created; otherwise the tap does nothing. The camera writes the full-size image into
     * that file through a FileProvider content URI, so the result intent carries no image. The
     * authority is the package name plus .fileprovider and must match a FileProvider declared for
     * the app.
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, 1);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures directory. The name is
     * IMG_, a yyyyMMdd_HHmmss stamp, an underscore and a generated suffix. The path is recorded
     * before returning so the camera result can be located.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the slot's previous preview and string
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Camera path: the image is in the file at imageFilePath, not in data, so it is read
            // from there.
            if (requestCode == 1) {
                Matrix matrix = new Matrix();
                try {
                    ExifInterface exif = new ExifInterface(imageFilePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_NORMAL:
                            break;
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            break;
                        case ExifInterface.ORIENTATION_TRANSPOSE:
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_TRANSVERSE:
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The captured file is handed to the cropper as a file URI.
                Uri imageUri = Uri.fromFile(new File(imageFilePath));
                beginCrop(imageUri);
            } else if (requestCode == 2) {
                // Gallery path: the picked content URI arrives in the result intent.
                final Uri imageUri = data.getData();
                beginCrop(imageUri);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropper's output URI feeds handleCrop, which chooses the slot by type.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                handleCrop(result.getUri());
            }
        }
    }

    /**
     * Starts the crop library's activity; its result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void beginCrop(Uri source) {
        CropImage.activity(source).start(this);
    }

    /**
     * Slot key set by the last tapped image row: front, back, photo, family_front, family_back,
     * signature or document. handleCrop sends any other value, including this empty default, to
     * the passbook slot.
     */
    String type = "";

    /**
     * Decodes the cropped image, rotates it by its EXIF orientation and stores both the preview
     * and the Base64 string for the slot named by type.
     */
    private void handleCrop(Uri userimageuri) {
        InputStream imageStream = null;
        try {
            imageStream = getContentResolver().openInputStream(userimageuri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        final Bitmap imagebitmap = BitmapFactory.decodeStream(imageStream);
        try {
            if (imageStream != null) {
                imageStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getPath returns the path part of the URI, which the EXIF reader opens as a file.
        // Orientation is read only on API 24 and above; on older versions the matrix stays
        // identity and the image is kept as decoded.
        String path = userimageuri.getPath();
        Matrix matrix = new Matrix();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                android.media.ExifInterface exif = new android.media.ExifInterface(path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three pure rotations change the matrix; the mirrored orientations
                // (flip, transpose, transverse) leave it unchanged. For example, a ROTATE_90 tag
                // on a 400x300 bitmap yields a 300x400 result.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        break;
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Applies the matrix with filtering; with an identity matrix the result keeps the source's
        // width and height.
        Bitmap rotatedBitmap = Bitmap.createBitmap(imagebitmap, 0, 0, imagebitmap.getWidth(), imagebitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        // The preview and the Base64 string change together, so a slot's string becomes non-empty
        // when its preview is set.
        if (type.equals("front")) {
            ivFront.setImageBitmap(rotatedBitmap);
            front_image = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else if (type.equals("back")) {
            ivBack.setImageBitmap(rotatedBitmap);
            back_image = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else if (type.equals("photo")) {
            ivPhoto.setImageBitmap(rotatedBitmap);
            applicant_photo = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else if (type.equals("family_front")) {
            ivFrontFamily.setImageBitmap(rotatedBitmap);
            family_front = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else if (type.equals("family_back")) {
            ivBackFamily.setImageBitmap(rotatedBitmap);
            family_back = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else if (type.equals("signature")) {
            ivSignature.setImageBitmap(rotatedBitmap);
            signature = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        } else {
            // Reached for type document and for any value not matched above.
            ivCertificate.setImageBitmap(rotatedBitmap);
            document = Functions.Bitmap_to_base64(LabourCardActivity.this, rotatedBitmap);
        }
    }

    String image_bas64="";
    /**
     * Builds the request body from the stored Base64 strings and the current text fields, then
     * sends it. In this code it is called only after submit validation passes.
     */
    void OrderPlace() {
        progressDialog.show();
        JSONObject parameters = new JSONObject();
        try {
            // fb_id carries the number kept by SharedPrefManager rather than the typed mobile
            // number.
            parameters.put("fb_id", sharedPrefManager.getUserNumber());
            parameters.put("mobile_number", edMobile.getText().toString());
            parameters.put("email",edEmail.getText().toString());
            parameters.put("applicant_front_aadhar",front_image);
            parameters.put("applicant_back_aadhar",back_image);
            parameters.put("children_front_aadhar",family_front);
            parameters.put("children_back_aadhar",family_back);
            parameters.put("photo",applicant_photo);
            parameters.put("signature",signature);
            parameters.put("bank_passbook",document);
            parameters.put("father_name",edFName.getText().toString());
            parameters.put("mother_name",edMName.getText().toString());
            parameters.put("proffesion",edProfession.getText().toString());
            parameters.put("thana_name",edThanaName.getText().toString());
            parameters.put("cast_name",edCast.getText().toString());
            parameters.put("post_office_name",edPostOfficeName.getText().toString());
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }

        // The dialog is dismissed on any response. The screen closes only when the code is "200";
        // other codes and unparsable replies leave the form open and show the message.
        ApiRequest.Call_Api(this, "https://backend.example/cybercafe/API/index.php?p=labour_card_services", parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                progressDialog.dismiss();

                Log.d("Response", "Responseresp" + parameters.names());
                Log.d("Response", "Responseresp" + resp);

                try {
                    // optString returns an empty string for a missing key, so a reply without code
                    // takes the else branch and shows an empty msg.
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    if (code.equals("200")) {
                        Toast.makeText(LabourCardActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(LabourCardActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LabourCardActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
