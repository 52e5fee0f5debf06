/*
 * Chooses between logging in directly and switching to another account.
 */
package com.altezo.official.module.account_impl.page.login;

import java.io.Serializable;

public enum LoginMode implements Serializable {
    /** 直接登录 */
    Login,
    /** 切换账号 */
    SwitchAccount
}
