/*
 * Static lookup tables for orders: status code to display label, and tab index to the status code
 * that tab shows.
 */
package cn.seldarix.passenger.base;

import java.util.HashMap;
import java.util.Map;

public class Status {

    //订单状态：
    public static Map<Integer, String> orderStatus = new HashMap<>();
    public static Map<Integer, Integer> tabIndexOrderStatus = new HashMap<>();

    static {
        // Codes 5 to 7 have no entry, so get returns null for them.
        orderStatus.put(0, "待支付");
        orderStatus.put(1, "待接单");
        orderStatus.put(2, "待发车");
        orderStatus.put(3, "进行中");
        orderStatus.put(4, "已完成");
        orderStatus.put(8, "已取消");
        orderStatus.put(9, "已退款");

        // Example: tab 1 maps to status 0, whose label comes from orderStatus key 0.
        tabIndexOrderStatus.put(0, 1);//tabIndex:0 对应Status:1
        tabIndexOrderStatus.put(1, 0);//tabIndex:1 对应Status:0
        tabIndexOrderStatus.put(2, 2);//tabIndex:2 对应Status:2
        tabIndexOrderStatus.put(3, 4);//tabIndex:3 对应Status:4
    }
}
