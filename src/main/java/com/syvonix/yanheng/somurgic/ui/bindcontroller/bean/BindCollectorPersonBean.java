/*
 * Describes one tested person and doubles as the multi-page form for adding one; canToNext decides
 * from the filled fields whether the form may advance. It is Serializable, so it can travel as one
 * value in an Intent or Bundle.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 绑定样本的受检人（bandSample/personList.json 的一项，也是新增受检人时逐页填写的表单）。
 * title 为 "y"/"n"：是否同意研究知情同意书。
 */
public class BindCollectorPersonBean implements Serializable {
    private String name;
    private String first_name;
    private String last_name;
    /** 1 男，2 女 */
    private int sex;
    private String birthday;
    /** 祖籍省份 */
    private String province;
    private String nation;
    private String kinship;
    private String relationship_zh;
    private String title;
    private String person_id;
    private String icon;
    /**
     * checked plays no part in canToNext.
     */
    private boolean checked;

    /**
     * 新增受检人页的"下一步"能否点：HPV（sample_type "1"）只要姓名、生日和关系，
     * 其余还要性别、祖籍和民族。
     */
    public boolean canToNext(String sample_type) {
        // These are the three fields every sample type needs. TextUtils.isEmpty treats null and ""
        // alike.
        boolean base = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(kinship);
        // Comparing from the literal side means a null sample_type falls through to the stricter
        // check instead of throwing.
        if ("1".equals(sample_type)) {
            return base;
        }
        // sex is an int that defaults to 0, which counts as not chosen. Example: with name,
        // birthday and kinship set and sex 0, the result is true for type "1" and false for "2".
        return base && sex != 0 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(nation);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * first_name, last_name, relationship_zh, person_id and icon have getters only; no code in
     * this class sets them.
     */
    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getKinship() {
        return kinship;
    }

    public void setKinship(String kinship) {
        this.kinship = kinship;
    }

    public String getRelationship_zh() {
        return relationship_zh;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
