/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package cn.seldarix.passenger.orders.adapter;

public class Status {
}
