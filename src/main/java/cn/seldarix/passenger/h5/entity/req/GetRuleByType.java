/*
 * Set only through the constructor and read by Gson, which the view model uses to turn it into
 * JSON.
 */
package cn.seldarix.passenger.h5.entity.req;

public class GetRuleByType {

    private int type;
    private int platform;
    private String lang;

    public GetRuleByType(int type, int platform, String lang) {
        this.type = type;
        this.platform = platform;
        this.lang = lang;
    }
}
