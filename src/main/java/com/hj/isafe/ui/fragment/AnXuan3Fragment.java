/*
 * Lists safety rules from the safeRuleList call in a pull-to-refresh list and opens a tapped
 * rule's attachment as a PDF. The list flow matches the other list fragments: bind the views, set
 * up refresh, load page 1, and replace the adapter on each successful reply. A tap asks for
 * storage read and write permission. Once it is granted, open resolves the attachment name under
 * external storage, shows a progress dialog and starts a thread that reuses an existing file or
 * downloads one. The thread posts DOWNLOAD_SUCCESS with the file, or DOWNLOAD_ERROR, to handler,
 * which then starts a chooser for a PDF viewer or shows a toast.
 */
package com.hj.isafe.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.isafe.BaseFragment;
import com.hj.isafe.MiniApp;
import com.hj.isafe.R;
import com.hj.isafe.core.eneyti.GuiZhangList;
import com.hj.isafe.ui.adapter.AnXuan3Adapter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnXuan3Fragment extends BaseFragment {
    /**
     * These codes travel from the download thread to handler in msg.what. Only their distinctness
     * matters.
     */
    public static final int DOWNLOAD_SUCCESS = 0x001;
    public static final int DOWNLOAD_ERROR = 0x002;

    @BindView(R.id.anxuan_rv)
    RecyclerView anxuanRv;
    AnXuan3Adapter adapter;
    @BindView(R.id.sr)
    SwipeRefreshLayout sr;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_anxuan1, null);

        ButterKnife.bind(this, inflate);
        initRefresh();
        initData();
        return inflate;
    }

    private void initRefresh() {
        //设置刷新时动画的颜色
        sr.setColorSchemeColors(0xff49aed3);
        sr.setOnRefreshListener(() -> initData());

    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        anxuanRv.setLayoutManager(linearLayoutManager);

        MiniApp.isApi.safeRuleList(1,MiniApp.BASE.trim()).enqueue(new Callback<GuiZhangList>() {
            @Override
            public void onResponse(Call<GuiZhangList> call, Response<GuiZhangList> response) {
                if (response.body() == null) {
                    sr.setRefreshing(false);
                    showToast("请求失败");
                    return;
                }
                if(response.body().getCode().equals("301")){
                    showToast("请退出APP重新进入");
                    return;
                }

                GuiZhangList bean = response.body();
                if(bean.getData() == null){
                    adapter = new AnXuan3Adapter(getActivity(),new ArrayList<>());
                }else{
                    adapter = new AnXuan3Adapter(getActivity(),bean.getData().getList());
                }

                // Permission is requested on every tap, with request code 100. When the library
                // asks for a rationale, a dialog lets the user resume or cancel the request.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    AndPermission.with(getActivity())
                            .requestCode(100)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale((requestCode, rationale) ->
                                    AlertDialog.newBuilder(getActivity())
                                            .setTitle("提示")
                                            .setMessage("下载文件需要读写权限，请允许")
                                            .setPositiveButton("确定", (dialog, which) -> rationale.resume())
                                            .setNegativeButton("取消", (dialog, which) -> rationale.cancel()).show())
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                    open(position);
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                    showToast("下载失败,请检查是否有读写文件的权限");
                                }
                            }).start();



                });
                anxuanRv.setAdapter(adapter);
                sr.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<GuiZhangList> call, Throwable t) {
                sr.setRefreshing(false);
                showToast("请求失败");
            }
        });

    }

    /**
     * 展示下载
     */
    final void open(int position) {
        // The URL and the file name both come from the tapped item. A null attachment becomes the
        // string "null", which has no protocol, so new URL throws inside downLoad and the result
        // is DOWNLOAD_ERROR.
        String downloadUrl = adapter.getItem(position).getAttach()+"";
        File baseDir = Environment.getExternalStorageDirectory();
        // The name is resolved against the external storage root. For example, root
        // /storage/emulated/0 with name rules/a.pdf gives /storage/emulated/0/rules/a.pdf.
        File target = new File(baseDir, adapter.getItem(position).getAttach_name());
        // A name whose canonical path leaves the storage root, such as ../x.pdf, ends the method
        // with a toast before any dialog or thread is created.
        if (!isInsideDir(baseDir, target)) {
            showToast("文件加载失败");
            return;
        }
        // The dialog is horizontal and non-cancelable, so downLoad can set its maximum to 100 and
        // report progress as a percentage.
        mProgressDialog = new ProgressDialog(getActivity());//进度条，在下载的时候实时更新进度，提高用户友好度
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // targetFile is a field that the worker thread reads, so it is set before the thread
        // starts.
        targetFile = target;
        new Thread() {
            public void run() {
                File file = new File(AnXuan3Fragment.this.targetFile.getAbsolutePath());
                // A file already at the target path is treated as downloaded and is opened without
                // a network request.
                if (file.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = file;
                    msg.what = DOWNLOAD_SUCCESS;
                    // The file is handed to handler so that the Intent work runs on handler's
                    // thread, not on this worker.
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                    return;
                }
                file = downLoad(downloadUrl, AnXuan3Fragment.this.targetFile.getAbsolutePath(), mProgressDialog);//下载文件，参数为文件的网络路径、保存的路径与一个dialog（为了更新进度）
                //下载完成后，跳转文件展示界面
                Message msg = Message.obtain();
                if (file != null) {//如果下载失败没有文件的话，返回为null
                    msg.obj = file;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(msg);
                mProgressDialog.dismiss();//去除进度条弹窗
            };
        }.start();
    }


    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links. The file path
     * must start with the base path plus a separator. For example, base /sdcard accepts
     * /sdcard/a.pdf but rejects /sdcardx/a.pdf and /sdcard itself. Any IOException gives false.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Streams downLoadUrl into savePath and reports progress as a percentage of Content-Length.
     * Returns the file after a full read on HTTP 200, and null otherwise, deleting what was written.
     */
    public static File downLoad(String downLoadUrl, String savePath,ProgressDialog dialog) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(downLoadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            // getResponseCode opens the connection. Any code other than 200 returns null before a
            // file is created.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                // max is the byte count from Content-Length. It serves both as the divisor for
                // progress and as the bound for the completeness check after the loop.
                int max = connection.getContentLength();//文件大小
                dialog.setMax(100);

                inputStream = connection.getInputStream();
                file = new File(savePath);
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = inputStream.read(buffer)) != -1) {//循环读取流
                    fileOutputStream.write(buffer, 0, len);//将获得的流写入文件
                    total += len;
                    // Progress is total*100/max in integer arithmetic. For example, 512 of 2048
                    // bytes gives 51200/2048 = 25.
                    int p = total*100;
                    Log.d("bb", "downLoad: max"+max+" total   "+total+"/////"+p/max);
                    dialog.setProgress(p/max);       //每次更新进度条进度
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                // A body that ends short of its Content-Length is a failed download too.
                if (total < max) {
                    file.delete();
                    return null;
                }
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any exception, from URL parsing through the stream writes, ends in null.
            e.printStackTrace();
            // No partial file is left to be opened later as the whole one.
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    /*大于7.0使用此方法*/
    public static Uri getUriForFile(Context context, File file) {
        // Builds a content URI through the FileProvider with the authority given here, using
        // MiniApp's application context. The authority must match the provider declared for the
        // app, and the file must lie within the provider's configured paths.
        return FileProvider.getUriForFile(MiniApp.context.getApplicationContext(), "com.hj.isafe.FileProvider", file);
    }
    /**
     * Both fields are shared by open, the worker thread and downLoad's progress updates.
     */
    private ProgressDialog mProgressDialog;
    private File targetFile;
    /**
     * The Handler is built along with the fragment, so its messages run on the looper of the
     * thread that created the fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The download can end after the user left the screen; nothing is shown then.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//新建任务
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读权限
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//判断系统版本是否高于安卓6.0
                        intent.setDataAndType(getUriForFile(getActivity(), file), "application/pdf");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    }
                    // The chooser titled "isafe" lists apps that accept application/pdf. The MIME
                    // type is fixed whatever the attachment's name.
                    startActivity(Intent.createChooser(intent, "isafe"));//跳转调用其他阅读器，来展示PDF文件
                    break;
                case DOWNLOAD_ERROR:
                    showToast("文件加载失败");
                    break;
                default:
                    break;
            }
        }

    };
}
