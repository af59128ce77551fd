package com.hj.isafe;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    /** Fragments register on the bus in onCreateView; a destroyed view lets it go. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
