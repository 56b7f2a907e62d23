/*
 * Binds each order in its list to one row of the item_order_1 layout. It turns the numeric type
 * and state codes into strings from the given context's resources. The library calls convert
 * whenever a row is shown or recycled, so every view is set on each call.
 */
package cn.seldarix.passenger.orders.adapter;

import android.content.Context;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.orders.service.entity.OrdersList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@SuppressWarnings("ALL")
public class QuickAdapter extends BaseQuickAdapter<OrdersList, BaseViewHolder> {


    /**
     * Used only to look up string resources during binding.
     */
    private Context context;

    public QuickAdapter(List<OrdersList> data, Context context) {
        super(R.layout.item_order_1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           OrdersList item) {
        String type = "";
        String state = "";
        // Types 1, 2 and 3 each pick a label; any other code leaves the type text blank.
        switch (item.getType()){
            case 1:type=context.getResources().getString(R.string.airport_pick_up);
                break;
            case 2:type=context.getResources().getString(R.string.airport_drop_off);
                break;
            case 3:type=context.getResources().getString(R.string.day_charter);
                break;
        }
        // Codes 0 to 4, 8 and 9 pick a label; 5, 6, 7 and any other value leave the state text
        // blank.
        switch (item.getState()){
            case 0:
                state = context.getResources().getString(R.string.pay_status_1);
                break;
            case 1:
                state = context.getResources().getString(R.string.pay_status_2);
                break;
            case 2:
                state = context.getResources().getString(R.string.pay_status_3);
                break;
            case 3:
                state = context.getResources().getString(R.string.pay_status_4);
                break;
            case 4:
                state = context.getResources().getString(R.string.pay_status_5);
                break;
            case 8:
                state = context.getResources().getString(R.string.pay_status_6);
                break;
            case 9:
                state =context.getResources().getString(R.string.pay_status_7);
                break;
        }

        // Only state 0 makes the action view visible here; a reused row hides it again.
        helper.setVisible(R.id.action, item.getState() ==0);

        // Amount is an int printed after the currency sign with no formatting, so 120 shows as
        // ¥120. The action view is registered for the adapter's child-click callback.
        helper.setText(R.id.type, type)
                .setText(R.id.car, item.getCar().getProduct_name())
                .setText(R.id.state, state)
                .setText(R.id.departure, item.getDeparture())
                .setText(R.id.destination, item.getDestination())
                .setText(R.id.departure_time, item.getDepart_time())
                .addOnClickListener(R.id.action)
                .setText(R.id.amount, "¥"+item.getAmount());

    }
}
