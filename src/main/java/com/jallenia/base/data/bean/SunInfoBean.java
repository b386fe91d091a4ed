package com.jallenia.base.data.bean;

/** a day's sun times (weather line page): the same fields as today's sun times. */
public class SunInfoBean extends SunnyBean {
}
