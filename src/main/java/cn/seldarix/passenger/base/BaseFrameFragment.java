/*
 * Tracks whether a fragment is really seen by the user and reports each change through
 * onVisibleToUser, combining pager hints, show/hide and resume/pause. Four lifecycle callbacks
 * feed the same method, which acts only when the value differs from the last one reported.
 * isLastVisibleToUser remembers the latest requested state across a pause, so a resumed page is
 * announced again. The flag is also read on the parent and on children, so nested
 * BaseFrameFragments follow their container.
 */
package cn.seldarix.passenger.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseFrameFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public FragmentActivity activity;

    /**
     * Set on each onCreateView and cleared by the first real change in onVisibleToUser; it lets
     * onResume announce a freshly created page whose hint is already true.
     */
    private boolean isFirstCreate;
    private boolean isVisibleToUser;//当前Fragment是否对用户可见
    private boolean isLastVisibleToUser;//Fragment最后是否对用户可见


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because setUserVisibleHint can arrive before attachment; while this stays
        // null those hints are ignored.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isFirstCreate = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /** Fragment的显示／隐藏 */

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //隐藏，则执行onVisibleToUser(false);显示，则执行onVisibleToUser(true);
        isLastVisibleToUser = !hidden;
        onVisibleToUser(isLastVisibleToUser);
        // Only children that were visible before follow the new state; children never shown stay
        // untouched.
        setChildVisibleToUser(isLastVisibleToUser);
    }

    //当前页面切换到其他页面或者从其他页面切到当前页面时调用，未依附Activity时不处理
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (activity == null) return;
        isLastVisibleToUser = isVisibleToUser;
        onVisibleToUser(isLastVisibleToUser);
        setChildVisibleToUser(isLastVisibleToUser);
    }

    //首次创建且可见，或最后可见且父fragment也可见时，通知对用户可见
    @Override
    public void onResume() {
        super.onResume();
        // Example: a page reopened after a pause keeps isLastVisibleToUser true, and with a parent
        // that is not a BaseFrameFragment the parent check gives true, so visible is reported
        // again.
        if ((isFirstCreate && getUserVisibleHint()) || (isLastVisibleToUser && getParentFragmentLastVisibleToUser())) {
            onVisibleToUser(true);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The flag is not cleared here, which is what lets onResume restore visibility later.
        if (isLastVisibleToUser) {
            onVisibleToUser(false);
        }
    }

    //获取父fragment最后是不是对用户可见的
    private boolean getParentFragmentLastVisibleToUser() {
        Fragment parentFragment = getParentFragment();
        boolean parentFragmentLastVisibleToUser;
        // A missing parent or a parent of another type counts as visible, so only a
        // BaseFrameFragment parent can hold back its child.
        if (parentFragment == null || !(parentFragment instanceof BaseFrameFragment)) {
            parentFragmentLastVisibleToUser = true;
        } else {
            parentFragmentLastVisibleToUser = ((BaseFrameFragment) parentFragment).isLastVisibleToUser;
        }
        return parentFragmentLastVisibleToUser;
    }
    //设置子fragment是否对用户可见
    private void setChildVisibleToUser(boolean isVisibleToUser) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof BaseFrameFragment) {
                    // A tab that was never selected has this flag false and stays hidden when its
                    // container is shown.
                    if (((BaseFrameFragment) fragment).isLastVisibleToUser) {
                        ((BaseFrameFragment) fragment).onVisibleToUser(isVisibleToUser);
                    }
                }
            }
        }
    }

    /**
     * 是否对用户可见有了改变
     *
     * @param isVisibleToUser 是否可见
     */
    public void onVisibleToUser(boolean isVisibleToUser) {
        // Duplicate reports, such as onResume after setUserVisibleHint(true), fall through here
        // with no effect.
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
            isFirstCreate = false;
            if (isVisibleToUser) {
                // A false report leaves isLastVisibleToUser as it was; only hints and show/hide
                // set it to false.
                isLastVisibleToUser = true;
            }
        }
    }
}
