/*
 * A dialog fragment whose whole content is a ProgressBar. show and dismiss are guarded so that
 * repeated calls from overlapping requests neither stack a second dialog nor fail when nothing is
 * shown.
 */
package cn.seldarix.passenger.base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 全局loading：请求进行中时显示的转圈对话框
 */
public class LoadingDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 正在显示时不再重复显示（对话框本身已关闭时可再次显示）
        if (getDialog() == null || !getDialog().isShowing()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        // 未显示时无需关闭
        if (isAdded()) {
            // Allowing state loss lets the dialog close after the host has saved its state, where
            // a plain dismiss would throw.
            super.dismissAllowingStateLoss();
        }
    }
}
