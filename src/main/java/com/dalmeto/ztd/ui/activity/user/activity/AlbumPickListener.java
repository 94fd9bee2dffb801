/*
 * Handles the album option of the avatar chooser: it closes the chooser dialog, recreates an empty
 * output_image.jpg at the external storage root, and stores that file's URI in the activity's
 * photoUri. It then starts an image pick whose result reaches the activity's onActivityResult
 * under PHOTOHRAPH.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import permission.PermissionAnnotation;

import java.io.File;
import java.io.IOException;

/**
 * 从相册中挑选图片
 */
public class AlbumPickListener implements View.OnClickListener {
	private final UserDetailsActivity activity;
	private final Dialog dialog;

	public AlbumPickListener(UserDetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@PermissionAnnotation(code = 1,
			value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE})
	@Override
	public void onClick(View view) {

		dialog.cancel();
		File file = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");

		// Set before the pick starts; onActivityResult replaces it with the picked image's URI
		// before cropping.
		activity.photoUri = Uri.fromFile(file);

		// A failure to delete or create the file is only printed, and the pick is still launched.
		try {
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

		} catch (IOException e) {
			e.printStackTrace();
		}

		Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
		albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		albumIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
		activity.mActivity.startActivityForResult(albumIntent, UserDetailsActivity.PHOTOHRAPH);

	}
}
