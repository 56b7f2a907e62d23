/*
 * Immutable message that carries one chosen City from the city picker to RxBus subscribers.
 */
package cn.seldarix.passenger.region;

import cn.seldarix.passenger.region.entity.City;

public class SelectCityEvent {
    private final City city;

    public SelectCityEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
