/*
 * Base fragment with a loading dialog shown through the fragment's FragmentManager. One
 * LoadingDialogFragment is created on the first showDialog and reused; dismissDialog calls the
 * base class's version first and then dismisses that fragment if it exists.
 */
package cn.seldarix.passenger.base;

import android.databinding.ViewDataBinding;

import cn.seldarix.passenger.base.widget.LoadingDialogFragment;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 1.用于处理全局loading
 *
 * @param <V>
 * @param <VM>
 */
public abstract class BaseFragmentWrapper<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void showDialog(String title) {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        // Uses getFragmentManager(), the manager this fragment belongs to.
        loadingDialogFragment.show(getFragmentManager(), "dialog_loading");
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Before the first showDialog there is nothing to dismiss.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
