/*
 * Empty marker event with no fields, carried only by its type.
 */
package cn.seldarix.passenger.base;

public class LoginInvalidEvent {

    public LoginInvalidEvent() {}
}
