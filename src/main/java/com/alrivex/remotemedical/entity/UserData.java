/*
 * Carries the signed-in doctor's profile as one flat record: account and contact fields, a
 * personal profile, professional details such as hospital, department and job, and a location from
 * province down to zone. It has no logic of its own. When Gson, the converter App gives Retrofit,
 * fills it, JSON keys are matched to these field names exactly, so renaming a field silently drops
 * that value. id is the only object-typed number, so it alone can tell an absent value from zero.
 */
package com.alrivex.remotemedical.entity;

/**
 * The signed-in doctor, as the server sends it and as UserDataDao keeps it in table USER_DATA.
 */
public class UserData {

    /**
     * The int fields here hold 0 when the JSON omits them, so 0 cannot be told apart from a
     * missing value.
     */
    private int QQ;
    private int VX;
    /**
     * Dates and times here, such as birthdate, working_time and creat_time, are kept as text in
     * whatever format they arrive in; nothing in this class parses them.
     */
    private String birthdate;
    private String address;
    private int gender;
    private String device_id;
    private String nation;
    private String photo;
    private int WB;
    private String result;
    private String password;
    private int marital_status;
    private String phone;
    private String IDcard;
    private String name;
    /**
     * The primary key. It is a boxed Long so that null can mean not yet assigned, while every
     * other number is a primitive int.
     */
    private Long id;
    private int state;
    /**
     * age is text, not a number, so arithmetic on it needs parsing first.
     */
    private String age;
    private String brief;
    private String good_at;
    private int serve_num;
    private String jid;
    private String work;
    /**
     * de_id and ho_id are stored beside the department and hospital names; nothing in this class
     * keeps each id and its name in step.
     */
    private int de_id;
    private String qualification;
    private String working_time;
    private String creat_time;
    /**
     * check_flag is text while state and consultation are ints, so checks on it must compare
     * strings with equals.
     */
    private String check_flag;
    private String IDcard_photo;
    private int consultation;
    private String tag;
    private String job;
    private int ho_id;
    private String hospital;
    private String department;
    private String city;
    private String county;
    private String province;
    private String zone;

    /**
     * Allows creation with no arguments; fields then start at Java defaults, with null strings and
     * 0 ints, until they are set.
     */
    public UserData() {
    }

    /**
     * Takes all 39 fields in declaration order. Many neighbours share a type, for example QQ and
     * VX, both int, or birthdate and address, both String, so swapped arguments still compile. A
     * new field must go into this list at its place in that order.
     */
    public UserData(int QQ, int VX, String birthdate, String address, int gender, String device_id, String nation, String photo, int WB, String result, String password, int marital_status, String phone, String IDcard, String name, Long id, int state, String age, String brief, String good_at, int serve_num, String jid, String work, int de_id, String qualification, String working_time, String creat_time, String check_flag, String IDcard_photo, int consultation, String tag, String job, int ho_id, String hospital, String department, String city, String county, String province, String zone) {
        this.QQ = QQ;
        this.VX = VX;
        this.birthdate = birthdate;
        this.address = address;
        this.gender = gender;
        this.device_id = device_id;
        this.nation = nation;
        this.photo = photo;
        this.WB = WB;
        this.result = result;
        this.password = password;
        this.marital_status = marital_status;
        this.phone = phone;
        this.IDcard = IDcard;
        this.name = name;
        this.id = id;
        this.state = state;
        this.age = age;
        this.brief = brief;
        this.good_at = good_at;
        this.serve_num = serve_num;
        this.jid = jid;
        this.work = work;
        this.de_id = de_id;
        this.qualification = qualification;
        this.working_time = working_time;
        this.creat_time = creat_time;
        this.check_flag = check_flag;
        this.IDcard_photo = IDcard_photo;
        this.consultation = consultation;
        this.tag = tag;
        this.job = job;
        this.ho_id = ho_id;
        this.hospital = hospital;
        this.department = department;
        this.city = city;
        this.county = county;
        this.province = province;
        this.zone = zone;
    }

    /**
     * Each accessor from here on reads or writes one field with no check or conversion, so null or
     * empty strings pass through as given.
     */
    public int getQQ() {
        return QQ;
    }

    public void setQQ(int QQ) {
        this.QQ = QQ;
    }

    public int getVX() {
        return VX;
    }

    public void setVX(int VX) {
        this.VX = VX;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getWB() {
        return WB;
    }

    public void setWB(int WB) {
        this.WB = WB;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a record whose key was never set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getGood_at() {
        return good_at;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    public int getServe_num() {
        return serve_num;
    }

    public void setServe_num(int serve_num) {
        this.serve_num = serve_num;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public int getDe_id() {
        return de_id;
    }

    public void setDe_id(int de_id) {
        this.de_id = de_id;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getCheck_flag() {
        return check_flag;
    }

    public void setCheck_flag(String check_flag) {
        this.check_flag = check_flag;
    }

    public String getIDcard_photo() {
        return IDcard_photo;
    }

    public void setIDcard_photo(String IDcard_photo) {
        this.IDcard_photo = IDcard_photo;
    }

    public int getConsultation() {
        return consultation;
    }

    public void setConsultation(int consultation) {
        this.consultation = consultation;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getHo_id() {
        return ho_id;
    }

    public void setHo_id(int ho_id) {
        this.ho_id = ho_id;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
