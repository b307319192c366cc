/*
 * Model for a credit check response. It holds a status compared against the CCR_ constants, a
 * message, and whether extra info, an image and its referer are needed. It also carries display
 * tables, score data and a list of certificate entries. It does not extend Buy5Result, so it keeps
 * its own status field and has no size or version. toString builds one debug string and walks
 * cert_list when it is present.
 */
package com.briletra.a.result;

import java.io.Serializable;
import java.util.List;

public class CreditCheckResult {
    /**
     * Status values for this response: 0 is success and the others run from 101 to 106, with 105
     * not assigned.
     */
    public static final int CCR_SUCCESS=0;
    public static final int CCR_NEED_EXTRA_INFO=101;
    public static final int CCR_NO_INFO=102;
    public static final int CCR_CANT_FOUNT_ORG=103;
    public static final int CCR_TIMEOUT=104;
    public static final int CCR_NEED_SEL_ORG=106;



    private int status;
    private String msg;
    /**
     * Kept as a boolean apart from status, which has its own CCR_NEED_EXTRA_INFO code; the two are
     * set independently.
     */
    private boolean is_need_extra_info;
    private String img_url;
    private String cert_name;
    private String img_referer;//string 验证码referer
    /**
     * The two tables are separate lists, and nothing in this class keeps their lengths equal or
     * their entries aligned.
     */
    private List<String> show_table;//array 显示给用户的文字，名字，数字对应
    private List<String> show_translate_table;//array 显示给用户的文字翻译成的英文数字表
    private String qualification;//string    诚信资质
    private int query_count;//int    查询次数
    /**
     * Stored as a long with no unit fixed here; toString prints the raw number.
     */
    private long first_query_time;//首次查询时间

    private int reliability;
    private int score;//int    分数
    private List<String> score_makeup;//array 得分等级，优秀，良好，差等
    /**
     * Certificate entries; this may be null, and toString then skips the loop.
     */
    private List<CertListItem> cert_list;
    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isIs_need_extra_info() {
        return is_need_extra_info;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<String> getShow_table() {
        return show_table;
    }
    public List<String> getShow_translate_table() {
        return show_translate_table;
    }

    public String getImg_referer() {
        return img_referer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIs_need_extra_info(boolean is_need_extra_info) {
        this.is_need_extra_info = is_need_extra_info;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }


    public void setShow_table(List<String> show_table) {
        this.show_table = show_table;
    }
    public void setShow_translate_table(List<String> show_translate_table) {
        this.show_translate_table = show_translate_table;
    }

    public void setImg_referer(String img_referer) {
        this.img_referer = img_referer;
    }



    public String getCert_name()
    {
        return cert_name;
    }

    public void setCert_name(String cert_name)
    {
        this.cert_name = cert_name;
    }

    public List<CertListItem> getCert_list() {
        return cert_list;
    }

    public void setCert_list(List<CertListItem> cert_list) {
        this.cert_list = cert_list;
    }
    @Override
    public String toString() {
        // Null tables print as empty text rather than "null". Score, time and reliability come
        // from their getters, while score_makeup, cert_name, qualification and query_count are
        // left out.
        String sres="CreditCheckResult{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", is_need_extra_info=" + is_need_extra_info +
                ", img_url='" + img_url + '\''+
                ", show_table='" + (show_table==null?"":show_table.toString()) + '\''
                +"} translate_table= "+(show_translate_table==null?"":show_translate_table.toString())
                +" score :"+getScore()
                +" time: "+getFirst_query_time()
                +" reliab : "+getReliability()
                ;

        // Each certificate appends its type and then its name, with no separator between entries;
        // for example, one item with type A and name B adds "type:Aname:B".
        if(cert_list!=null)
        {
              for(CertListItem  m : cert_list)
              {
                  sres+= "type:"+m.type;
                  sres+="name:"+m.name;
              }
        }
        return sres;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing CreditCheckResult; it holds
     * one certificate's type and name, like the sample values noted beside the fields.
     */
    public class CertListItem implements Serializable
    {
        private String type;//"ICP经营许可证",
        private String name;//"工具",

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public int getQuery_count() {
        return query_count;
    }

    public void setQuery_count(int query_count) {
        this.query_count = query_count;
    }

    public long getFirst_query_time() {
        return first_query_time;
    }

    public void setFirst_query_time(long first_query_time) {
        this.first_query_time = first_query_time;
    }

    public int getReliability() {
        return reliability;
    }

    public void setReliability(int reliability) {
        this.reliability = reliability;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getScore_makeup() {
        return score_makeup;
    }

    public void setScore_makeup(List<String> score_makeup) {
        this.score_makeup = score_makeup;
    }
}
