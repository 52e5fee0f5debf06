package com.altezo.official.page.list_frame

/** A row of a list page. */
interface ListItem
