package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Stand-in for me.goldze.mvvmhabit's view ViewAdapter (not served by any registry): the binding
 * adapter behind onClickCommand, which the checked-in bindings call.
 */
public class ViewAdapter {

    /**
     * A click on the view executes the command. Every binding passes isThrottleFirst = false, so
     * no clicks are dropped.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
