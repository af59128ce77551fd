/*
 * Shows a full-width dialog with three mode buttons and a cancel button, and turns each choice
 * into a message on the default EventBus. createDialog must run before any click can arrive: it
 * inflates the layout, shows the dialog, binds the buttons to onViewClicked and then sets the
 * window's width and content.
 */
package com.hj.isafe.ui.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the mode of the work tab (Task3Fragment): 工作统计 posts "tongji", 任务分配 posts "fenpei",
 * 任务跟踪 posts "genzong"; each closes the dialog, cancel only closes it.
 */
public class GongzuoDialog {
    private Activity activity;
    private LayoutInflater inflater;

    private View view;
    /**
     * Set by createDialog; onViewClicked dismisses through it, so each call of createDialog
     * replaces the dialog that those clicks close.
     */
    private Dialog shareDialog;

    public GongzuoDialog(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void createDialog() {
        view = inflater.inflate(R.layout.dialog_gongzuo, null);

        // The dialog is shown before its window is configured; the inflated view becomes its
        // content only at the end.
        shareDialog = new AlertDialog.Builder(activity, R.style.UpdateDialogStyle).create();
        shareDialog.show();
        ButterKnife.bind(this, view);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.UpdateDialogStyle);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the display's full width in pixels, so the dialog spans the screen; the
        // height keeps the window's own setting.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        window.setContentView(view);
    }

    @OnClick({R.id.dialog_gongzuo_tongji, R.id.dialog_gongzuo_fenpei, R.id.dialog_gongzuo_genzong, R.id.dialog_gongzuo_cancle})
    public void onViewClicked(View view) {
        // Each event is posted before the dismiss, so subscribers that run on the posting thread
        // handle it while the dialog is still open.
        switch (view.getId()) {
            case R.id.dialog_gongzuo_tongji:
                EventBus.getDefault().post(new BaseEventBus("tongji"));
                shareDialog.dismiss();
                break;
            case R.id.dialog_gongzuo_fenpei:
                EventBus.getDefault().post(new BaseEventBus("fenpei"));
                shareDialog.dismiss();
                break;
            case R.id.dialog_gongzuo_genzong:
                EventBus.getDefault().post(new BaseEventBus("genzong"));
                shareDialog.dismiss();
                break;
            case R.id.dialog_gongzuo_cancle:
                shareDialog.dismiss();
                break;
        }
    }
}
