package com.altezo.official.module.review_impl

import app.startup.ModuleInitializer

/** Starts its module; its start class, ReviewApp, comes in with that module. */
class ReviewInitializer : ModuleInitializer()
