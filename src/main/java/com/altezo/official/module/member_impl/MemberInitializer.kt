package com.altezo.official.module.member_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class MemberInitializer : ModuleInitializer()
