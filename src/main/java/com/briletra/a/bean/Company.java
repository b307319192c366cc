/*
 * Holds one company verification submission on top of Buy5Entity: the company's identity, the
 * people tied to it, three image arrays, an email and a free note. It mirrors the personal and
 * company fields of Cert, but adds note and lacks Cert's reason, state and realname_val. All
 * members are plain accessors, so values are stored exactly as given and nothing is validated.
 */
package com.briletra.a.bean;

/**企业
 */
public class Company extends Buy5Entity{
    private String company_id; 		//公司id
    private String company_name; 		//公司名称
    private String company_user; 		//法人姓名
    private String company_user_idcard; 	//法人身份证号
    private String realname; 		//代理人姓名
    private String idcard; 	//代理人身份证号
    /**
     * The three arrays are kept by reference: setters store the caller's array and getters return
     * it, so editing the returned elements edits this object, and an unset array is null rather
     * than empty.
     */
    private String[] company_images;
    private String[] company_user_images;
    private String[] images;
    private String email;
    /**
     * Free text with no length or format check; of all the fields here it is the only one with no
     * counterpart in Cert.
     */
    private String note;

    public String getCompany_id() {
        return company_id;
    }

    public String[] getCompany_images() {
        return company_images;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_user() {
        return company_user;
    }

    public String getCompany_user_idcard() {
        return company_user_idcard;
    }

    public String[] getCompany_user_images() {
        return company_user_images;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    public String[] getImages() {
        return images;
    }

    public String getNote() {
        return note;
    }

    public String getRealname() {
        return realname;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_images(String[] company_images) {
        this.company_images = company_images;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_user(String company_user) {
        this.company_user = company_user;
    }

    public void setCompany_user_idcard(String company_user_idcard) {
        this.company_user_idcard = company_user_idcard;
    }

    public void setCompany_user_images(String[] company_user_images) {
        this.company_user_images = company_user_images;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
