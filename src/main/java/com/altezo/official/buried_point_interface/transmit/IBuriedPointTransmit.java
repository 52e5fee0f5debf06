/*
 * Declares a serializable carrier of tracking parameters: a from value, a refer value and keyed
 * string pairs. The pairs can be added, looked up, exported as Pair lists or arrays in plain and
 * WithMain forms, and cloned in two matching forms.
 */
package com.altezo.official.buried_point_interface.transmit;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;

/**
 * 埋点参数透传
 */
public interface IBuriedPointTransmit extends Serializable {
    /**
     * Interface fields are implicitly public static final, so Companion is one shared constant,
     * and the private constructor keeps Singleton.instance the only instance.
     */
    Singleton Companion = Singleton.instance;

    final class Singleton {
        static final Singleton instance = new Singleton();

        private Singleton() {
        }
    }

    /**
     * 来源
     */
    public String getFrom();

    /**
     * 设置来源
     */
    public void setFrom(String from);

    /**
     * 主要来源
     */
    public String getRefer();

    /**
     * 设置主要来源
     */
    public void setRefer(String refer);

    /**
     * 获取一项数据
     */
    public Pair<String, String> getParam(String key);

    /**
     * 添加一项数据
     */
    public void addParam(String key, String value);

    /**
     * 以列表形式返回数据
     */
    public List<Pair<String, String>> toPairList();

    /**
     * 同 toPairList，以数组形式返回
     */
    public Pair<String, String>[] toPairArray();

    public List<Pair<String, String>> toPairListWithMain();

    /**
     * 同 toPairListWithMain，以数组形式返回
     */
    public Pair<String, String>[] toPairArrayWithMain();

    public IBuriedPointTransmit cloneAll();

    public IBuriedPointTransmit cloneWithMain();
}
