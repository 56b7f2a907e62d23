/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package cn.seldarix.passenger.event;

public class PayPalPaySuccess {
}
