package cn.seldarix.passenger.user.entity;

/**
 * The logged-in passenger, as the login reply carries it and as it is stored under USER_INFO.
 * e-mail is null for a passenger who logged in by phone, tel_code and phone are null for one who
 * logged in by e-mail.
 */
public class UserInfoEntity {
    private String upid;
    private String name;
    private String tel_code;
    private String phone;
    private String email;

    public String getUpid() {
        return upid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
