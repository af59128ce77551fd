/*
 * Shows a centered dialog asking the user to confirm that a person has left the site and will be
 * removed from the group list, with today's date highlighted in the message. createDialog builds
 * and binds the dialog and must run before any click. The delete button posts a BaseEventBus event
 * with the key deptDel and closes the dialog; the other two buttons only close it.
 */
package com.hj.isafe.ui.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.isafe.R;
import com.hj.isafe.entity.BaseEventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DialogRenYuanDelete {
    private Activity activity;
    private LayoutInflater inflater;

    private View view;
    private Dialog dialog;

    @BindView(R.id.dialog_tv)
    TextView dialogTv;

    public DialogRenYuanDelete(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void createDialog() {
        view = inflater.inflate(R.layout.popwindow_renyuan_delete, null);

        dialog = new AlertDialog.Builder(activity, R.style.UpdateDialogStyle).create();
        dialog.show();
        // Binding must come before the setText call below, since dialogTv is null until then.
        ButterKnife.bind(this, view);

        // Today's date is formatted as year.month.day, with the month and day padded to two
        // digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // The date is wrapped in a font tag with colour #49AED3, and Html.fromHtml turns the
        // string into styled text so that only the date is coloured.
        String message = "删除人员表明该人员已退场，并将从小组列表中删除。您确认人员在" + "<font color='#49AED3'>" + format.format(new Date(System.currentTimeMillis())) + "</font>" + "退场吗？";
        dialogTv.setText(Html.fromHtml(message));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.UpdateDialogStyle);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setContentView(view);
    }

    @OnClick({R.id.dialog_tuichangshezhi, R.id.dialog_tuichangshezhi_delete, R.id.close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_tuichangshezhi:
                dialog.dismiss();
                break;
            case R.id.dialog_tuichangshezhi_delete:
                // The event carries only the key deptDel, and the dialog closes right after
                // posting it.
                EventBus.getDefault().post(new BaseEventBus("deptDel"));
                dialog.dismiss();
                break;
            case R.id.close_dialog:
                dialog.dismiss();
                break;
        }
    }
}
