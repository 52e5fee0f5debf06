package com.altezo.official.network_interface;

import java.io.Serializable;

/**
 * Being Serializable, an implementation can be written only if its data of type T is serializable
 * too.
 */
public interface IModel<T> extends Serializable {

    /**
     * 状态码
     *
     * @return 状态码
     */
    int getStatus();

    /**
     * 消息
     *
     * @return 消息
     */
    String getMsg();

    /**
     * 数据
     *
     * @return T泛型
     */
    T getData();
}
