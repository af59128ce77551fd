/*
 * Shows a bottom dialog with take-photo, album and cancel buttons. createDialog must run before
 * any click or disMiss, because it builds the dialog and binds the buttons. Taking a photo first
 * requests camera and storage permission. It then creates a timestamped file in Pictures/isafe,
 * posts the file and its URI over EventBus so a subscriber can locate the photo, and starts the
 * camera. Album selection starts the Boxing single-image picker, and both results return to the
 * activity's onActivityResult under different request codes.
 */
package com.hj.isafe.ui.weight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CameraAlbumDialog {
    private Activity activity;
    private LayoutInflater inflater;
    private View view;
    private Dialog shareDialog;

    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Camera results come back with request code 1, the same value as MEDIA_TYPE_IMAGE, so the
     * activity tells them from album results only if request_code differs from 1.
     */
    private final int TAKE_IMAGE_CODE = MEDIA_TYPE_IMAGE;

    /**
     * URI the camera writes to; it is replaced on each take-photo click that gets permission.
     */
    private Uri photoUri;
    private int request_code;

    public CameraAlbumDialog(Activity activity, int request_code) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.request_code = request_code;
    }

    /**
     * shareDialog stays null until this runs, so clicks and disMiss depend on it.
     */
    public void createDialog() {
        view = inflater.inflate(R.layout.popwindow_upload_phototake, null);
        shareDialog = new AlertDialog.Builder(activity, R.style.UpdateDialogStyle).create();
        // The dialog is shown before setContentView, so the inflated layout replaces the
        // AlertDialog's default content.
        shareDialog.show();
        // Binding wires the three buttons to onViewClicked; without it no button reacts.
        ButterKnife.bind(this, view);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.UpdateDialogStyle);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the full display width, for example 1080 px on a 1080-pixel-wide
        // screen, so the dialog spans the bottom edge.
        lp.width = display.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setContentView(view);
    }

    public void disMiss() {
        shareDialog.dismiss();
    }

    @OnClick({R.id.pop_upload_takephoto_btn, R.id.pop_upload_album_btn, R.id.pop_upload_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_upload_takephoto_btn:
                // Requests CAMERA and WRITE_EXTERNAL_STORAGE under code 100; when a rationale is
                // due, the dialog below lets the user resume or cancel the request.
                AndPermission.with(activity)
                        .requestCode(100)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((requestCode, rationale) -> {
                            com.yanzhenjie.alertdialog.AlertDialog.newBuilder(CameraAlbumDialog.this.activity)
                                    .setTitle("提示")
                                    .setMessage("拍照需要申请访问摄像头权限，请允许")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        rationale.resume();
                                    })
                                    .setNegativeButton("取消", (dialog, which) -> {
                                        rationale.cancel();
                                    })
                                    .show();
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // From Android 7.0 (API 24) a FileProvider content URI is passed,
                                // because a file URI cannot be handed to another app there; older
                                // versions use a plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //此处为android 7.0使用共享文件的形式
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    photoUri = get24OutputMediaFileUri(MEDIA_TYPE_IMAGE);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    // The URI is posted before the camera starts, so the receiver
                                    // already knows where the photo will be saved when the result
                                    // arrives.
                                    EventBus.getDefault().post(new BaseEventBus("photoUri", photoUri));
                                    activity.startActivityForResult(intent, TAKE_IMAGE_CODE);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//创建一个Intent设置动作为调用照相机   MediaStore就是一媒体库
                                    photoUri = getOutputMediaFileUri(activity, MEDIA_TYPE_IMAGE);//创建一个文件保存这张照片
                                    EventBus.getDefault().post(new BaseEventBus("photoUri", photoUri));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);         //设置图片的保存路径
                                    activity.startActivityForResult(intent, TAKE_IMAGE_CODE);
                                }
                                // The dialog closes only once permission is granted; after a
                                // denial it stays open and shows a toast.
                                shareDialog.dismiss();
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                Toast.makeText(activity, "无法使用摄像头,请检查是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
                break;
            case R.id.pop_upload_album_btn:
                // The album picker returns its result under request_code, and this dialog is not
                // dismissed here.
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG))
                        .withIntent(activity, BoxingActivity.class)
                        .start(activity, request_code);
                break;
            case R.id.pop_upload_cancel_btn:
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * Creates the target file in Pictures/isafe and returns its content URI under the authority
     * com.hj.isafe.FileProvider. It returns null if the folder cannot be created or if type is not
     * MEDIA_TYPE_IMAGE.
     */
    public Uri get24OutputMediaFileUri(int type) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                , "isafe");
        if (!file.exists()) {                                                     //如果目录不存在
            if (!file.mkdirs())                                                   //创建目录，并判断是否创建成功
                return null;
        }
        // File names have one-second resolution in the form IMG_yyyyMMdd_HHmmss.jpg, so two photos
        // taken in the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());//设置以当前时间为名字
        File mediafile;
        if (type == MEDIA_TYPE_IMAGE) {
            //将文件通过EventBus发送出去
            mediafile = new File(file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            // The File itself is posted under the key file, in addition to the URI that the caller
            // posts, so subscribers receive both the path and the URI.
            EventBus.getDefault().post(new BaseEventBus("file", mediafile));
            Uri fileUri = FileProvider.getUriForFile(activity, "com.hj.isafe.FileProvider", mediafile);
            return fileUri;
        } else {
            return null;
        }
    }

    /**
     * @param type 文件类型
     */
    public Uri getOutputMediaFileUri(Context context, int type) {
        // Used on versions before 7.0: it wraps the file from getOutputMediaFile in a file URI and
        // returns null when no file could be made.
        File mediaFile = getOutputMediaFile(type);
        if (mediaFile == null) {
            return null;
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * @param type 文件类型
     */
    private File getOutputMediaFile(int type) {
        // Uses the same folder, naming and file event as get24OutputMediaFileUri, but returns the
        // File itself instead of a content URI.
        File file =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                ,"isafe");
        if(!file.exists()){                                                     //如果目录不存在
            if(!file.mkdirs())                                                   //创建目录，并判断是否创建成功
                return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());//设置以当前时间为名字
        File mediafile;
        if (type == MEDIA_TYPE_IMAGE){
            mediafile = new File(file.getPath() + File.separator + "IMG_" + timeStamp +".jpg");
            EventBus.getDefault().post(new BaseEventBus("file",mediafile));
            return mediafile;
        }else {
            return null;
        }
    }
}
