package com.altezo.official.module.app_notification_interface.comment

/** What a comment notification opens: its title and subtitle, and the link to the comment. */
class CommentLinkParams(val title: String, val subtitle: String, val link: String)
