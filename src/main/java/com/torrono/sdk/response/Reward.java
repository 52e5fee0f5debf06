package com.torrono.sdk.response;

import java.io.Serializable;

/** What watching a rewarded ad earns: the reward's name and amount. */
public class Reward implements Serializable {
    public String name;
    public int amount;
}
