package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for me.goldze.mvvmhabit's recyclerview ViewAdapter (not served by any registry): the
 * binding adapter behind setLineManager, which the checked-in bindings call.
 */
public class ViewAdapter {

    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }
}
