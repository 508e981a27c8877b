/*
 * Serializable holder for one test entry with id, name, description, status and a nested
 * ResultBean. Getters and setters pass values through without checks, so int fields read 0 and
 * string fields read null when never set.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class BodyTestBean implements Serializable {

    private int id;
    private String name;
    private String describe;
    private int status;
    /**
     * ResultBean must itself be Serializable: a non-transient field of a non-serializable type
     * would make serializing the outer object throw NotSerializableException.
     */
    private ResultBean result;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so an instance exists without an enclosing BodyTestBean and serializes without
     * dragging one along.
     */
    public static class ResultBean implements Serializable {

        private String name;
        private String result;
        private String describe;
        private String level;
        /**
         * min_num, max_num and result_num are stored independently; the class enforces no ordering
         * among them.
         */
        private int min_num;
        private int max_num;
        private int result_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getMin_num() {
            return min_num;
        }

        public void setMin_num(int min_num) {
            this.min_num = min_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public int getResult_num() {
            return result_num;
        }

        public void setResult_num(int result_num) {
            this.result_num = result_num;
        }
    }
}
