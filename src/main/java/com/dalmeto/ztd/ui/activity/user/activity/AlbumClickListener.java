/*
 * Routes a tap on the album option through the AspectJ PermissionAspect's around advice, using the
 * storage permissions declared on onClick. It also supplies the static pickFromGallery step, which
 * closes the choice dialog, prepares an output file and launches the gallery picker. The class
 * initializer builds the static join-point part once. The annotation is read by reflection on the
 * first click and then kept in a static field shared by every instance.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import app.aspect.AlbumClickClosure;
import permission.PermissionAnnotation;
import app.permission.PermissionAspect;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

public class AlbumClickListener implements View.OnClickListener {

    /**
     * Holds the screen whose photoUri this class sets and which starts the picker.
     */
    public final PersonActivity activity;
    public final Dialog dialog;
    public static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;
    public static Annotation onClickAnnotation;

    public AlbumClickListener(PersonActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        // Runs at class load, so onClickJoinPoint is set before any onClick passes it to makeJP.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory;
        onClickJoinPoint = (factory = new org.aspectj.runtime.reflect.Factory("PersonActivity.java", AlbumClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalmeto.ztd.ui.activity.user.activity.PersonActivity$4", "android.view.View", "v12", "", "void"), 787);
    }

    // Goes through the permission aspect, which runs pickFromGallery once the storage permissions are granted
    @Override
    @PermissionAnnotation(
            code = 1,
            value = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}
    )
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The array holds the listener, the view and the join point in the same order as
            // pickFromGallery's parameters.
            Object[] args = new Object[]{this, v, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new AlbumClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation;
            // The first click reads the annotation by reflection, and later clicks reuse the
            // cached value.
            if ((annotation = onClickAnnotation) == null) {
                annotation = AlbumClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(PermissionAnnotation.class);
                onClickAnnotation = annotation;
            }

            aspect.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, including checked ones such as
            // NoSuchMethodException, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public static final void pickFromGallery(AlbumClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        listener.dialog.cancel();
        File file = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");
        // Stored on the activity; when the picker returns, onActivityResult replaces it with the
        // picked item's URI.
        listener.activity.photoUri = Uri.fromFile(file);

        try {
            // Deleting first makes createNewFile start from an empty file. An IOException is only
            // printed, and the picker still launches.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("android.intent.action.PICK", (Uri)null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("output", listener.activity.photoUri);
        // Request code 3 equals the activity's REQUEST_IMAGE_GET, so the result reaches that
        // branch of onActivityResult.
        listener.activity.startActivityForResult(intent, 3);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast never fails and any throwable leaves without being
        // declared.
        throw (T) thrown;
    }
}
