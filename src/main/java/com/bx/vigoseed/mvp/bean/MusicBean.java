/*
 * Maps id, name and a music file path from a JSON array through Gson; the music getter turns a
 * relative path into a full address.
 */
package com.bx.vigoseed.mvp.bean;

import com.bx.vigoseed.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MusicBean implements Serializable{

    private int id;
    private String name;
    private String music;

    public static List<MusicBean> arrayMusicBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MusicBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Has no empty check: music must be non-null when read. A value that does not start with
     * "http", such as "/mp3/a.mp3", is returned as Constant.BASE_URL + "/mp3/a.mp3".
     */
    public String getMusic() {
        if (!music.startsWith("http")) {
            return Constant.BASE_URL + music;
        } else {
            return music;
        }
    }

    public void setMusic(String music) {
        this.music = music;
    }
}
