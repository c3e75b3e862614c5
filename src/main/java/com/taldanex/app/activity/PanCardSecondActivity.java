/*
 * Collects several cropped images for an update request and posts them, with the user's stored
 * number, to a server endpoint. Each picker tile first sets the shared field type, then
 * selectImage offers camera or gallery. A camera shot is written to a file whose path is kept in
 * imageFilePath, and both routes pass through the cropper. handleCrop then decodes the crop,
 * applies any EXIF rotation and stores the result in the slot chosen by type. type and
 * imageFilePath survive recreation because the camera and crop screens run while this activity may
 * be destroyed. Submit checks the required images in order, and OrderPlace sends them, closing the
 * screen only on code "200".
 */
package com.taldanex.app.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class PanCardSecondActivity extends AppCompatActivity {
    LinearLayout llAddPhoto, llAddFrontPhoto, llAddBackPhoto, llSignature, llDocPhoto, llBack;
    RelativeLayout rlDocument;
    ImageView ivPhoto, ivFront, ivBack, ivSignature, ivDoc;
    TextView tvSubmit, tvTitle, tvTitlesecond;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    /**
     * type picks which slot the next crop result fills: "photo", "signature", "document", "back"
     * or "front". Any other value, including the initial empty string, falls into the document
     * branch of handleCrop.
     */
    String type = "", title, service_name, imageFilePath;
    String image_bas64 = "";
    /**
     * These hold base64 image strings. An empty string means the image has not been picked yet,
     * which the submit checks rely on.
     */
    String front_image = "";
    String back_image = "";
    String document = "";
    String selfie = "";
    /**
     * Endpoint that OrderPlace posts the request to.
     */
    String order_url = "https://backend.example/cybercafe/API/index.php?p=pan_card_services";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card_second);
        // Restores only what the result callbacks need: the camera file path and the target slot.
        // The image strings are not saved, so after recreation they start empty again.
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
        llSignature = findViewById(R.id.llSignature);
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
        ivSignature = findViewById(R.id.ivSignature);

    }

    /**
     * Reads the two extras set by PanCardActivity. The document section is hidden for address and
     * gender updates and for every without-proof request, and a hidden section also makes submit
     * skip the document check.
     */
    void init() {
        sharedPrefManager = new SharedPrefManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing");
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        service_name = intent.getStringExtra("service_name");
        tvTitle.setText(intent.getStringExtra("title"));

        if (title.equals("Update Address")) {
            rlDocument.setVisibility(View.GONE);
        }
        if (title.equals("Update Gender")) {
            rlDocument.setVisibility(View.GONE);
        }
        if (service_name.equals("Pan Card Service Without Proof")) {
            rlDocument.setVisibility(View.GONE);
        }

    }

    void onlistner() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order, and only the first missing image is reported. The
                // document is required only while rlDocument is visible.
                if (selfie.isEmpty()) {
                    Toast.makeText(PanCardSecondActivity.this, "Please select Photo", Toast.LENGTH_LONG).show();
                } else if (front_image.isEmpty()) {
                    Toast.makeText(PanCardSecondActivity.this, "Please select Front Aadhaar Photo", Toast.LENGTH_LONG).show();
                } else if (back_image.isEmpty()) {
                    Toast.makeText(PanCardSecondActivity.this, "Please select Back Aadhaar Photo", Toast.LENGTH_LONG).show();
                } else if (document.isEmpty() && rlDocument.getVisibility() == View.VISIBLE) {
                    Toast.makeText(PanCardSecondActivity.this, "Please select Document/Marksheet Photo", Toast.LENGTH_LONG).show();
                } else {
                    OrderPlace();
                }


            }
        });
        llAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "photo";
                selectImage();
            }
        });
        llSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "signature";
                selectImage();
            }
        });
        llDocPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "document";
                selectImage();
            }
        });
        llAddBackPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "back";
                selectImage();
            }
        });
        llAddFrontPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "front";
                selectImage();
            }
        });
    }

    private void selectImage() {
        // Dialog items are matched by their label text, so renaming an option means updating the
        // comparisons below.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {

                    // Both routes continue only when Functions.check_permissions returns true;
                    // otherwise the choice does nothing in this handler.
                    if (Functions.check_permissions(PanCardSecondActivity.this)) {
                        openCameraIntent();
                    }

                } else if (options[item].equals("Choose from Gallery")) {
                    if (Functions.check_permissions(PanCardSecondActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 marks a gallery pick in onActivityResult, and code 1
                        // marks a camera capture.
                        startActivityForResult(intent, 2);
                    }

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Launches only if some app can handle image capture. The photo is written through a
        // FileProvider uri whose authority is the package name plus ".fileprovider", and it must
        // match a provider declared with that authority. If createImageFile throws, photoFile
        // stays null and nothing launches.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".fileprovider", photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, 1);
            }
        }
    }

    /**
     * Side effect: stores the new file's path in imageFilePath, which the camera branch of
     * onActivityResult reads later.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The timestamp names the file down to the second. createTempFile then adds a unique part
        // between prefix and suffix, so two shots in the same second get different names.
        String imageFileName = "IMG_" + timeStamp + "_";
        // App-specific external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and crops leave existing images untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {


                // The rotation computed here stays local. The cropper receives the camera file
                // itself, and the orientation that shapes the stored image is read again from the
                // cropped file in handleCrop.
                Matrix matrix = new Matrix();

                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(imageFilePath);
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


                Uri selectedImage = Uri.fromFile(new File(imageFilePath));
                beginCrop(selectedImage);

            } else if (requestCode == 2) {
                // For a gallery pick the selected image's content uri arrives in the result data.
                Uri selectedImage = data.getData();
                beginCrop(selectedImage);


            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop result carries the uri of the cropped image, which handleCrop decodes.
                final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                handleCrop(result.getUri());
            }
        }
    }

    private void beginCrop(Uri source) {
        CropImage.activity(source).start(this);
    }

    /**
     * Decodes the cropped image, rotates it to match its EXIF orientation, shows it in the view
     * for the current type and stores a base64 copy in that type's field.
     */
    private void handleCrop(Uri userimageuri) {


        InputStream imageStream = null;
        try {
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


        // The uri's path is passed as a file path to android.media.ExifInterface. That path-based
        // reading is done only on API 24 (N) and above; below that the matrix stays identity and
        // no rotation is applied.
        final String path = userimageuri.getPath();

        Matrix matrix = new Matrix();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            try {
                android.media.ExifInterface exif = new android.media.ExifInterface(path);
                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // With filter true the rotated copy is smoothed; for example, ORIENTATION_ROTATE_90 turns
        // a 400x300 bitmap into 300x400, while the identity matrix keeps the same dimensions.
        Bitmap rotatedBitmap = Bitmap.createBitmap(imagebitmap, 0, 0, imagebitmap.getWidth(), imagebitmap.getHeight(), matrix, true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);


        // The slot is chosen by the type set when the picker was opened, so it still points at the
        // tile last tapped.
        if (type.equals("front")) {

            ivFront.setImageBitmap(rotatedBitmap);
            front_image = Functions.Bitmap_to_base64(PanCardSecondActivity.this, rotatedBitmap);

        } else if (type.equals("back")) {

            ivBack.setImageBitmap(rotatedBitmap);
            back_image = Functions.Bitmap_to_base64(PanCardSecondActivity.this, rotatedBitmap);

        } else if (type.equals("photo")) {

            ivPhoto.setImageBitmap(rotatedBitmap);
            selfie = Functions.Bitmap_to_base64(PanCardSecondActivity.this, rotatedBitmap);
        } else if (type.equals("signature")) {

            // The signature is only displayed; no string field is set for it, and OrderPlace sends
            // no signature value.
            ivSignature.setImageBitmap(rotatedBitmap);


        } else {

            // This branch handles "document" and every unmatched type value.
            ivDoc.setImageBitmap(rotatedBitmap);
            document = Functions.Bitmap_to_base64(PanCardSecondActivity.this, rotatedBitmap);

        }

    }

    void OrderPlace() {


        // The dialog is not cancelable and is dismissed only in the response callback.
        progressDialog.show();

        // The request body carries the stored user number, the two extras from the launching
        // screen and the four image strings. Empty strings are sent for slots that were allowed to
        // stay empty.
        final JSONObject parameters = new JSONObject();
        try {
            parameters.put("mobile_number", sharedPrefManager.getUserNumber());
            parameters.put("service_name", service_name);
            parameters.put("service_type", title);
            parameters.put("user_photo", selfie);
            parameters.put("front_doc_image", front_image);
            parameters.put("back_image", back_image);
            parameters.put("other_doc_image", document);
        } catch (Exception e) {
            Log.d("Response", "Responseresp" + e);
            e.printStackTrace();
        }

        // The callback's Responce method receives the reply as a raw string.
        ApiRequest.Call_Api(this, order_url, parameters, new Callback() {
            @Override
            public void Responce(String resp) {
                // The dialog is dismissed first, so it closes whichever branch follows.
                progressDialog.dismiss();
                Log.d("Response", "Responseresp" + parameters.names());
                Log.d("Response", "Responseresp" + resp);

                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");

                    // Only code "200" closes the screen with the server message; any other code or
                    // non-JSON reply shows its message and leaves the user here with their images kept.
                    if (code.equals("200")) {
                        Toast.makeText(PanCardSecondActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PanCardSecondActivity.this, msg, Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PanCardSecondActivity.this, resp, Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
