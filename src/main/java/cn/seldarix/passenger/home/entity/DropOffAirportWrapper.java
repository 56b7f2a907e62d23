/*
 * Wraps a single Address given at construction; with no setter, it stays fixed afterwards.
 */
package cn.seldarix.passenger.home.entity;

import cn.seldarix.passenger.home.entity.resp.Address;

public class DropOffAirportWrapper {
    private Address address;

    public DropOffAirportWrapper(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
