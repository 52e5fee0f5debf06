package com.altezo.official.module.comments_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class CommentInitializer : ModuleInitializer()
