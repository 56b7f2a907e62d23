package cn.seldarix.passenger.airport;

/**
 * The airports whose names start with one index letter, as AirportService.allAirportList answers
 * them. Nothing reads it yet, so it declares no fields.
 */
public class AirportListWithLetter {
}
