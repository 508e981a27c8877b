/*
 * Adds no fields or behaviour; every value comes from BaseCityBean.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;

public class ShiBean extends BaseCityBean implements Serializable {
}
