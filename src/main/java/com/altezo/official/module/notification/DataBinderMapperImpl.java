package com.altezo.official.module.notification;

/** The data-binding mapper of the notification module: it has no layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
