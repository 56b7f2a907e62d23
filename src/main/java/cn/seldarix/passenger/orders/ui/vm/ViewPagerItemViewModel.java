/*
 * Represents one page of the order list pager. It carries a text label and turns a tap on the page
 * into a one-shot click event holding that label.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ViewPagerItemViewModel extends ItemViewModel {

    public String text;

    public SingleLiveEvent<String> clickEvent = new SingleLiveEvent<>();

    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override public void call() {
            // setValue posts the page text on the main thread, so each tap produces one event
            // carrying that page's text.
            clickEvent.setValue(text);
        }
    });

    public ViewPagerItemViewModel(@NonNull BaseViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }
}
