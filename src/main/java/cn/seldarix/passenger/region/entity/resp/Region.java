package cn.seldarix.passenger.region.entity.resp;

/**
 * A country of the countries endpoint: its Chinese name and its telephone code without "+".
 */
public class Region {
    private String name_zh;
    private String tel_code;

    public String getName_zh() {
        return name_zh;
    }

    public String getTel_code() {
        return tel_code;
    }
}
