package cn.seldarix.passenger.pay;

/**
 * 支付接口
 */
public interface PayService {
}
