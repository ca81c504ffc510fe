/*
 * Holds the string fields of one web user login reply: customer key and record number, name parts,
 * a token, email, address parts and a phone number. All fields start as null and are filled one at
 * a time through the setters; toString lists all of them in declaration order.
 */
package com.briritia.util;

public class WebUserLoginResponce {
    /**
     * The fields are package-private, so classes in this package can read or set them directly
     * without the accessors.
     */
    String ind_cst_key, ind_first_name, ind_mid_name, ind_last_name, ind_full_name_cp, ind_token, cst_recno, eml_address, adr_city,
            adr_state, adr_post_code, adr_country, phn_number;

    public String getInd_cst_key() {
        return ind_cst_key;
    }

    public void setInd_cst_key(String ind_cst_key) {
        this.ind_cst_key = ind_cst_key;
    }

    public String getInd_first_name() {
        return ind_first_name;
    }

    public void setInd_first_name(String ind_first_name) {
        this.ind_first_name = ind_first_name;
    }

    public String getInd_mid_name() {
        return ind_mid_name;
    }

    public void setInd_mid_name(String ind_mid_name) {
        this.ind_mid_name = ind_mid_name;
    }

    public String getInd_last_name() {
        return ind_last_name;
    }

    public void setInd_last_name(String ind_last_name) {
        this.ind_last_name = ind_last_name;
    }

    /**
     * Stored separately from the first, middle and last name, so setting those parts does not
     * change this value.
     */
    public String getInd_full_name_cp() {
        return ind_full_name_cp;
    }

    public void setInd_full_name_cp(String ind_full_name_cp) {
        this.ind_full_name_cp = ind_full_name_cp;
    }

    /**
     * Returns the token exactly as set; it is also printed by toString along with every other
     * field.
     */
    public String getInd_token() {
        return ind_token;
    }

    public void setInd_token(String ind_token) {
        this.ind_token = ind_token;
    }

    public String getCst_recno() {
        return cst_recno;
    }

    public void setCst_recno(String cst_recno) {
        this.cst_recno = cst_recno;
    }

    public String getEml_address() {
        return eml_address;
    }

    public void setEml_address(String eml_address) {
        this.eml_address = eml_address;
    }

    public String getAdr_city() {
        return adr_city;
    }

    public void setAdr_city(String adr_city) {
        this.adr_city = adr_city;
    }

    public String getAdr_state() {
        return adr_state;
    }

    public void setAdr_state(String adr_state) {
        this.adr_state = adr_state;
    }

    public String getAdr_post_code() {
        return adr_post_code;
    }

    public void setAdr_post_code(String adr_post_code) {
        this.adr_post_code = adr_post_code;
    }

    public String getAdr_country() {
        return adr_country;
    }

    public void setAdr_country(String adr_country) {
        this.adr_country = adr_country;
    }

    public String getPhn_number() {
        return phn_number;
    }

    public void setPhn_number(String phn_number) {
        this.phn_number = phn_number;
    }

    /**
     * Builds one line naming all thirteen fields; a field never set shows as the text "null".
     */
    @Override
    public String toString() {
        return "WebUserLoginResponce [ind_cst_key=" + ind_cst_key
                + ", ind_first_name=" + ind_first_name + ", ind_mid_name="
                + ind_mid_name + ", ind_last_name=" + ind_last_name
                + ", ind_full_name_cp=" + ind_full_name_cp + ", ind_token="
                + ind_token + ", cst_recno=" + cst_recno + ", eml_address="
                + eml_address + ", adr_city=" + adr_city + ", adr_state="
                + adr_state + ", adr_post_code=" + adr_post_code
                + ", adr_country=" + adr_country + ", phn_number=" + phn_number
                + "]";
    }
}
