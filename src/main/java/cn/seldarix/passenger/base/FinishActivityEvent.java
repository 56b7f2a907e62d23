/*
 * Empty bus event; SelectCarActivity finishes itself on receiving one.
 */
package cn.seldarix.passenger.base;

public class FinishActivityEvent {

    public FinishActivityEvent() {}
}
