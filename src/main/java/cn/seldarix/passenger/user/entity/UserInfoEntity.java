package cn.seldarix.passenger.user.entity;

/**
 * The logged-in passenger, as the login reply carries it and as it is stored under USER_INFO.
 * e-mail is null for a passenger who logged in by phone, tel_code and phone are null for one who
 * logged in by e-mail.
 */
public class UserInfoEntity {
    private String upid;
    private String first_name;
    private String last_name;
    private String tel_code;
    private String phone;
    private String email;

    public String getUpid() {
        return upid;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getTel_code() {
        return tel_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
