/*
 * Ranking payload parsed by Gson: a user block, made of level text plus one RankInfoBean, and a
 * list of RankInfoBean rows. The static factories parse either a single JSON object or a JSON
 * array of them.
 */
package com.bx.vigoseed.mvp.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RankInfoListBean implements Serializable {

    private UserBean user;
    private List<RankInfoBean> list;

    public static RankInfoListBean objectFromData(String str) {
        return new Gson().fromJson(str, RankInfoListBean.class);
    }

    public static List<RankInfoListBean> arrayRankInfoListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RankInfoListBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<RankInfoBean> getList() {
        return list;
    }

    public void setList(List<RankInfoBean> list) {
        this.list = list;
    }

    /**
     * The class is static so Gson can build it without an outer instance. It is Serializable so
     * that Java serialization of the outer bean, which holds it in a field, does not fail on it.
     */
    public static class UserBean implements Serializable {

        private String level;
        private RankInfoBean info;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public RankInfoBean getInfo() {
            return info;
        }

        public void setInfo(RankInfoBean info) {
            this.info = info;
        }
    }
}
