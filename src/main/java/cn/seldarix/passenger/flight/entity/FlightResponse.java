package cn.seldarix.passenger.flight.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the flight lookup: code "10000" on success, result.output.result the flights of the
 * asked number on the asked date. output is missing when there is none. Scheduled times are
 * "yyyy-MM-dd'T'HH:mmXXX" text (DateUtil.FORMAT_YMDHM_TZ).
 */
public class FlightResponse {
    private String code;
    private ResultBeanX result;

    public String getCode() {
        return code;
    }

    public ResultBeanX getResult() {
        return result;
    }

    public static class ResultBeanX {
        private OutputBean output;

        public OutputBean getOutput() {
            return output;
        }

        public static class OutputBean {
            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * One flight leg: number, departure and arrival airport codes and names, scheduled
             * times.
             */
            public static class ResultBean implements Serializable {
                private String flightNo;
                private String depCode;
                private String arrCode;
                private String depPort;
                private String arrPort;
                private String depScheduled;
                private String arrScheduled;

                public String getFlightNo() {
                    return flightNo;
                }

                public String getArrCode() {
                    return arrCode;
                }

                public String getDepPort() {
                    return depPort;
                }

                public String getArrPort() {
                    return arrPort;
                }

                public String getDepScheduled() {
                    return depScheduled;
                }

                public String getArrScheduled() {
                    return arrScheduled;
                }
            }
        }
    }
}
