/*
 * Carries the three values of a token reply as received, with no check that code signals success
 * or that userId and token are present.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

/**
 * The /api/chat reply, not wrapped in BaseResponse: {"code":200,"userId":...,"token":...}.
 */
public class GetTokenBean implements Serializable {

    /**
     * Not interpreted here; any comparison with 200 is left to the caller.
     */
    private int code;
    private String userId;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
