package cn.seldarix.passenger.region.entity;

/**
 * A city of the regions endpoint. code is its city code (e.g. 310100), parent_code its
 * province's, launched 1 when the service runs there.
 */
public class City {
    private int id;
    private String code;
    private String name;
    private String real_name;
    private int level;
    private int parent_code;
    private int launched;
    private String remark;

    public City(int id, String code, String name, String real_name, int level, int parent_code, int launched, String remark) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.real_name = real_name;
        this.level = level;
        this.parent_code = parent_code;
        this.launched = launched;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getReal_name() {
        return real_name;
    }
}
