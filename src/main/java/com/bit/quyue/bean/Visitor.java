package com.bit.quyue.bean;

public class Visitor {
    private String uid;
    private String icon;
    private String nickname;
    private int sex;
    private int age;
    private String signtext;
    private String time;

    public Visitor(String uid, String icon, String nickname, int sex, int age, String signtext, String time) {
        this.uid = uid;
        this.icon = icon;
        this.nickname = nickname;
        this.sex = sex;
        this.age = age;
        this.signtext = signtext;
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getSigntext() {
        return signtext;
    }

    public String getTime() {
        return time;
    }
}
