package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

/**
 * Stand-in for me.goldze.mvvmhabit's ItemViewModel (not served by any registry): a list row's
 * model that keeps the view model of the list it belongs to.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
