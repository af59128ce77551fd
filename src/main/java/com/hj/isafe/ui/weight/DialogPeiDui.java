/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. createDialog must run
 * before any click, because it builds the dialog and binds the buttons to onViewClicked. Confirm
 * posts a BaseEventBus event with the key jiechu for subscribers and then closes the dialog;
 * cancel only closes it.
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

public class DialogPeiDui {
    private Activity activity;
    private LayoutInflater inflater;

    private View view;
    private Dialog shareDialog;

    public DialogPeiDui(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void createDialog() {
        view = inflater.inflate(R.layout.popwindow_peidui, null);

        shareDialog = new AlertDialog.Builder(activity, R.style.UpdateDialogStyle).create();
        // The dialog is shown before setContentView, so the inflated layout replaces the default
        // AlertDialog content.
        shareDialog.show();
        ButterKnife.bind(this, view);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.UpdateDialogStyle);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width, so the dialog spans the screen horizontally while the CENTER gravity
        // keeps it vertically centered.
        lp.width = display.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setContentView(view);
    }

    @OnClick({R.id.dialog_peidui_cancle, R.id.dialog_peidui_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_peidui_cancle:
                shareDialog.dismiss();
                break;
            case R.id.dialog_peidui_commit:
                // The event carries only its key, so subscribers recognise the action by the
                // string jiechu alone.
                EventBus.getDefault().post(new BaseEventBus("jiechu"));
                shareDialog.dismiss();
                break;
        }
    }
}
