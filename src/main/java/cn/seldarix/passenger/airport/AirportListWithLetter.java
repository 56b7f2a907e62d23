package cn.seldarix.passenger.airport;

import cn.seldarix.passenger.home.entity.resp.Address;

import java.util.List;

/**
 * The airports whose names start with one index letter, as AirportService.allAirportList answers
 * them. Nothing reads it yet.
 */
public class AirportListWithLetter {
    private String letter;
    private List<Address> airports;
}
