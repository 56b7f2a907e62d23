/*
 * Adapts one OrdersList into bindable text fields for a single row of the order list. The
 * constructor copies the departure time, places, state label and type from the order once, and
 * nothing else sets those fields afterwards. A tap on the row opens the detail screen and passes
 * it that same order.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.Status;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.OrderDetailActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class OrderItemViewModel extends ItemViewModel<OrdersViewModel> {

    public ObservableField<String> departure_time = new ObservableField<>("");
    public ObservableField<String> departure = new ObservableField<>("");
    public ObservableField<String> destination = new ObservableField<>("");
    public ObservableField<String> status = new ObservableField<>("");
    public ObservableField<String> typeStr = new ObservableField<>("");
    public ObservableField<Integer> type = new ObservableField<>();
    private final Context context;
    /**
     * The handler reads context and order only when the tap happens. By then the constructor has
     * assigned them, so it does not matter that they are declared below this field.
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {

        @Override
        public void call() {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // The detail activity receives the order under the key ORDER_ITEM and has to read the
            // extra with that exact key.
            intent.putExtra("ORDER_ITEM", order);
            context.startActivity(intent);
        }
    });
    private final OrdersList order;

    public BindingCommand payNow = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public OrderItemViewModel(Context context, OrdersViewModel viewModel, OrdersList order) {
        super(viewModel);
        this.order = order;
        this.context = context;

        departure_time.set(order.getDepart_time());
        departure.set(order.getDeparture());
        destination.set(order.getDestination());
        // The numeric state is turned into display text by a lookup in Status.orderStatus.
        status.set(Status.orderStatus.get(order.getState()));
        type.set(order.getType());
        // Types 1, 2 and 3 each pick a localized label. For example, type 3 yields the day_charter
        // string, while 0, 4 or any other value falls through to the fixed default label.
        switch (order.getType()) {
            case 1:
                typeStr.set(context.getString(R.string.airport_pick_up));
                break;
            case 2:
                typeStr.set(context.getString(R.string.airport_drop_off));
                break;
            case 3:
                typeStr.set(context.getString(R.string.day_charter));
                break;
            default:
                typeStr.set("用车");
                break;
        }
    }

}
