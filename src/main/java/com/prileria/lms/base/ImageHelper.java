/*
 * Starts image picking from the camera or from a gallery chooser, for either an activity or a
 * fragment, and turns the returned result into a source URI for a crop step. openCamera checks the
 * camera permission through EasyPermissions, then writes the photo into a temp file exposed
 * through FileProvider. The host must forward onActivityResult to onResult, which matches request
 * code 200 for the camera and 300 for the gallery. The temp file path is kept in a field between
 * launch and result.
 */
package com.prileria.lms.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageHelper {

    /**
     * The constructors set exactly one of fragment or activity; getActivity and the start methods
     * branch on whether fragment is non-null.
     */
    private Fragment fragment;
    private Activity activity;
    /**
     * Set by createImageFile and read back in onResult, so the same helper instance must outlive
     * the camera round trip.
     */
    private String mCurrentPhotoPath;

    private ImageManagerCallback listener;
    private String requestedPermission;

    public ImageHelper(Activity activity, ImageManagerCallback listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public ImageHelper(Fragment fragment, ImageManagerCallback listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    public void openCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        // When the permission is missing, the request goes to EasyPermissions with code 100 and no
        // camera intent starts in this call.
        if (EasyPermissions.hasPermissions(getActivity(), perms))
            startCameraIntent();
        else
            EasyPermissions.requestPermissions(getActivity(), "برای انجام این درخواست نیاز به دسترسی به دوربین است در صورت تمایل به این عملکرد تایید نمایید و در غیر این صورت از این امکان در سایت استفاده نمایید", 100, perms);
    }

    public void onResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                try {
                    // Request 200 is the camera: the image comes from the file path saved before
                    // launch, not from the intent data.
                    final File imageFile = new File(mCurrentPhotoPath);
                    Uri sourceUri = Uri.fromFile(imageFile);
                    startCropActivity(sourceUri);
                } catch (final Exception e) {
                    Log.e("camera", e.getMessage());
                }
            } else if (requestCode == 300) {
                // Request 300 is the gallery chooser, whose picked image arrives as the intent's
                // data URI.
                if (data != null && data.getData() != null) {
                    final Uri sourceUri = data.getData();
                    startCropActivity(sourceUri);
                }
            }
        }
    }

    private void startCameraIntent() {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle image capture.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (final IOException ex) {
                Log.e("LMS", ex.getMessage(), ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus .fileProvider; FileProvider rejects the
                // call unless a provider is registered under that authority.
                final Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplication().getPackageName() + ".fileProvider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // On Lollipop and later the flag on the intent grants the camera app write access;
                // older versions grant read and write to each app that resolves the intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    final List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (final ResolveInfo resolveInfo : resInfoList) {
                        final String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
                if (fragment != null) {
                    fragment.startActivityForResult(takePictureIntent, 200);
                } else {
                    activity.startActivityForResult(takePictureIntent, 200);
                }
            }
        }
    }

    private void startGalleryIntent() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "?????? ???"), 300);
        } else {
            activity.startActivityForResult(Intent.createChooser(intent, "?????? ???"), 300);
        }
    }

    private void startCropActivity(final Uri sourceUri) {
        String imageFileName = UUID.randomUUID().toString() + ".jpg";
    }


    private File createImageFile() throws IOException {
        // Builds a timestamped prefix, so the temp file becomes JPEG_<timestamp>_<random>.jpg in
        // the app's external pictures directory.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        final String imageFileName = "JPEG_" + timeStamp + "_";
        final File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        final File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private Activity getActivity() {
        // In fragment mode this returns null while the fragment is not attached.
        if (fragment != null) {
            return fragment.getActivity();
        } else
            return activity;
    }

    public interface ImageManagerCallback {
        void onImageAvailable(final Bitmap bitmap, final Uri imageUri);
    }
}
