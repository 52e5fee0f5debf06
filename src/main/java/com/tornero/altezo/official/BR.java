package com.tornero.altezo.official;

/** Data-binding variable ids of the app module. */
public class BR {
    public static final int viewModel = 145;
}
