package cn.seldarix.passenger.h5.entity;

/**
 * One service rule: its title and its HTML content.
 */
public class RuleEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
