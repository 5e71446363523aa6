/*
 * A Gson model of an error body. SerializedName maps the JSON keys code, message and admin_phone
 * onto these fields, and Expose keeps them when Gson is built to skip fields without that
 * annotation.
 */
package com.calvibex.bestofdubsmashandvelfie.gsonpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResp {

    @SerializedName("code")
    @Expose
    private int errroCode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("admin_phone")
    @Expose
    private String adminPhone;

    public String getAdminPhone() {
        return adminPhone;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public int getErrroCode() {
        return errroCode;
    }

    public void setErrroCode(int errroCode) {
        this.errroCode = errroCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
